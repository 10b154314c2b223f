/*
 * Shows the signed-in reader's favourite essays in an endless list, with a collapsible search box
 * whose submitted query swaps the list's data source. onQueryTextSubmit installs a search lister
 * and sets hasReplacedLister. Collapsing the search view reads that flag to restore the favourites
 * lister from onCreateLister, then clears the query. A long press offers removal, which calls the
 * repository off the UI thread and then drops the row on the UI thread. Any
 * EssayFavouriteChangedEvent triggers a silent refresh.
 */
package com.talderex.book.reader.fragment

import android.view.Menu
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.Essay
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.event.EssayFavouriteChangedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.fragment.tab.OriginalIndexTabFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.EssayRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.SpinnerSearchView
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.talderex.book.reader.viewbinder.mine.FavouriteEssayItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavouriteEssayListFragment : BaseEndlessRecyclerListFragment<Essay>(),
        SpinnerSearchView.OnQueryTextListener,
        FavouriteEssayItemViewBinder.ItemLongClickCallback, TrackablePage {
    private var searchView: SpinnerSearchView? = null
    /**
     * True only while a search lister is installed; collapse checks it so the favourites lister is
     * rebuilt once, and never when no search ran.
     */
    private var hasReplacedLister = false

    override fun getPageInfo(): PageInfo {
        return Page.LikedEssay()
    }

    /**
     * Runs at construction, before any view exists, so title, empty hint and the search menu are
     * set up ahead of onCreateView.
     */
    init {
        title = str(R.string.title_widget_essay)

        setPageEmptyHint(PageEmptyHintEntity(
                str(R.string.hint_empty_fav_essay_list),
                true,
                emptyImg = R.drawable.empty_novelette))

        optionsMenu(R.menu.collapsed_search)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The as? cast gives null when the item is missing or its action view is another type, and
        // then the whole apply block is skipped.
        searchView = menu.findItem(R.id.action_search)?.actionView as? SpinnerSearchView?
        searchView?.apply {
            setOnQueryTextListener(this@FavouriteEssayListFragment)
            queryHint = str(R.string.hint_search_user_own_works)
            setSpinnerSearchViewCallback(object : SpinnerSearchView.SpinnerSearchViewCallback {
                override fun onSpinnerViewExpanded() {}

                override fun onSpinnerViewCollapsed() {
                    if (hasReplacedLister) {
                        // Same lister that onCreateLister gives the list at start, so the
                        // unfiltered favourites come back.
                        replaceLister(onCreateLister())
                        hasReplacedLister = false
                    }
                    // Empties the box so the next expand starts with no stale query.
                    this@apply.setQuery("", false)
                }

            })
        }
    }

    override fun onCreateLister(): Lister<Essay> {
        return EssayRepo.listFavEssays()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.run {
            register(Essay::class.java, FavouriteEssayItemViewBinder().registerItemLongClickCallback(this@FavouriteEssayListFragment))
            // The empty-list hint's action opens the original index tab in the home activity
            // rather than staying here.
            register(PageEmptyHintEntity::class.java, PageEmptyHintViewBinder {
                HomeActivity.showContent(PageOpenHelper.from(this@FavouriteEssayListFragment), OriginalIndexTabFragment::class.java)
            })
        }
    }

    override fun onFavEssayItemLongClick(item: Essay, position: Int) {
        // One-item dialog; choosing the item passes the long-pressed essay and its adapter
        // position to unFavEssay.
        AlertDialogFragment.Builder().setItems(arrayOf(str(R.string.action_cancel_essay_fav))) { _, _ ->
            unFavEssay(item, position)
        }.create().show()
    }

    /**
     * Returns true for every keystroke without filtering, so only a submit changes the list.
     */
    override fun onQueryTextChanged(query: String?): Boolean {
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // isNullOrEmpty proves query non-null in this branch, so the !! below cannot throw; null
        // or empty input leaves the current lister as it is.
        if (!query.isNullOrEmpty()) {
            dismissPageEmptyHint()
            replaceLister(EssayRepo.searchFavouriteEssay(query!!))
            hasReplacedLister = true
        } else {
            nop
        }
        return true
    }

    private fun unFavEssay(item: Essay, position: Int) {
        // The first block runs if the second throws: it logs and toasts, and the row stays in the
        // list.
        doAsync({
            Logger.ec(it)
            ToastUtils.showToast(this@FavouriteEssayListFragment, R.string.toast_general_op_failed)
        }, {
            EssayRepo.unFavoriteEssay(item.id)
            // The row is removed only after the repository call returned; items drops it by
            // object, while the adapter is told the position captured at long-press time.
            runOnUiThreadSafe {
                items?.remove(item)
                adapter?.notifyItemRemoved(position)
            }
        })
    }


    /**
     * Delivered on the main thread, so refreshSilently touches the list directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EssayFavouriteChangedEvent) {
        refreshSilently()
    }
}
