/*
 * Builds the profile page for a bundle of works: it hides the read button and offers a cart entry
 * only for bundles the user does not own. Once the header row is in place, two background loads
 * start. One fetches the bundle's author, price and promotion, redraws the header and then fetches
 * the manifest that decides whether the speech entry shows. The other fetches the bundle's member
 * works and swaps them into the adapter in place of any existing WorksListEntity rows.
 */
package com.talderex.book.reader.fragment

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.WorksBundleV2Repo
import com.talderex.book.reader.repo.WorksListRepo
import com.talderex.book.reader.view.actionview.AddToCartActionView
import com.talderex.book.reader.view.bottom.NewBundleProfileBottomView
import com.talderex.book.reader.viewbinder.profile.AbstractEntity

class NewBundleProfileFragment : BaseProfileFragment() {
    private var cartMenuItem: MenuItem? = null
    private var speechMenuItem: MenuItem? = null

    private var cartActionView: AddToCartActionView? = null

    override fun onCreateBottomView(): View {
        return NewBundleProfileBottomView(requireContext()).apply {
            hideReadButton()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.works_profile, menu)
    }

    /**
     * Runs again whenever the menu is invalidated, so both registrations below check for
     * duplicates before adding.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        cartMenuItem = menu.findItem(R.id.action_cart)
        speechMenuItem = menu.findItem(R.id.action_speech)

        // Speech stays hidden until initMenuItemVisible has a manifest that allows text-to-speech.
        speechMenuItem?.isVisible = false

        cartMenuItem?.apply {
            // While works is still null the cart entry stays hidden, so it only appears once the
            // data is known and the bundle is not owned.
            isVisible = works?.run {
                !hasOwned
            } ?: false
        }

        val actionView = cartMenuItem?.actionView as? AddToCartActionView
        actionView?.let {
            it.worksId = worksId

            if (!actionViewImages.contains(it)) {
                actionViewImages.add(it)
            }
        }

        speechMenuItem?.icon?.let {
            if (!actionViewDrawables.contains(it)) {
                actionViewDrawables.add(it)
            }
        }
    }

    override fun listEndPositionForImageShare(): Int? {
        // The image share covers the rows above the abstract; a result of 0 or -1 (no abstract
        // row) gives null, e.g. an abstract at index 3 gives 3.
        val end = adapter.items.indexOfFirst { it is AbstractEntity }
        return when {
            end > 0 -> end
            else -> null
        }
    }

    override fun getDefaultItems(): List<Any> {
        return mutableListOf<Any>().apply {
            addAll(super.getDefaultItems())
        }
    }

    /**
     * The abstract is added at once, and the two loads then run side by side, so their results may
     * reach the adapter in either order.
     */
    override fun afterHeaderAdded(headerData: WorksV2) {
        super.afterHeaderAdded(headerData)
        appendAbstractText(headerData)

        val works = headerData
        loadBundleInfo(works)
        loadBundleWorks()
    }

    private fun loadBundleInfo(headerData: WorksV2) {
        doAsync {
            // The extra fields are copied onto the existing header object on the background
            // thread, and it is only published back to works on the UI thread.
            val bundleInfo = WorksBundleV2Repo.getFromRemote(worksId)
            headerData.run {
                author = bundleInfo.author
                bundleItemsPrice = bundleInfo.bundleItemsPrice
                promotion = bundleInfo.promotion
            }
            uiThread {
                works = headerData
                onHeaderAdded(headerData)
                // The manifest is fetched only after the bundle info arrives, so the speech entry
                // cannot appear earlier.
                initMenuItemVisible()
            }
        }
    }

    private fun loadBundleWorks() {
        doAsync {
            val listData = WorksListRepo.getBundleItemsList(worksId).loadAll().apply {
                // Each item's pos is its index in the fetched bundle list.
                forEachIndexed { index, works -> works.pos = index }
            }
            uiThread {
                if (!listData.isNullOrEmpty()) {
                    // Rows before the first WorksListEntity are untouched by the filter, so this
                    // index is still valid in newData; e.g. [H, A, W1, W2, S] gives 2, and newData
                    // becomes [H, A, fetched…, S].
                    var listPosition = adapter.items.indexOfFirst { it is WorksListEntity }
                    // 没有 WorksListEntity 就追加到末尾
                    if (listPosition < 0) listPosition = adapter.items.size
                    val removed = adapter.items.count { it is WorksListEntity }
                    val newData = ArrayList<Any>().apply {
                        // The WorksListEntity rows already shown (a placeholder or an earlier
                        // load's items) are dropped and the fetched items take their place.
                        addAll(adapter.items.filterNot { it is WorksListEntity })
                        addAll(listPosition, listData)
                    }
                    adapter.items = newData
                    // The removal is announced before the insertion at the same start index,
                    // matching the two-step change from old rows to new ones.
                    adapter.notifyItemRangeRemoved(listPosition, removed)
                    adapter.notifyItemRangeInserted(listPosition, listData.size)
                }
            }
        }
    }
    private fun initMenuItemVisible() {
        doAsync {
            manifest = Manifest.loadFromNetwork(worksId)
            uiThread {
                speechMenuItem?.let { it.isVisible = manifest?.can_tts == true }
            }
        }
    }

}
