/*
 * Adds a hidden extra section below a fragment's endless list and controls when it shows.
 * checkBottomExtra loads a first page on a background task; if that page is not empty, the
 * lister's total count is appended as a header row. Tapping that header toggles the loaded items
 * into or out of the fragment's items. Further pages come through BottomExtraLoadMoreDelegate,
 * which asks canBottomExtraLoadMore and then calls onBottomExtraLoadMore. attach must run after
 * the fragment's view exists, or list stays null and expanding does not scroll.
 */
package com.talderex.book.reader.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewbinder.BottomHiddenItemHeaderViewBinder

class BottomHiddenItemDelegate<T> : BottomExtraLoadMoreDelegate.BottomExtraLoadSubject,
        BottomHiddenItemHeaderViewBinder.ReviewHiddenCommentCallback where T : Identifiable {

    /**
     * Source of both the first hidden page and later pages; while it is null, checkBottomExtra
     * does nothing and canBottomExtraLoadMore returns false.
     */
    var bottomExtraLister: ILister<T>? = null
    private var bottomExtraLoading: Boolean = false
    private var bottomExtraExpanded: Boolean = false
    private var bottomExtraHeaderAdded: Boolean = false
    /**
     * Every hidden item loaded so far, kept while collapsed so an expand can add them back and a
     * collapse can remove them.
     */
    private var bottomExtraItems: MutableList<Any> = mutableListOf()
    private var fragment: BaseEndlessRecyclerListFragment<T>? = null
    private var list: RecyclerView? = null
    /**
     * Cleared once the first load returns an empty list, and resetBottomExtra leaves it unchanged,
     * so after that this delegate loads no hidden section.
     */
    private var hasBottomExtra = true
    private var bottomExtraLoadMoreDelegate: BottomExtraLoadMoreDelegate = BottomExtraLoadMoreDelegate(this)

    fun attach(fragment: BaseEndlessRecyclerListFragment<T>) {
        this.fragment = fragment
        bottomExtraLoadMoreDelegate.attach(fragment)
        list = fragment.view?.findViewById<View>(android.R.id.list) as? RecyclerView
    }

    fun resetBottomExtra() {
        bottomExtraHeaderAdded = false
        bottomExtraLoading = false
        bottomExtraItems = mutableListOf()
        bottomExtraExpanded = false
        // Clearing the header flag lets the next checkBottomExtra load again and add a fresh
        // header row.
        bottomExtraLister?.reset()
    }

    override fun onHiddenReviewCommentExpandHandlerClicked(): Boolean {
        bottomExtraExpanded = !bottomExtraExpanded
        if (bottomExtraExpanded) {
            // Read before the add, so it is the index of the first hidden row; with 20 rows
            // (header last), hidden items start at 20 and the scroll goes there.
            val currentListSize = fragment?.items?.size ?: 0
            fragment?.items?.addAll(bottomExtraItems)
            fragment?.adapter?.notifyDataSetChanged()
            list?.smoothScrollToPosition(currentListSize)
        } else {
            // removeAll drops every element equal to any hidden item, including pages appended
            // while expanded.
            fragment?.items?.removeAll(bottomExtraItems)
            fragment?.adapter?.notifyDataSetChanged()
        }
        // The new state goes back to the header binder that called this.
        return bottomExtraExpanded
    }


    fun onBottomHintClicked() {
        if (hasBottomExtra) {
            onBottomExtraLoadMore()
        }
    }

    fun checkBottomExtra() {
        if (!hasBottomExtra) {
            return
        }

        // Once a header row is in, repeat calls do nothing, so at most one header is added.
        if (bottomExtraHeaderAdded) {
            return
        }

        doAsync(exceptionHandler = {
            bottomExtraLoading = false
        }) {
            bottomExtraLister?.let { lister ->
                val extraList = lister.loadMore()

                if (extraList != null) {
                    fragment?.apply {
                        // The count is read on the background thread, before switching to the UI
                        // thread.
                        val bottomHiddenItemHeader = lister.totalCount

                        runOnUiThreadSafe {
                            bottomExtraItems.addAll(extraList)
                            if (extraList.isNotEmpty()) {
                                // the total count is the header item of the hidden section
                                fragment?.items?.add(bottomHiddenItemHeader)
                                bottomExtraHeaderAdded = true
                                // The header was just added at the end of the list, so its index
                                // is size - 1.
                                fragment?.adapter?.notifyItemInserted(fragment?.items!!.size - 1)
                            } else {
                                hasBottomExtra = false
                            }
                            bottomExtraLoading = false
                        }
                    }
                }
            }
        }

    }

    override fun canBottomExtraLoadMore(): Boolean {
        // All four must hold; for example, a collapsed section returns false even when the lister
        // has more, so no pages are fetched while hidden.
        return hasBottomExtra && !bottomExtraLoading && bottomExtraExpanded && bottomExtraLister?.hasMore() == true
    }

    override fun onBottomExtraLoadMore() {
        // Set before the async work so that canBottomExtraLoadMore refuses a second load while
        // this one is in flight.
        bottomExtraLoading = true

        doAsync(exceptionHandler = {
            ToastUtils.showToast(it)
            bottomExtraLoading = false
        }) {
            fragment?.showBottomRefresh()

            val loadMoreList = bottomExtraLister?.loadMore()

            fragment?.apply {
                runOnUiThreadSafe {

                    // An empty or null page returns early, after the bottom refresh is dismissed and
                    // bottomExtraLoading is cleared.
                    fragment?.dismissBottomRefresh()
                    bottomExtraLoading = false
                    if (loadMoreList.isNullOrEmpty()) {
                        return@runOnUiThreadSafe
                    }

                    fragment?.dismissBottomRefresh()
                    bottomExtraItems.addAll(loadMoreList)
                    // New pages go into both lists: bottomExtraItems, so a later collapse removes
                    // them, and the visible items.
                    fragment?.items?.addAll(loadMoreList)
                    fragment?.adapter?.notifyDataSetChanged()
                    bottomExtraLoading = false
                }
            }
        }
    }
}
