/*
 * Shows the user's own works as an endless, searchable list of either purchased or archived works,
 * chosen by an integer fragment argument. That archive flag, read in onCreate, selects the base
 * lister, the search lister's scope, the item binder's setting and the preference key for brief
 * mode. Submitting a query swaps in a search lister and marks the swap, so collapsing the search
 * view can restore the base lister. Refresh keeps the search while a query word is set. Toggling
 * view mode fades the list out, re-registers the binder with the flipped mode, saves it and fades
 * the list back in.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.SpinnerSearchView
import com.talderex.book.reader.viewbinder.WorksItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class UserOwnListFragment : BaseEndlessRecyclerListFragment<WorksV1>(),
        SpinnerSearchView.OnQueryTextListener,
        WorksItemViewBinder.Listener {

    /**
     * Set only by a non-empty submitted search; the collapse callback reads it to decide whether
     * the base lister must be put back.
     */
    private var hasReplacedLister = false
    private var queryWord = ""
    var isBriefMode = false
        private set
    /**
     * Holds UNARCHIVED (0) or ARCHIVED (1). The preference keys test "> 0" while other branches
     * compare with ARCHIVED, so they agree only for these two values.
     */
    var isArchived = UNARCHIVED
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // These fields are assigned before super.onCreate runs, so they already hold their values
        // when the base class starts.
        isArchived = arguments?.getInt(KEY_IS_ARCHIVED) ?: UNARCHIVED
        // Brief mode is stored under separate keys for the archived and unarchived lists and
        // defaults to false.
        isBriefMode = Pref.ofApp().getBoolean(if (isArchived > 0) "key_app_show_user_own_achieve_list_in_brief_mode" else "key_app_show_user_own_list_in_brief_mode", false)
        setPageEmptyHint(R.string.hint_empty_search_result)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateLister(): Lister<WorksV1> = if (isArchived == ARCHIVED) {
        worksRepo.listArchivedWorks()
    } else {
        worksRepo.listPurchased()
    }

    /**
     * With a query word set, refresh rebuilds the search lister instead of calling the base
     * refresh, so the results stay filtered.
     */
    override fun onRefresh() {
        if (StringUtils.isNotEmpty(queryWord)) {
            replaceLister(worksRepo.searchLibrary(queryWord, isArchived))
        } else {
            super.onRefresh()
        }
    }

    /**
     * Typing does nothing; a search starts only on submit.
     */
    override fun onQueryTextChanged(newText: String?) = true

    /**
     * An empty or null query clears the query word but keeps the current lister, so shown results
     * remain until the search view collapses.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (!query.isNullOrEmpty()) {
            dismissPageEmptyHint()
            queryWord = query
            replaceLister(worksRepo.searchLibrary(query, isArchived))
            hasReplacedLister = true

        } else {
            queryWord = ""
            nop
        }

        return true
    }

    /**
     * The repository call runs off the main thread, and any error is shown as a toast. In the
     * archived list the item is unarchived; otherwise it is archived.
     */
    override fun doRemove(item: WorksV1, position: Int) {
        doAsync({ ToastUtils.showToast(this@UserOwnListFragment, it) }) {
            if (isArchived == ARCHIVED) {
                worksRepo.unarchive(item.id)
            } else {
                worksRepo.archive(item.id)
            }

            uiThread {
                // Either way the item no longer belongs to this list, so it is dropped locally. A
                // negative position skips only the adapter notification.
                this@UserOwnListFragment.items?.remove(item)
                if (position >= 0) {
                    adapter?.notifyItemRemoved(position)
                }
            }
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(WorksV1::class, WorksItemViewBinder().setIsAchieved(isArchived).setMode(isBriefMode).setListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(if (isArchived == ARCHIVED) str(R.string.title_user_own_achieve) else str(R.string.title_user_own))
        optionsMenu(R.menu.user_own)
    }

    /**
     * This runs each time the menu is prepared, so the icon, click listener and search callback
     * are set again each time.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_view_mode)
        item?.setIcon(if (isBriefMode) R.drawable.ic_action_view_mode_normal else R.drawable.ic_action_view_mode_brief)
        item?.setOnMenuItemClickListener {
            val animation = AnimationUtils.loadAnimation(app, R.anim.fade_out_short)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                    nop
                }

                // The mode flips only after the fade-out finishes, so rows change layout while
                // hidden, then fade back in.
                override fun onAnimationEnd(animation: Animation?) {
                    val animation = AnimationUtils.loadAnimation(app, R.anim.fade_in_short)
                    list.startAnimation(animation)
                    isBriefMode = !isBriefMode
                    Pref.ofApp().set(if (isArchived > 0) "key_app_show_user_own_achieve_list_in_brief_mode" else "key_app_show_user_own_list_in_brief_mode", isBriefMode)
                    // As in onItemsRegister, the rebuilt binder is told whether the list is archived.
                    adapter?.register(WorksV1::class, WorksItemViewBinder().setIsAchieved(isArchived).setMode(isBriefMode).setListener(this@UserOwnListFragment))
                    // A full rebind is needed because every visible row must switch layout.
                    adapter?.notifyDataSetChanged()
                    // The icon shows the mode a further tap would switch to.
                    item.setIcon(if (isBriefMode) R.drawable.ic_action_view_mode_normal else R.drawable.ic_action_view_mode_brief)
                }

                override fun onAnimationStart(animation: Animation?) {
                    nop
                }
            })
            list.startAnimation(animation)
            true
        }

        (menu.findItem(R.id.action_search)?.actionView as? SpinnerSearchView)?.let { searchView ->
            searchView.setOnQueryTextListener(this)
            searchView.queryHint = Res.getString(R.string.hint_search_user_own_works)
            searchView.setSpinnerSearchViewCallback(object : SpinnerSearchView.SpinnerSearchViewCallback {
                override fun onSpinnerViewCollapsed() {
                    // The base lister is rebuilt only if a search replaced it. The text and query
                    // word are then cleared so a later refresh uses the base lister.
                    if (hasReplacedLister) {
                        replaceLister(onCreateLister())
                        hasReplacedLister = false
                    }
                    searchView.setQuery("", false)
                    queryWord = ""
                }

                override fun onSpinnerViewExpanded() {
                }
            })


        }


        super.onPrepareOptionsMenu(menu)
    }

    companion object {
        /**
         * Value passed under KEY_IS_ARCHIVED to pick the list shown.
         */
        const val UNARCHIVED = 0
        const val ARCHIVED = 1
        const val KEY_IS_ARCHIVED = "key_is_archived"
    }
}
