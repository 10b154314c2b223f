/*
 * Shows the wish list as one list of rebate events, works, dividers and an empty hint, with a
 * bottom bar for buying the checked works. loadData fetches the items, populateData flattens them
 * into the shared items list and gives it to the adapter, and updateBottomView then works out the
 * checked totals in the background for the bottom bar. EventBus events on the main thread either
 * patch the adapter's list in place or start a silent refresh. bottomView exists only after
 * onCreateBottomView, so every later use of it is null-guarded.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.adapter.WishListAdapter
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.entity.RebateEvent
import com.talderex.book.reader.entity.WishListItem
import com.talderex.book.reader.entity.WishListWorksItem
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.event.CartItemCheckedChangedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.RebateEventContentChangedEvent
import com.talderex.book.reader.event.WorksWishListStatusChangedEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.loader.DataLoader
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.WishListRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.ReaderUriUtils
import com.talderex.book.reader.view.WishListBottomView
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.talderex.book.reader.viewbinder.RebateEventItemViewBinder
import com.talderex.book.reader.viewbinder.WishListWorksItemViewBinder
import com.talderex.book.reader.viewbinder.WishlistExpireTitleViewBinder
import com.talderex.book.reader.viewbinder.store.IndexWidgetDividerViewBinder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CopyOnWriteArrayList

class WishListFragment : BaseRefreshFragment(), DataLoader<List<WishListItem>>, WishListBottomView.Listener, TrackablePage {
    /**
     * Resolved lazily from the fragment's view, so it must not be touched before the view exists;
     * onViewCreated is its first use.
     */
    private val list: RecyclerView by lazy {
        view?.findViewById(android.R.id.list) ?: throw NullPointerException("null cannot be cast to non-null type androidx.recyclerview.widget.RecyclerView")
    }
    /**
     * A copy-on-write list, so the background read in deleteExpireWorks iterates a snapshot while
     * populateData clears and refills the list on the UI thread.
     */
    private val items = CopyOnWriteArrayList<Any>()
    private val adapter: WishListAdapter by lazy {
        WishListAdapter().apply {
            items = items
        }
    }

    /**
     * Null until onCreateBottomView runs.
     */
    private var bottomView: WishListBottomView? = null
    /**
     * Last totals computed by updateBottomView; while it is null, performPurchase does nothing.
     */
    private var bottomData: WishListBottomView.PurchaseData? = null

    /**
     * Stays true until a load returns works, because empty loads never reset it.
     */
    private var isFirstLoaded = true

    init {
        title = str(R.string.title_cart)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_base_recycler_page, container, false)
    }

    @SuppressWarnings("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? BaseActivity)?.disableFloatPlayer()

        with(list) {
            layoutManager = LinearLayoutManager(this@WishListFragment.context)
            adapter = this@WishListFragment.adapter
            setBackgroundColor(this@WishListFragment.getThemedColor(R.attr.blue5_f8f9f9))
        }
        view.setBackgroundColor(getThemedColor(R.attr.blue5_f8f9f9))

        // Rows are bound by item class; tapping the empty hint opens BookStoreFragment through
        // HomeActivity, and the expire title deletes unsalable works.
        with(adapter) {
            register(RebateEvent::class.java, RebateEventItemViewBinder())
            register(WishListWorksItem::class.java, WishListWorksItemViewBinder())
            register(IndexWidgetDividerEntity::class.java, IndexWidgetDividerViewBinder())
            register(PageEmptyHintEntity::class.java, PageEmptyHintViewBinder { _ ->
                val helper = PageOpenHelper.from(this@WishListFragment)
                HomeActivity.showContent(helper, BookStoreFragment::class.java)
            })
            register(ExpireWorksCountTitle::class.java, WishlistExpireTitleViewBinder {
                deleteExpireWorks()
            })
        }

        // All binders are registered before control passes to the base class.
        super.onViewCreated(view, savedInstanceState)
        toolbarWithActivity.elevation = 0f
    }

    /**
     * Collects the ids of every works row whose isSalable is false, removes them in the repository
     * off the UI thread, then reloads and drops those rows from the adapter on the UI thread.
     * Example: works A (salable), B and C (not) give ids [B.id, C.id].
     */
    fun deleteExpireWorks() {
        doAsync {
            val ids = items.filterIsInstance<WishListWorksItem>().filterNot {
                it.isSalable
            }.map {
                it.id
            }
            WishListRepo.removeWorks(ids)
            uiThread {
                onRefresh()
                adapter.removeExpireWorks()
            }
        }
    }

    /**
     * Requires an attached context. The bar starts visible only if the cached user info reports a
     * wishlistCount above zero.
     */
    override fun onCreateBottomView(): View? {
        val context = context!!
        bottomView = WishListBottomView(context).registerCallback(this)
        bottomView?.visibleIf(userRepo.userInfo.wishlistCount > 0)

        // The check icon checks or unchecks every row in the adapter, redraws the whole list, then
        // recomputes the totals.
        bottomView?.checkIcon?.setOnClickListener {
            val checked = bottomView?.checkIcon?.isChecked ?: false
            adapter.checkAll(checked)
            adapter.notifyDataSetChanged()
            updateBottomView()
        }

        return bottomView!!
    }

    @SuppressWarnings("CheckResult")
    @Throws(DataLoadException::class)
    override fun loadData(forceReload: Boolean): List<WishListItem> {
        userRepo.getCurrentUserFromServer()
        return WishListRepo.list().loadAll()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen reloads the list.
        refreshSilently()
    }

    @SuppressWarnings("CheckResult")
    override fun populateData(data: List<WishListItem>?) {
        // An empty or null result replaces every row with a single empty hint.
        if (data.isNullOrEmpty()) {
            items.clear()
            items.add(PageEmptyHintEntity(str(R.string.hint_empty_wishList), true, emptyImg = R.drawable.empty_buy))
        } else {
            // Only the first load with works seeds checked status; every load rebuilds the list from
            // scratch, so an empty hint shown by an earlier load does not stay above the works.
            if (isFirstLoaded) {
                WishListRepo.initCheckedStatus(data)
            }
            items.clear()
            // The top divider has no top padding, while the divider after each group has 8dp.
            items.add(IndexWidgetDividerEntity(
                    "dummy",
                    showShadow = false,
                    backgroundColor = IndexWidgetDividerEntity.Color.BLUE_5,
                    topPadding = 0
            ))
            // Each group adds its rebate event (tagging its works with the event id and copying
            // the group total), then its works, then a divider. Example: group 1 with event E and
            // works [A, B], and group 2 with only works [C], give [divider, E, A, B, divider, C,
            // divider].
            data.forEach { item ->
                item.event?.let {
                    if (item.worksList.isNotEmpty()) {
                        item.worksList.forEach { works ->
                            works.rebateEventId = it.id
                        }
                    }
                    it.totalPrice = item.totalPrice
                    items.add(it)
                }

                if (item.worksList.isNotEmpty()) {
                    items.addAll(item.worksList)
                }
                items.add(IndexWidgetDividerEntity(
                        "dummy",
                        showShadow = false,
                        backgroundColor = IndexWidgetDividerEntity.Color.BLUE_5,
                        topPadding = 8.dp
                ))
            }

            if (isFirstLoaded) {
                isFirstLoaded = false
            }
        }
        // The adapter receives the same list object the field holds.
        adapter.items = items
        adapter.initStyle()
        adapter.notifyDataSetChanged()
        updateBottomView()

        // Rebate contents are filled in 50 ms later, after the rows have been set.
        app.runWithDelayed({ adapter.initRebateContent() }, 50L)
    }

    override fun performPurchase() {
        // Opens the purchase page only after totals exist; prompt_own is true when the checked
        // data has any bundle.
        bottomData?.let {
            PurchaseFragment().withArguments(
                    "prompt_own" to (it.bundleCount > 0),
                    "uri" to ReaderUri.wishList()
            ).showAsActivity(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        if (event is CartItemCheckedChangedEvent) {
            updateBottomView()
        } else if (event is RebateEventContentChangedEvent) {
            // Finds the rebate event with the given id, sets its checked total from the adapter
            // and redraws just that row.
            val items = adapter.items.toMutableList()
            val eventItem = items.filterIsInstance<RebateEvent>().firstOrNull { it.id == event.rebateEventId }!!
            val position = items.indexOf(eventItem)
            eventItem.checkedTotalPrice = adapter.calculateCheckedRebateWorksPrice(event.rebateEventId)
            if (position >= 0) {
                adapter.notifyItemChanged(position)
            }
        } else if (event is WorksWishListStatusChangedEvent) {
            // An added works is not in the list yet, so the whole list is reloaded; a removed
            // works is patched out locally on a copy of the adapter's items.
            if (event.isInWishList) {
                refreshSilently()
            } else {
                val items = adapter.items.toMutableList()
                items.firstOrNull { it is WishListWorksItem && it.id == event.worksId }?.also { eventItem ->
                    val position = items.indexOf(eventItem)
                    if (position >= 0) {
                        items.removeAt(position)
                        adapter.items = items
                        adapter.notifyItemRemoved(position)
                        updateBottomView()

                        val workItems = items.filterIsInstance<WishListWorksItem>()
                        // Once no works rows remain, every row is replaced by the empty hint.
                        // Example: removing A from [divider, E, A, divider] leaves only the hint.
                        if (workItems.isEmpty()) {
                            items.clear()
                            items.add(PageEmptyHintEntity(str(R.string.hint_empty_wishList), emptyImg = R.drawable.empty_buy))
                            adapter.items = items
                            adapter.notifyDataSetChanged()
                        }

                        // A rebate event whose works are all gone is dropped. Example: removing C
                        // from [divider, E1, A, divider, E2, C, divider] also removes E2.
                        items.filterIsInstance<RebateEvent>().forEach { rebateEvent ->
                            if (items.filterIsInstance<WishListWorksItem>().none { it.rebateEventId == rebateEvent.id }) {
                                items.remove(rebateEvent)
                                adapter.items = items
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            // Styles are refreshed after every wish-list status change, whether it was an add or a
            // remove.
            adapter.updateStyle()
        } else if (event is PurchasedEvent) {
            // For type 100, all checked works leave the list before the reload; any other type
            // triggers a reload only when the bought works is checked.
            if (ReaderUriUtils.getType(event.purchasedItem) == 100) {
                WishListRepo.removeCheckedWorks()
                refreshSilently()
            } else {
                val worksId = ReaderUriUtils.getWorksId(event.purchasedItem)
                if (WishListRepo.isWorksChecked(worksId)) {
                    refreshSilently()
                }
            }

        }
    }

    @SuppressWarnings("CheckResult")
    private fun updateBottomView() {
        bottomView?.run {
            // The bar is visible only while the adapter holds at least one works row.
            val hasWorks = this@WishListFragment.adapter.items.filterIsInstance<WishListWorksItem>().isNotEmpty()
            visibleIf(hasWorks)
        }

        // The checked totals are computed off the UI thread and stored in bottomData, and the bar
        // is updated back on the UI thread.
        doAsync(WishListFragmentUpdateBottomViewClosure()) {
            bottomData = adapter.calculateCheckedWorksData()

            supportFragmentUiThread {
                bottomData?.let {
                    bottomView?.updateData(it)
                }
            }
        }
    }

    /**
     * Reports this page as the cart page for tracking.
     */
    override fun getPageInfo(): PageInfo
        = Page.Cart()

}
