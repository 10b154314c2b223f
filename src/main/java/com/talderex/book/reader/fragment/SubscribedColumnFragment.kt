/*
 * Shows the user's works subscriptions in a paged grid and lets them search those subscriptions or
 * cancel one by long-pressing it. Paging and loading come from the base class through a Lister.
 * Submitting a search swaps in a search Lister and sets hasReplacedLister. Collapsing the search
 * view swaps the default Lister from onCreateLister back in. Cancelling calls the repository off
 * the main thread, then removes the row on the UI thread, and any WorksSubscribeChangedEvent
 * triggers a silent refresh.
 */
package com.talderex.book.reader.fragment

import android.content.res.Configuration
import android.view.Menu
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.WorksSubscription
import com.talderex.book.reader.event.WorksSubscribeChangedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.SubscriptionRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.SpinnerSearchView
import com.talderex.book.reader.viewbinder.SubscribedColumnItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubscribedColumnFragment : BaseEndlessRecyclerListFragment<WorksSubscription>(),
    SubscribedColumnItemViewBinder.ItemLongClickCallback, SpinnerSearchView.OnQueryTextListener {

    private var searchView: SpinnerSearchView? = null
    /**
     * True only while a search Lister is in place, so collapsing restores the default Lister once
     * and not on every collapse.
     */
    private var hasReplacedLister = false
    /**
     * Holds the last non-empty submitted query; an empty submit or a collapse clears it.
     */
    private var queryWord = ""
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Looked up each time the menu is prepared. It stays null if the item is missing or its
        // action view is not a SpinnerSearchView, and then every searchView?. call does nothing.
        searchView = menu.findItem(R.id.action_search)?.actionView as? SpinnerSearchView
        searchView?.run {

            setOnQueryTextListener(this@SubscribedColumnFragment)
            setQueryHint(Res.getString(R.string.hint_search_user_own_works))
            setSpinnerSearchViewCallback(object : SpinnerSearchView.SpinnerSearchViewCallback {
                override fun onSpinnerViewExpanded() {}

                // Reloads the default list only if a search replaced it. The query text is then
                // cleared with submit set to false, so no search runs.
                override fun onSpinnerViewCollapsed() {
                    if (hasReplacedLister) {
                        replaceLister(onCreateLister())
                        hasReplacedLister = false
                    }
                    this@run.setQuery("", false)
                    queryWord = ""
                }
            })
        }
    }
    override fun onSetupRecyclerView(list: RecyclerView) {
        super.onSetupRecyclerView(list)
        // Uses two spans per row, and the lookup below picks one column or both for each item.
        val gridLayoutManager = GridLayoutManager(app, 2);
        gridLayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // If items is null the check is false and the item takes the full row. For
                // subscriptions, a large screen gives span 1 (two per row), a normal portrait
                // screen gives 2 (one per row) and a normal landscape screen gives 1.
                val isForSubscription = items?.get(position) is WorksSubscription
                return when {
                    !isForSubscription -> 2// 非订阅条目占满一行
                    app.resources.configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE) -> 1
                    app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> 2
                    else -> 1
                }
            }
        }
        list.layoutManager = gridLayoutManager
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any vertical scroll hides the keyboard, while a purely horizontal scroll (dy 0)
                // leaves it open.
                if (dy != 0) {
                    searchView?.hideKeyBoard()
                }
            }
        })
    }
    /**
     * Runs at construction, before any view exists, so the title, empty hint and menu resource are
     * set up front.
     */
    init {
        title = str(R.string.title_widget_subscription)
        setPageEmptyHint(R.string.hint_empty_subscription)
        optionsMenu(R.menu.collapsed_search)
    }
    override fun onCreateLister(): Lister<WorksSubscription> {
        return SubscriptionRepo.subscriptionLister(false)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        // Passes this fragment as the callback, so every long press reaches onItemLongClick.
        adapter.register(WorksSubscription::class.java, SubscribedColumnItemViewBinder().registerItemLongClickCallback(this))
    }

    override fun onItemLongClick(item: WorksSubscription, position: Int) {
        // Uses two steps: a list dialog offers the cancel action, choosing it opens a
        // confirmation, and only the OK button calls doUnSubscribe.
        val dialog: AlertDialogFragment = AlertDialogFragment.Builder().setItems(arrayOf(str(R.string.action_cancel_subscription))) { _, _ ->
            AlertDialogFragment.Builder().setMessage(Res.getString(R.string.dialog_message_cancel_subscription_confirm))
                .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                    doUnSubscribe(item , position)
                }
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .create().show()
        }.create()
        dialog.show()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // A null or empty query keeps the current Lister, so the previous results, including an
        // earlier search, stay on screen.
        query?.takeIf {it.isNotEmpty()}?.let {
            dismissPageEmptyHint()
            queryWord = it
            replaceLister(SubscriptionRepo.searchSubscription(it))
            hasReplacedLister = true
        } ?: run {
            queryWord = ""
            nop
        }
        return true
    }

    /**
     * Does nothing per keystroke; searching happens only on submit.
     */
    override fun onQueryTextChanged(query: String?): Boolean = true

    private fun doUnSubscribe(item: WorksSubscription, position: Int) {
        // The first lambda handles failures by logging and showing a toast, and in that case the
        // list is left untouched.
        doAsync({ e: Throwable ->
            Logger.ec(e)
            ToastUtils.showToast(this, R.string.toast_general_op_failed)
        }) {
            worksRepo.unSubscribe(item.worksId)
            // The row is removed only after unSubscribe returns without error, using the position
            // captured at the long press.
            runOnUiThreadSafe {
                items?.remove(item)
                adapter?.run {
                    notifyItemRemoved(position)
                }
            }
        }
    }

    /**
     * Receives every posted event on the main thread, but only a WorksSubscribeChangedEvent
     * reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        if (event is WorksSubscribeChangedEvent) {
            refreshSilently()
        }
    }
}
