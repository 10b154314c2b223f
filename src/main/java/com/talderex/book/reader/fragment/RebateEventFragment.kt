/*
 * Shows the works in one rebate event as an endlessly loaded grid, along with the event's header
 * meta, a kind filter, a share menu and a wishlist bottom bar. The rebate id comes from the
 * fragment arguments, and onCreateLister stamps it into worksFilter each time it builds a lister,
 * so the first load and every filter change query the same event. The event meta, the wishlist and
 * the list meta are fetched in the background and applied on the UI thread. Both the meta fetch
 * and onDataLoaded rebuild the title, so the count appears whichever one finishes last. The
 * wishlist is fetched again on resume, on refresh and when a RebateEventContentChangedEvent
 * arrives.
 */
package com.talderex.book.reader.fragment

import android.content.res.Configuration
import android.view.View
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.entity.DummyTransparentEntity
import com.talderex.book.reader.entity.RebateMeta
import com.talderex.book.reader.entity.WorksListMeta
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.event.RebateEventContentChangedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.fragment.share.ShareRebateEditFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.helper.WorksFilterContainer
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.RebateEventRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.view.RebateMetaView
import com.talderex.book.reader.view.WorksKindFiltersView
import com.talderex.book.reader.view.bottom.RebateEventBottomView
import com.talderex.book.reader.viewbinder.DummyTransparentViewBinder
import com.talderex.book.reader.viewbinder.rebate.RebateWorksItemViewBinder
import com.talderex.book.reader.viewbinder.store.IndexWidgetDividerViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RebateEventFragment : BaseEndlessRecyclerListFragment<WorksV1>(),
    RebateEventBottomView.RebateEventBottomViewCallback, TrackablePage,
    WorksFilterContainer {

    /**
     * Missing arguments or a missing key give an empty id, which onCreateLister turns into 0.
     */
    private val rebateId: String by lazy {
        arguments?.getString(KEY_REBATE_ID) ?: ""
    }

    /**
     * Stays null until loadRebateMeta succeeds; while it is null, the title update in onDataLoaded
     * and the share menu both do nothing.
     */
    private var rebateMeta: RebateMeta? = null

    /**
     * Starts as the default filter with the rebate-event list type; onFilterChanged replaces it
     * wholesale when the filter view reports a new choice.
     */
    var worksFilter: WorksFilter =
        WorksFilter.createDefault().edit().type(WorksListType.REBATE_EVENT).build()

    /**
     * Assigned in onCreateBottomView; loadRebateWishlist writes to it, so a wishlist result
     * arriving before that assignment would throw on the uninitialized lateinit.
     */
    private lateinit var bottomView: RebateEventBottomView

    init {
        setTitle(R.string.title_default_rebate_event)
        setPageEmptyHint(R.string.hint_empty_filter_result)
    }

    override fun getLayoutRes() = R.layout.frag_recycler_page_rebate_list

    override fun onResume() {
        super.onResume()
        loadRebateWishlist()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLoadingViewTopMargin(300.dp)

        // Builds the lister through onCreateLister so the first page is queried with the rebate id
        // already set in worksFilter.
        replaceLister(onCreateLister())
        loadRebateMeta()
        loadRebateWishlist()
        loadListMeta()
        setupOptionMenu()
    }

    override fun onRefresh() {
        super.onRefresh()
        loadRebateMeta()
        loadRebateWishlist()
    }

    override fun onCreateBottomView(): View =
        RebateEventBottomView(requireContext()).registerBottomViewCallback(this)
            .also {
                bottomView = it
            }

    override fun onCreateLister(): Lister<WorksV1> {
        // The rebate id is applied again on every call, so a filter coming from onFilterChanged
        // still targets this event; a non-numeric id such as "abc" becomes 0.
        worksFilter = worksFilter.edit().id(rebateId.toIntOrNull() ?: 0).build()

        return worksRepo.worksLister(worksFilter).apply {
            // Pads request 60 works per page and other devices 30.
            limit = if (DeviceHelper.isPad) 60 else 30
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(WorksV1::class.java, RebateWorksItemViewBinder())
        adapter.register(IndexWidgetDividerEntity::class.java, IndexWidgetDividerViewBinder())
        adapter.register(DummyTransparentEntity::class.java, DummyTransparentViewBinder())
    }

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        // Portrait always uses 4 columns; only a pad in landscape gets 8, and any other landscape
        // device stays at 4.
        val spanCount = when {
            activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT -> 4
            DeviceHelper.isPad -> 8
            else -> 4
        }
        val layoutManager = GridLayoutManager(context, spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A work takes one cell; dividers, transparent spacers and any position read while
                // there is no items list span the full row.
                return when (items?.get(position)) {
                    is WorksV1 -> 1
                    else -> spanCount
                }
            }
        }
        return layoutManager
    }

    override fun onDataLoaded(data: MutableList<WorksV1>?) {
        super.onDataLoaded(data)

        // With meta titled T and a total of 12, the title becomes "T (12)"; a total of 0, or -1
        // when there is no lister, leaves just T.
        rebateMeta?.also { meta ->
            val totalCount = lister?.totalCount ?: -1
            title = if (totalCount > 0) {
                meta.title + " ($totalCount)"
            } else {
                meta.title
            }
        }
    }

    private fun loadRebateMeta() {
        // Fetches off the main thread; a null result leaves the previous meta, header and title
        // untouched.
        doAsync {
            val data = RebateEventRepo.get(rebateId)
            supportFragmentUiThread {
                if (data != null) {
                    rebateMeta = data
                    view?.findViewById<RebateMetaView>(R.id.rebate_meta)?.bindMeta(data)

                    // it may not get meta info when onDataLoaded, so we try again here.
                    val totalCount = lister?.totalCount ?: -1
                    title = if (totalCount > 0) {
                        data.title + " ($totalCount)"
                    } else {
                        data.title
                    }
                }
            }
        }
    }

    private fun loadListMeta() {
        doAsync {
            val data = worksRepo.rebateListMeta(rebateId)
            uiThread {
                // When the fetch completes, resets the filter view to its root kinds and registers
                // this fragment as its container, so new picks come back through onFilterChanged
                // and the view reads the current choice from getCurrentFilter.
                view?.findViewById<WorksKindFiltersView>(R.id.filter)?.also { filter ->
                    filter.setRootKinds()
                    filter.filterContainer(this@RebateEventFragment)
                }
            }
        }
    }

    private fun setupOptionMenu() {
        optionsMenu(R.menu.share) {
            // Tapping share before loadRebateMeta has succeeded does nothing.
            val meta = rebateMeta ?: return@optionsMenu

            ShareRebateEditFragment().withArguments(
                ShareRebateEditFragment.KEY_REBATE_URI to meta.shareUrl,
                ShareRebateEditFragment.KEY_REBATE_TITLE to meta.title,
                ShareRebateEditFragment.KEY_REBATE_SHARE_DOUBAN to meta.shareDouban,
                ShareRebateEditFragment.KEY_REBATE_SHARE_WX to meta.shareWeixin
            ).showAsActivity(this)
        }
    }

    private fun loadRebateWishlist() {
        doAsync {
            // The returned wishlist info is assigned to the bottom view as is, on the UI thread.
            val data = RebateEventRepo.getWishListInfo(rebateId)
            supportFragmentUiThread {
                bottomView.wishlist = data
            }
        }
    }

    override fun doClaimCoupon() {}

    override fun isCurrentStorePageOriginal() = false

    override fun getPageInfo(): PageInfo = Page.RebateEvent(rebateId)

    /**
     * Receives every posted event on the main thread but only reacts to
     * RebateEventContentChangedEvent, by fetching the wishlist again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        if (event is RebateEventContentChangedEvent) {
            loadRebateWishlist()
        }
    }

    override fun getCurrentFilter() = worksFilter

    override fun onFilterChanged(newFilter: WorksFilter?) {
        // A null filter is ignored, so the current filter and its lister stay in place.
        newFilter ?: return

        worksFilter = newFilter

        // Swaps in a lister built from the new filter; onCreateLister adds the rebate id back onto
        // it.
        replaceLister(onCreateLister())
    }

    override fun getMeta(): WorksListMeta? {
        return null
    }

    companion object {
        const val KEY_REBATE_ID = "key_rebate_id"
    }

}
