/*
 * Shows the user's bookshelf as a RecyclerView grid of works, either the whole shelf or a single
 * group (folder), with search, a filter panel, a list/cover layout switch and a multi-select mode
 * for batch download, regrouping, deletion and cache clearing. Shelf data comes from a Lister
 * supplied by the shelf manager, is loaded in anko doAsync background tasks, and passes through
 * wrapperDataToItem, which builds the recommend, group, header and works items and hands them to
 * the BookShelfAdapter on the UI thread. The mEntity object holds the view state that these paths
 * read and change: group view, search, multi-select, cover mode, the downloaded and grouped
 * checks, and the filter count. EventBus events received in onEventMainThread either reload the
 * list or patch single items in place. initValues must run before the lister is used, and initView
 * must run before addListener or any adapter access.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.ArkAction
import com.talderex.book.reader.constant.HomeTabManager
import com.talderex.book.reader.constant.ScreenWidth
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.delegate.BackPressedDelegate
import com.talderex.book.reader.delegate.LoadMoreDelegate
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.delegate.ReadButtonDelegate
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.ListLoadEntity
import com.talderex.book.reader.entity.shelf.DownloadedShelfItem
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.entity.shelf.ShelfItemWork
import com.talderex.book.reader.event.DownloadStatusChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.HomeTabSwitchEvent
import com.talderex.book.reader.event.LoggedInEvent
import com.talderex.book.reader.event.PackageDownloadFinishedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.ShelfGroupsChangedEvent
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.event.ShelfItemsMarkEvent
import com.talderex.book.reader.event.ShelfRecommendChangedEvent
import com.talderex.book.reader.event.ShelfRecommendSettingChangedEvent
import com.talderex.book.reader.event.ShelfReplaceEvent
import com.talderex.book.reader.event.TabEvent
import com.talderex.book.reader.event.TabFragmentSwitchEvent
import com.talderex.book.reader.event.WorkCacheDeletedEvent
import com.talderex.book.reader.event.WorksClosedEvent
import com.talderex.book.reader.extension.blockPage
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.setTrackDataTag
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.success
import com.talderex.book.reader.extension.unBlockPage
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.Backable
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.HintInfoDialogFragment
import com.talderex.book.reader.fragment.PurchaseRecordFragment
import com.talderex.book.reader.fragment.shelf.EditShelfGroupFragment
import com.talderex.book.reader.fragment.shelf.ReadingHistoryTabFragment
import com.talderex.book.reader.fragment.tab.ExposablePage
import com.talderex.book.reader.fragment.tab.HomeTabFragmentCallback
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.ShelfFilter
import com.talderex.book.reader.helper.ShelfFilterContainer
import com.talderex.book.reader.lib.view.ArkSwipeRefreshLayout
import com.talderex.book.reader.lib.view.RelativePopupWindow
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.GuidePageManager
import com.talderex.book.reader.manager.IShelfManager
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.exception.AccessTokenExpiredException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.AnalysisUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.utils.StringUtilsKt
import com.talderex.book.reader.view.OverlayToolbar
import com.talderex.book.reader.view.SearchView
import com.talderex.book.reader.view.panel.ShelfFilterPanel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.SelectableAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.support.v4.dip
import org.jetbrains.anko.support.v4.supportFragmentUiThread
import org.jetbrains.anko.uiThread
import org.json.JSONObject
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves both the main shelf and a group's contents; KEY_IN_GROUP_VIEW in the arguments selects
 * the group variant. Besides being a fragment, it is the load-more subject for LoadMoreDelegate,
 * the click and long-click listener of its adapter, the back handler, the filter container for the
 * header and the filter panel, and an exposable, trackable page.
 */
class BookShelfFragment : BaseFragment(), LoadMoreDelegate.LoadMoreSubject, HomeTabFragmentCallback,
    FlexibleAdapter.OnItemClickListener, FlexibleAdapter.OnItemLongClickListener, Backable,
    ShelfFilterContainer, ExposablePage, TrackablePage {

    /**
     * LIST lays items out in one column; COVER uses the multi-column span count that
     * BookShelfEntity.spanCount derives from ScreenWidth.
     */
    enum class CoverMode {
        COVER, LIST
    }

    /**
     * Only read in onResume, where onVisibleToUser is called on it after layout; while it is null
     * the call is skipped.
     */
    private var contentFragment: BookShelfFragment? = null
    /**
     * Action view of the custom toolbar menu item, captured in onPrepareOptionsMenu; it anchors
     * the options popup and the guide shown by onVisibleToUser.
     */
    private var customMenuBtn: View? = null
    /**
     * Set when a works is closed during a search; exitSearchMode then reloads the shelf once and
     * clears the flag.
     */
    private var refreshDataExitSearch = false
    /**
     * Last search text; while non-empty, refreshData re-runs this search instead of reloading the
     * shelf. Cleared by exitSearchMode.
     */
    private var currentQuery: String? = null
    /**
     * Source of listers, search, downloads and cache clearing; a few calls below go to the
     * ShelfManager singleton directly and do not pass through this field.
     */
    var shelfManager: IShelfManager = ShelfManager
    /**
     * Paging source for shelf items; resetLister replaces it on every fetchShelfItemsData so that
     * the current filter, group and downloaded check take effect.
     */
    private lateinit var worksLister: Lister<ShelfItem>
    /**
     * Group item, recommend item and raw shelf data of the last load; wrapperDataToItem uses these
     * three as its default arguments.
     */
    internal var mGroupItem: ShelfGroupListItem? = null
    internal var mRecommendItem: ShelfRecommendListItem? = null
    internal var mData: MutableList<ShelfItem>? = null
    internal var toolbar: OverlayToolbar? = null
    /**
     * True while a load-more page is in flight; LoadMoreDelegate reads it through isLoading so
     * that it does not start a second page.
     */
    internal var mLoading = false
    /**
     * Downloaded works reported as invalid by checkDownloadWorksValidation; checkDownloadedWorks
     * offers to remove them, and either answer resets this to null so the question is not
     * repeated.
     */
    var removedWorks: List<DownloadedShelfItem>? = null
    private var localDataFetched = false
    internal lateinit var adapter: BookShelfAdapter
    internal lateinit var popup: ListPopupWindow
    /**
     * Replaced with a fresh instance in initValues, so every state flag starts from its default
     * when the fragment is created.
     */
    internal var mEntity = BookShelfEntity()
    private var mRecyclerView: RecyclerView? = null
    private lateinit var mLayoutManager: GridLayoutManager
    private lateinit var panelTop: View
    private lateinit var panelBottom: View
    private lateinit var panelDismiss: View
    private lateinit var panelTitle: TextView
    private lateinit var panelSelectAll: TextView
    private lateinit var panelDownload: TextView
    private lateinit var panelGroupTo: TextView
    private lateinit var panelDelete: TextView
    private lateinit var panelClearCache: TextView
    internal lateinit var dataEmptyView: View
    private lateinit var filterEmptyView: View
    /**
     * Current shelf filter; resetLister hands it to each new lister, and the filter panel changes
     * it through onFilterChanged and applyFilter.
     */
    internal var filter: ShelfFilter = ShelfFilter.createDefault()
    /**
     * True while the filter panel is open; wrapperDataToItem then leaves out the recommend and
     * group items, and insertOrUpdateItem refuses items with a priority below 2.
     */
    private var filterShowing = false
    /**
     * Starts true and only becomes false in onResume, so checkDownloadedWorks cannot show its
     * dialog before the fragment is resumed.
     */
    private var paused = true
    /**
     * Evaluated once, on first access; if the activity has no window focus at that moment the
     * value stays null for good and onVisibleToUser never shows the guide.
     */
    private val guidePageManager: GuidePageManager? by lazy {
        if (activity?.hasWindowFocus() == true) {
            GuidePageManager(requireActivity())
        } else {
            null
        }
    }

    private var isVisibleToUser: Boolean = false

    /**
     * Never returns null, although the interface allows it.
     */
    override fun getCurrentFilter(): ShelfFilter? {
        return filter
    }

    /**
     * The header's filter count leaves out the exclude-folder and check-downloaded flags. Example:
     * filterCount 3 with isExcludeFolder true and isCheckDownloaded false gives 3 - 1 - 0 = 2. The
     * shelf is reloaded 500 ms later through fetchShelfItemsData, whose resetLister picks up the
     * new filter.
     */
    override fun onFilterChanged(newFilter: ShelfFilter) {
        filter = newFilter
        mEntity.filterCount = filter.filterCount -
                (if (filter.isExcludeFolder) {
                    1
                } else {
                    0
                }) - (if (filter.isCheckDownloaded) {
            1
        } else {
            0
        })
        postDelayed({
            fetchShelfItemsData()
        }, 500)
    }

    /**
     * A null filter is ignored. Unlike onFilterChanged, this stores the filter without recomputing
     * the count and without reloading.
     */
    override fun applyFilter(newFilter: ShelfFilter?) {
        if (newFilter == null) {
            return
        }
        filter = newFilter
    }


    /**
     * Loads only when the lister reports more pages, the downloaded-only view is off (that view is
     * filtered locally) and no search is active. The page is appended to a copy of mData, and the
     * items are rebuilt with the default arguments of wrapperDataToItem, which pushes them to the
     * adapter on the UI thread.
     */
    override fun onLoadMore() {
        if (worksLister.hasMore() && !mEntity.checkedDownloaded && !mEntity.isInSearchMode) {
            mLoading = true
            showBottomLoading() // 显示加载在视图最底部
            // If loading throws, the bottom footer is removed and mLoading is cleared on the UI
            // thread so that load-more can fire again.
            doAsync(exceptionHandler = { // 捕获 异常 改变状态
                runOnUiThreadSafe {
                    removeExistingBottomLoad()
                    mLoading = false
                }
            }) {
                // The merged list is built fresh, old contents first and then the new page, and
                // only then assigned to mData.
                val list = ArrayList<ShelfItem>()
                worksLister.setLimit(-1)
                val data = worksLister.loadMore()
                // A null list is skipped, so mData keeps its old contents when no page comes back.
                if (mData != null) {
                    list.addAll(mData!!)
                }
                if (data != null) {
                    list.addAll(data)
                }
                mData = list
                // Rebuilding with the default arguments keeps the current group, recommend and
                // header items around the appended works.
                wrapperDataToItem()

                supportFragmentUiThread(BookShelfFragmentOnLoadMoreClosure2x1(this@BookShelfFragment))
            }

        }
    }

    override fun isLoading(): Boolean {
        return mLoading
    }

    /**
     * Reselecting the shelf tab scrolls the list back to the top.
     */
    override fun onReselected() {
        mRecyclerView?.smoothScrollToPosition(0)
    }

    /**
     * Removes the last item only when its view type is the bottom-load layout, so calling this
     * without a footer present leaves the list unchanged.
     */
    internal fun removeExistingBottomLoad() {
        if (adapter.getItemViewType(adapter.itemCount - 1) == R.layout.view_bottom_load) {
            adapter.removeItem(adapter.itemCount - 1)
        }
    }

    /**
     * Removes any earlier footer first so that at most one loading or error footer sits at the end
     * of the list.
     */
    private fun showBottomLoading() {
        removeExistingBottomLoad()
        adapter.addItem(
            adapter.itemCount, BottomLoadViewItem(
                ListLoadEntity(ListLoadEntity.Status.LOADING)
            )
        )
        adapter.notifyItemInserted(adapter.itemCount)
    }

    /**
     * Same as showBottomLoading but with the ERROR status, replacing any existing footer.
     */
    private fun showBottomError() {
        removeExistingBottomLoad()
        adapter.addItem(
            adapter.itemCount, BottomLoadViewItem(
                ListLoadEntity(ListLoadEntity.Status.ERROR)
            )
        )
        adapter.notifyItemInserted(adapter.itemCount)
    }

    /**
     * Mutable view state shared by the fragment's methods, the header item and the layout manager.
     */
    class BookShelfEntity {
        var isInGroupView: Boolean = false
        var isInSearchMode: Boolean = false
        /**
         * The setter copies the value into the static AbstractShelfBookItem.isMultiSelectMode, so
         * every shelf item sees the mode without being passed it.
         */
        var isInMultiSelectMode: Boolean = false
            set(value) {
                AbstractShelfBookItem.isMultiSelectMode = value
                field = value
            }
        var currentCoverMode: CoverMode = CoverMode.LIST
        /**
         * Recomputed on each read from the current cover mode. LIST always gives 1. COVER divides
         * ScreenWidth by 110 up to 400 and by 125 above it, using integer division: 360 gives 3,
         * 411 gives 3, and 600 gives 4.
         */
        var spanCount: Int = 1
            get() {
                var spanCount = 1
                when (currentCoverMode) {
                    CoverMode.LIST -> {
                    }
                    CoverMode.COVER -> spanCount = if (ScreenWidth <= 400) {
                        ScreenWidth / 110
                    } else {
                        ScreenWidth / 125
                    }
                }
                return spanCount
            }
        /**
         * -1 means the whole shelf is shown rather than a group; fetchShelfItemsData compares
         * against -1 to tell the two apart.
         */
        var groupId: Int = -1
        var groupTitle: String = ""
        /**
         * When true, the shelf shows only downloaded works, load-more is disabled and the header
         * count is the list size. fetchShelfItemsData also sets it after a DataLoadException so
         * that the local fallback stays in effect.
         */
        var checkedDownloaded: Boolean = false
        /**
         * Set from the header's grouped check; the only use in this fragment is to decide whether
         * ShelfGroupsChangedEvent triggers a full reload.
         */
        var checkedGrouped: Boolean = false
        var filterCount = 0
    }

    /**
     * The hosting activity must be an AppCompatActivity, because the cast throws otherwise.
     * initValues runs here, before onCreateView, so that mEntity and worksLister are ready when
     * the view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.hide()
        checkTokenValidation()
        patchWorksNotPinned()
        initValues()
    }

    /**
     * Skipped once the app preference flag is true. Otherwise each downloaded works id is fetched
     * silently and then pinned; a failure for one id is logged and stored in error, and the loop
     * continues with the remaining ids. The UI-thread closure receives the last error recorded, if
     * any.
     */
    private fun patchWorksNotPinned() { // 修正 已下载 但未关注的 作品
        if (Pref.ofApp().getBoolean("app_fix_shelf_downloaded_works_not_pinned", false)) {
            return
        }
        doAsync {
            val downloadedWorksIds = shelfManager.getDownloadedWorksIds()
            val error = AtomicReference<Exception?>()
            for (ids in downloadedWorksIds) {
                val id: Int = ids.toInt()
                try {
                    worksRepo!!.getWorksSilently(id)
                    worksRepo.pin(id)
                } catch (e: Exception) {
                    Logger.e(e)
                    error.set(e)
                }
            }
            uiThread(BookShelfFragmentPatchWorksNotPinnedClosure1x2(error))
        }

    }

    /**
     * The group view hides search, shows the back arrow and uses the group title. The shelf view
     * has an empty title and enables search, where both submitting and typing run startQuery.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.frag_book_shelf, container, false)

        toolbar = view.findViewById(R.id.book_shelf_toolbar)
        if (mEntity.isInGroupView) {
            ViewUtils.gone(this.toolbar?.searchView)
            showNavigator()
            this.toolbar?.title = mEntity.groupTitle
        } else {
            this.toolbar?.title = ""
            this.toolbar?.enableSearch("搜索书架", listener = object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return startQuery(query)
                }

                override fun onQueryTextChanged(newText: String): Boolean {
                    return startQuery(newText)
                }
            })

            hideNavigator()
        }
        // Tags the root view with the bookshelf tab name so that tracking can attribute events on
        // this page.
        view.setTrackDataTag(JSONObject().apply { put("tab", HomeTabManager.TAB.BOOKSHELF.tabName) })
        return view
    }


    /**
     * initView must come before addListener because it sets the lateinit panel views. Local
     * downloaded works are shown first, then the full shelf is loaded, and recommendations are
     * refreshed after 3 s.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        initView()
        addListener()

        fetchLocalData()
        fetchShelfItemsData()
        postDelayed({ refreshRecommendData(true) }, 3000)
        if (mEntity.isInGroupView) {
            // In the group view, the group record is loaded by id in the background and handed to
            // a UI-thread closure.
            doAsync {
                val group = ShelfManager.getGroupById(mEntity.groupId)
                uiThread(BookShelfFragmentOnViewCreatedClosure2x1(this@BookShelfFragment, group))
            }
        }
        if (mEntity.isInGroupView) {
            showNavigator()
        } else {
            hideNavigator()
        }
        // Asks the shelf manager which downloaded works are no longer on the shelf, then offers to
        // remove them; the dialog only appears if the fragment is already resumed.
        doAsync {
            val works = ShelfManager.checkDownloadWorksValidation()
            uiThread {
                removedWorks = works
                checkDownloadedWorks()
            }
        }
    }

    /**
     * Clears paused and retries the removed-works dialog, so a result that arrived while the
     * fragment was paused is shown now. The visibility callback is posted until after layout and
     * skipped if the fragment is detached by then.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        checkDownloadedWorks()
        view?.post {
            if (activity == null) {
                return@post
            }
            contentFragment?.onVisibleToUser()
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Hides the soft keyboard, which may still be open from the search view.
        Utils.hideKeyBoard(activity)
    }

    /**
     * Shows nothing until the old-shelf migration preference is set, the fragment is resumed and
     * the removed list is non-empty. The positive button removes the works from the shelf and the
     * negative button adds them back, both in the background. The dialog cannot be dismissed by
     * touching outside it.
     */
    private fun checkDownloadedWorks() {
        val migrated = Pref.ofDevices().getBoolean("old_shelf_migrated")

        if (paused || !migrated) {
            return
        }

        val works = removedWorks
        if (works == null || works.isEmpty()) {
            return
        }

        val sb = StringBuilder()
        for (item in works) {
            sb.append(item.title).append(' ')
        }
        // Ids are captured before the dialog opens, so the buttons act on this snapshot even
        // though removedWorks is set to null afterwards.
        val ids = works.map { it.id }.toIntArray()
        AlertDialogFragment.Builder().setMessage(
            "另一设备上，${works.size} 部作品已从书架删除。" +
                    "确定要同步删除么？（ 作品均已下载，删除后已下载部分将不再保留。）"
        ).setPositiveButton(R.string.dialog_button_remove_from_shelf) { _, _ ->
            doAsync { ShelfManager.removeFromShelf(*ids) }
            removedWorks = null
        }.setNegativeButton(R.string.dialog_button_keep_in_shelf) { _, _ ->
            doAsync { ShelfManager.addToShelfAsync(*ids) }
            removedWorks = null
        }.setCanceledOnTouchOutside(false)
            .create().show()
    }

    /**
     * Arguments are optional: missing values default to the shelf view, group id -1 and an empty
     * title. The cover mode is read from separate preferences for shelf and group.
     */
    private fun initValues() {
        mEntity = BookShelfEntity()
        mEntity.isInGroupView = arguments?.getBoolean(KEY_IN_GROUP_VIEW, false)?:false
        mEntity.groupId = arguments?.getInt(KEY_GROUP_ID, -1)?:-1
        mEntity.groupTitle  = arguments?.getString(KEY_GROUP_TITLE, "")?:""
        mEntity.currentCoverMode = getPrefCoverMode(mEntity.isInGroupView)
        // Going through the setter also resets the static multi-select flag on the items.
        mEntity.isInMultiSelectMode = false

        // Runs last because resetLister reads the group fields just set.
        resetLister()
    }


    /**
     * The group id is passed as a string and only in the group view, with null standing for the
     * whole shelf. Items are always sorted by touched time.
     */
    private fun resetLister() {
        var groupId: String? = null
        if (mEntity.isInGroupView) {
            groupId = mEntity.groupId.toString()
        }
        worksLister = shelfManager.getWorksLister(groupId, IShelfManager.Sort.TOUCHED_TIME, getCurrentFilter(), mEntity.checkedDownloaded)
    }

    /**
     * The shelf and group views store their modes under separate keys, with LIST as the default.
     * enumValueOf throws IllegalArgumentException if the stored name matches no constant.
     */
    private fun getPrefCoverMode(inGroupView: Boolean): CoverMode {
        val key: String = if (inGroupView) "SETTING_BOOK_SHELF_COVER_MODE_IN_GROUP" else "SETTING_BOOK_SHELF_COVER_MODE_IN_SHELF"
        val name = Pref.ofApp().getString(key, CoverMode.LIST.toString())!!
        return enumValueOf(name)

    }

    /**
     * Writes the current mode under the same key that getPrefCoverMode reads.
     */
    private fun setPrefCoverMode(inGroupView: Boolean) {
        val key: String = if (inGroupView) "SETTING_BOOK_SHELF_COVER_MODE_IN_GROUP" else "SETTING_BOOK_SHELF_COVER_MODE_IN_SHELF"
        Pref.ofApp().set(key, mEntity.currentCoverMode.toString())
    }

    private fun hideNavigator() {
        this.toolbar?.setNavigationIcon(null)
    }

    private fun showNavigator() {
        toolbar?.setNavigationIcon(Res.getDrawable(R.drawable.v_back))
    }

    /**
     * Removes the search state and rebuilds the items through changeCoverMode, which also persists
     * the mode and resets the span count. The back arrow stays visible in the group view because
     * it is needed there to leave the group.
     */
    private fun exitSearchMode() {
        showFilterEmptyView(false)
        toolbar?.exitSearch()

        if (!mEntity.isInGroupView) {
            hideNavigator()
        }
        mEntity.isInSearchMode = false
        currentQuery = null
        changeCoverMode(mEntity.currentCoverMode)
        if (refreshDataExitSearch) {
            refreshDataExitSearch = false
            fetchShelfItemsData()
        }
    }

    /**
     * Must run after initView, since the panel views are lateinit.
     */
    private fun addListener() {
        var searchView: SearchView? = null
        if (toolbar != null) {
            searchView = toolbar!!.searchView
        }
        panelDismiss.setOnClickListener { dismissMultiSelectPanel() }
        // select all works
        panelSelectAll.setOnClickListener { toggleSelection(0, true) }
        // download works
        panelDownload.setOnClickListener {
            // Bundles are left out of downloads, and the toast tells the user when the selection
            // contained any.
            val keys = adapter.selectedPositions
            if (keys.size != 0) {
                shelfManager.downloadWorks(*getSelectedWorksId(keys, true, true))
            }
            dismissMultiSelectPanel()
        }
        // move to other group
        panelGroupTo.setOnClickListener {
            adapter.selectedPositions
            val fragment = BookShelfGroupFragment()
            // Regrouping keeps bundles, because byPassBundles is false.
            fragment.worksIdList = getSelectedWorksId(adapter.selectedPositions, false, false)
            fragment.bindArgument(BookShelfGroupFragment.KEY_IN_GROUP_TO_VIEW, true)
            fragment.showAsActivity(PageOpenHelper.from(it))
            dismissMultiSelectPanel()
        }
        // delete works from shelf
        panelDelete.setOnClickListener {
            if (it == null) {
                return@setOnClickListener
            }
            val keys = adapter.selectedPositions
            val ids = getSelectedWorksId(keys, false, false)
            // In the group view a bottom sheet gets the ids and the group id. On the shelf, a
            // confirmation dialog runs the deletion in the background, where the first closure is
            // the doAsync exception handler and the second is the task.
            if (mEntity.isInGroupView) {
                val fragment = ShelfOptionBottomSheetFragment().setData(ids, mEntity.groupId)
                fragment.show(it)
                dismissMultiSelectPanel()
            } else {
                AlertDialogFragment.Builder().setMessage(
                    "确认删除？"
                ).setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                    performShowLoadingDialog(false)
                    doAsync(
                        BookShelfFragmentAddListenerClosure5x1x1(this@BookShelfFragment),
                        BookShelfFragmentAddListenerClosure5x1x2(this@BookShelfFragment, ids)
                    )
                }.setNegativeButton(R.string.dialog_button_cancel) { _, _ ->
                    nop
                }.create().show()
                // The panel closes at once, before the user answers the dialog; the deletion still
                // uses the ids captured above.
                dismissMultiSelectPanel()
            }
        }
        // clear books cache
        panelClearCache.setOnClickListener {
            // Clears the cache of the selected works, skipping bundles, without a toast.
            val keys = adapter.selectedPositions
            if (keys.size != 0) {
                shelfManager.clear(*getSelectedWorksId(keys, true, false))
            }
            dismissMultiSelectPanel()
        }
        // Opening search closes the filter panel, shows the back arrow and marks search mode.
        searchView?.onSearchClicked = {
            hideFilterPanel()
            showNavigator()
            mEntity.isInSearchMode = true
            false
        }
        // The back arrow goes through onBackPressed, so it unwinds multi-select, search and the
        // filter panel before it pops the fragment.
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Rebuilt each time the menu button opens the popup, so the check marks always match the
     * current cover mode and the entries match the current view.
     */
    private fun initOptionMenu() {
        popup.type = ListPopupWindow.Type.LARGE
        val popupItems = ArrayList<ListPopupWindow.PopupItem>()

        // Batch management is refused when there is no data or a pull-to-refresh is running; the
        // selection then starts empty, with a count of 0 in the title.
        popupItems.add(ListPopupWindow.PopupItem(R.drawable.ic_v_manage, iconVisibilityState = View.VISIBLE, title = "批量管理", hasDivider = true, listener = View.OnClickListener {
            popup.dismiss()
            // 如果是在 下拉刷新 禁止进入点击
            if (mData == null || mData!!.isEmpty() || view?.findViewById<ArkSwipeRefreshLayout>(R.id.swipe_refresh)!!.isRefreshing) {
                return@OnClickListener
            }
            showMultiSelectPanel()
            adapter.clearSelection()
            panelTitle.text = Res.getString(R.string.shelf_choose_books, adapter.selectedItemCount)
        }))

        popupItems.add(ListPopupWindow.PopupItem(R.drawable.v_check, title = "列表模式", hasDivider = false, listener = View.OnClickListener {
            popup.dismiss()
            changeCoverMode(CoverMode.LIST)
        }, iconVisibilityState = if (mEntity.currentCoverMode == CoverMode.LIST) View.VISIBLE else View.INVISIBLE))
        popupItems.add(ListPopupWindow.PopupItem(R.drawable.v_check, title = "封面模式", hasDivider = true,
                listener = View.OnClickListener {
                    popup.dismiss()
                    changeCoverMode(CoverMode.COVER)
                }, iconVisibilityState = if (mEntity.currentCoverMode == CoverMode.COVER) View.VISIBLE else View.INVISIBLE))

        // The group view offers rename, which updates the toolbar title from the result, and
        // disband, which runs a background task after confirmation. The shelf view offers reading
        // history and purchase records instead.
        if (mEntity.isInGroupView) {
            popupItems.add(ListPopupWindow.PopupItem(R.drawable.ic_action_edit, iconVisibilityState = View.VISIBLE, title = "重命名分组", textColor = R.attr.blue_black_3e4347,
                    hasDivider = true,
                    listener = View.OnClickListener {
                        EditShelfGroupFragment.Companion.editGroup(mEntity.groupId, mEntity.groupTitle)
                                .showAsActivity(PageOpenHelper.from(this).onResult {
                                    it.getStringExtra(EditShelfGroupFragment.KEY_GROUP_NAME)
                                            ?.let { toolbar?.title = it }
                                })
                        popup.dismiss()
                    }))
            popupItems.add(ListPopupWindow.PopupItem(R.drawable.ic_v_disband, iconVisibilityState = View.VISIBLE, title = "解散分组",
                    hasDivider = true,
                    listener = View.OnClickListener {
                        AlertDialogFragment.Builder().setMessage(R.string.dismiss_group_hint)
                                .setPositiveButton(R.string.dialog_button_ok) { _, _ ->
                                    doAsync(task = BookShelfFragmentInitOptionMenuClosure5x1x1(this@BookShelfFragment))
                                }
                                .setNegativeButton(R.string.dialog_button_cancel) { _, _ ->
                                    nop
                                }.create().show()
                        popup.dismiss()
                    }))
        } else {
            popupItems.add(ListPopupWindow.PopupItem(R.drawable.ic_a_history, iconVisibilityState = View.VISIBLE, title = Res.getString(R.string.title_widget_reading_history),
                    hasDivider = true,
                    listener = View.OnClickListener {
                        ReadingHistoryTabFragment().showAsActivity(this)
                        popup.dismiss()
                    }))
            // The purchase entry has an id so that onVisibleToUser can find its view and point the
            // guide at it.
            popupItems.add(ListPopupWindow.PopupItem(R.drawable.ic_purchase, iconVisibilityState = View.VISIBLE, title = "购买记录",
                    hasDivider = false,
                    textColor = R.attr.blue_black_3e4347, id = R.id.shelf_menu_purchase_history,
                    listener = View.OnClickListener {
                        PurchaseRecordFragment().showAsActivity(this)
                        popup.dismiss()
                    }))
        }

        popup.setDataList(popupItems)
    }

    /**
     * Runs only while a guide manager exists and the purchase-history guide has not been shown
     * yet. The page is blocked, the popup opens under the toolbar without animation, and after 200
     * ms the guide points at the menu button and the purchase entry before the page is unblocked.
     */
    fun onVisibleToUser() {
        val manager = guidePageManager
        if (manager?.hasGuidePageShowed("shelf_purchase_history1") == false) {
            blockPage()
            customMenuBtn?.post {
                popup.animationStyle = 0
                popup.showOnAnchor(toolbar!!, RelativePopupWindow.VerticalPosition.BELOW, RelativePopupWindow.HorizontalPosition.RIGHT)
                postDelayed({
                    val guidePageManager = GuidePageManager(requireActivity())
                    guidePageManager.shoShelfFragmentPageGuide(
                            customMenuBtn!!, popup.getItemById(R.id.shelf_menu_purchase_history),
                            BookShelfFragmentOnVisibleToUserClosure1x1x1(this@BookShelfFragment)
                    )
                    unBlockPage()
                }, 200)
            }
        }
    }

    /**
     * Empty text returns at once and leaves the current list unchanged. Otherwise the search runs
     * in the background and loads every result at once. On failure the message is shown as a toast
     * and the loading dialog is dismissed.
     */
    private fun startQuery(queryText: String?): Boolean {

        if (TextUtils.isEmpty(queryText)) {
            return true
        }
        showLoadingDialogImmediately()

        doAsync(exceptionHandler = { e: Throwable ->
            ToastUtils.showToast(e.message)
            dismissLoadingDialog()
        }) {
            currentQuery = queryText
            val data = shelfManager.search(queryText!!).loadAll()
            // Group and recommend items are left out. In search mode resetHeader is false, so no
            // header is built. Because filterCheckedItem keeps its default of false here, the null
            // branch is not taken.
            if (wrapperDataToItem(data, null, !mEntity.isInSearchMode, recommendData = null) == null) {
                return@doAsync
            }
            uiThread(BookShelfFragmentStartQueryClosure2x1(this@BookShelfFragment, data))
        }
        return true
    }

    /**
     * Maps adapter positions to works ids; positions that are not book items, or items without
     * works, are skipped. With byPassBundles, bundle works are left out and noted. Example: works
     * 5 (a bundle) and 7 selected with bypass give [7] and the bundle toast.
     */
    private fun getSelectedWorksId(positions: List<Int>, byPassBundles: Boolean, showDownloadToast: Boolean): IntArray {
        val result = ArrayList<Int>()
        var containBundle = false
        for (i in positions) {
            val item = adapter.getItem(i) as? AbstractShelfBookItem<*>
            val shelfItemWorkId = item?.getItem()?.works?.id
            if (shelfItemWorkId != null) {
                if (!byPassBundles || item.getItem()?.works?.is_bundle == false) {
                    result.add(shelfItemWorkId)
                } else {
                    containBundle = true
                }
            }
        }

        if (showDownloadToast) {
            ToastUtils.showToast(
                if (containBundle) {
                    R.string.list_download_hint_with_bundle
                } else {
                    R.string.list_download_hint
                }
            )
        }

        return result.toIntArray()
    }

    /**
     * The custom menu holds a single action view; its click handling is set up in
     * onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.custom, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val customMenuItem = menu.findItem(R.id._action_toolbar_custom)
        customMenuBtn = customMenuItem?.actionView
        // In search mode the button leaves search. Otherwise it rebuilds the menu, closes the
        // filter panel and shows the popup with the default animation after the button is laid
        // out.
        customMenuBtn?.also {
            it.setOnClickListener {
                if (mEntity.isInSearchMode) {
                    exitSearchMode()
                } else {
                    // 定义菜单内容， 地位，以及点击事件
                    initOptionMenu()
                    hideFilterPanel()
                    // 默认动画式样
                    popup.animationStyle = -1
                    it?.post {
                        popup.showOnAnchor(it, RelativePopupWindow.VerticalPosition.BELOW, RelativePopupWindow.HorizontalPosition.RIGHT, -15.dp, 0)
                    }
                }
            }
        }
    }

    /**
     * The local findViewById dereferences view with !!, so this only works once onCreateView has
     * returned, which onViewCreated guarantees.
     */
    private fun initView() {
        popup = ListPopupWindow(requireActivity())
        popup.width = dip(180)
        initOptionMenu()

        fun findViewById(id: Int): View {
            return view!!.findViewById(id)
        }

        mRecyclerView = findViewById(R.id.book_shelf_recycler_view) as RecyclerView

        panelTop = findViewById(R.id.book_shelf_top_multi_select_panel)
        panelBottom = findViewById(R.id.book_shelf_bottom_multi_select_panel)

        panelDismiss = findViewById(R.id.top_panel_dismiss)
        panelTitle = findViewById(R.id.top_panel_title) as TextView
        panelSelectAll = findViewById(R.id.top_panel_option) as TextView

        panelDownload = findViewById(R.id.bottom_panel_download) as TextView
        panelGroupTo = findViewById(R.id.bottom_panel_group_to) as TextView
        panelDelete = findViewById(R.id.bottom_panel_delete) as TextView
        panelClearCache = findViewById(R.id.bottom_panel_clear_cache) as TextView

        dataEmptyView = findViewById(R.id.book_shelf_empty_view)
        dataEmptyView.findViewById<TextView>(R.id.shelf_empty_jump).setOnClickListener(BookShelfFragmentInitViewClosure)
        filterEmptyView = findViewById(R.id.book_shelf_filter_empty_view)

        val context = context
        mLayoutManager = GridLayoutManager(context, mEntity.spanCount, GridLayoutManager.VERTICAL, false)
        // 计算 item span size
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                when (adapter.getItemViewType(position)) {
                    R.layout.shelf_list_item_header, R.layout.shelf_list_item_group, R.layout.shelf_list_item_recommend,
                    R.layout.shelf_list_item_words_sales_chart -> return mEntity.spanCount
                    else -> return 1
                }
            }
        }
        mRecyclerView?.setLayoutManager(mLayoutManager)
        // Starts with no items; wrapperDataToItem fills it later. Sticky headers rely on the
        // header item linked as mHeader on each works item.
        adapter = BookShelfAdapter(null, this)
        adapter.setDisplayHeadersAtStartUp(true)
        adapter.setStickyHeaders(true)
        adapter.mode = SelectableAdapter.Mode.IDLE
        adapter.setAnimateToLimit(6)
        mRecyclerView?.setAdapter(adapter)

        val trackingDelegate = WidgetItemTrackingDelegate()
        trackingDelegate.attach(mRecyclerView)
        view?.findViewById<ShelfFilterPanel>(R.id.filter_panel)?.setContainer(this)
        view?.findViewById<ShelfFilterPanel>(R.id.filter_panel)?.onConfirm = { hideFilterPanel() }

        // Calls onLoadMore when the user scrolls to within 1 item of the end.
        LoadMoreDelegate(this)
                .setThreshold(1)
                .attach(mRecyclerView!!)



        view?.findViewById<ArkSwipeRefreshLayout>(R.id.swipe_refresh)?.apply {
            setOnRefreshListener { this@BookShelfFragment.onRefresh() }
            setProgressBackgroundColorSchemeColor(getThemedColor(R.attr.white_ffffff))
            setColorSchemeColors(Res.getColor(R.color.blue_n), Res.getColor(R.color.green_n))
        }
    }

    /**
     * Persists the mode, updates the layout manager's span count and rebuilds the items from mData
     * without reloading.
     */
    private fun changeCoverMode(mode: CoverMode) {
        mEntity.currentCoverMode = mode
        setPrefCoverMode(mEntity.isInGroupView)
        mLayoutManager.spanCount = mEntity.spanCount
        wrapperDataToItem()
    }

    private fun onRefresh() {
        refreshData()
    }

    /**
     * While multi-select is active, a pull only stops the spinner so that the selection is not
     * lost. A pending search query is re-run instead of a shelf reload.
     */
    private fun refreshData() {
        if (mEntity.isInMultiSelectMode) {
            performDismissLoadingDialog()
            return
        }
        if (!TextUtils.isEmpty(currentQuery)) {
            startQuery(currentQuery)
            return
        }
        worksLister.reset()
        fetchShelfItemsData()
        refreshRecommendData(true)
    }

    /**
     * Shows downloaded works from local storage right away, with the header count taken from their
     * list size. The first argument is the doAsync exception handler.
     */
    private fun fetchLocalData() {
        doAsync(BookShelfFragmentFetchLocalDataClosure) {
            // 查找 本地缓存 数据
            val downWorks = shelfManager.filterDownloadedWork(null, false)
            wrapperDataToItem(downWorks, withHeaderTitle = true, worksUpdate = true)
            localDataFetched = true
        }
    }

    /**
     * Narrows the current mData to downloaded works and tags each with the current data filter
     * through saveFilter before rebuilding with a size-based header title.
     */
    internal fun filterDownloadedWorksWithCurrentData() {
        performShowLoadingDialog(true)
        doAsync {
            val terrorWorks = shelfManager.filterDownloadedWork(mData ?: listOf())
                    .map { datum ->
                        datum.saveFilter(getCurrentFilter()?.dataFilter)
                        datum
                    }
            wrapperDataToItem(terrorWorks, withHeaderTitle = true)
            uiThread(BookShelfFragmentFilterDownloadedWorksWithCurrentDataClosure1x1(this@BookShelfFragment))
        }
    }

    /**
     * With reloadLoaded, the reload fetches as many items as the old lister had loaded, but only
     * when that count is at least 20. Example: after scrolling to 60 works,
     * fetchShelfItemsData(true) loads 60 instead of restarting at the first page. The count is
     * read before resetLister replaces the lister.
     */
    internal fun fetchShelfItemsData(reloadLoaded: Boolean = false) {
        runOnUiThreadSafe { performShowLoadingDialog(false) }
        doAsync(exceptionHandler = {
            ToastUtils.showToast(it)
            runOnUiThreadSafe { performDismissLoadingDialog() }
        }) {
            val data = AtomicReference<List<ShelfItem>?>()
            try {
                val limit = worksLister.loadedCount
                resetLister()
                // The downloaded-only path filters through the lister locally and passes whether a
                // group is open.
                if (mEntity.checkedDownloaded) {
                    data.set(shelfManager.filterDownloadedWork(worksLister, mEntity.groupId != -1))
                } else {
                    worksLister.reset()
                    if (limit >= 20 && reloadLoaded) {
                        worksLister.setLimit(limit)
                    }
                    data.set(worksLister.loadMore())
                }
            } catch (e: DataLoadException) {
                Logger.e(e)
                CrashHelper.postCaughtException(e)
                ToastUtils.showToast(e)
                data.set(ShelfManager.filterDownloadedWork(null, false))
                mEntity.checkedDownloaded = true
            }
            // filterCheckedItem makes the result null if the current filter changed while loading;
            // worksUpdate is false, so the adapter is left to the UI-thread closure.
            val item = wrapperDataToItem(data.get(), filterCheckedItem = true, worksUpdate = false)
            uiThread(BookShelfFragmentFetchShelfItemsDataClosure3x1(this@BookShelfFragment, data, item))
        }
    }

    /**
     * While the filter-empty view shows, the RecyclerView wraps its content so that the view below
     * it has room.
     */
    internal fun showFilterEmptyView(show: Boolean) {
        mRecyclerView?.layoutParams?.height = if (show) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        mRecyclerView?.requestLayout()
        filterEmptyView.showIf(show)
    }

    /**
     * Builds the group item from the lister's first group and total count. A DataLoadException is
     * ignored and passes a null item on; other exceptions go to the handler on the activity's UI
     * thread.
     */
    internal fun updateGroupItem() {
        doAsync(exceptionHandler = {
            activity?.runOnUiThread(BookShelfFragmentUpdateGroupItemInvokeInlinedOnFragmentUiThreadClosure1x1(this@BookShelfFragment))
        }) {
            val newGroupItem = AtomicReference<ShelfGroupListItem?>()
            try {
                val groupLister = shelfManager.getGroupLister()
                val defaultItem = groupLister.firstItem
                val totalCount = groupLister.totalCount
                if (defaultItem != null) {
                    newGroupItem.set(ShelfGroupListItem(defaultItem, BookShelfFragmentUpdateGroupItemClosure2x1(this@BookShelfFragment)))
                    newGroupItem.get()!!.totalCount = totalCount
                }
            } catch (ignore: DataLoadException) {
            }
            uiThread(BookShelfFragmentUpdateGroupItemClosure2x2(newGroupItem, this@BookShelfFragment))
        }
    }

    /**
     * Removes every adapter item of the same view type, not only this instance.
     */
    internal fun removeItem(data: AbstractShelfBookItem<*>?) {
        if (data != null) {
            adapter.removeItemsOfType(data.itemViewType)
        }
    }

    /**
     * Recommendations are not shown inside a group. The refresh runs in a background closure, with
     * failures handled on the activity's UI thread.
     */
    private fun refreshRecommendData(refreshCache: Boolean) {

        if (mEntity.isInGroupView) {
            return
        }

        doAsync(exceptionHandler = {
            activity?.runOnUiThread(BookShelfFragmentRefreshRecommendDataInvokeInlinedOnFragmentUiThreadClosure1x1(this@BookShelfFragment))
        }, task = BookShelfFragmentRefreshRecommendDataClosure2(refreshCache, this))

    }

    /**
     * When no item of this view type or class exists yet, the item is inserted before the first
     * Sortable with a higher priority. Example: with priorities 1 and 3 present, priority 2 goes
     * before the 3. If none is higher, the position past the last item is used. An existing item
     * is updated in place, and the whole list is then redrawn.
     */
    internal fun insertOrUpdateItem(data: AbstractShelfBookItem<out FlexibleViewHolder>) {
        if (adapter.getItemCountOfTypes(data.getItemViewType()) <= 0) {
            // filter same item
            val dupNotItems = adapter.currentItems.filter { item -> item::class.java == data::class.java }
            // no item of this class yet: insert it by priority
            if (dupNotItems.isEmpty()) {
                // below priorities data cannot be displayed in filter situation
                if (data.getPriority() < 2 && filterShowing) {
                    return
                }
                var i = adapter.itemCount + 1
                val index = adapter.currentItems.indexOfFirst { item -> item is Sortable && item.getPriority() > data.getPriority() }
                if (index >= 0) {
                    i = index
                }
                adapter.addItem(i, data)
            } else {
                adapter.updateItem(adapter.getCardinalPositionOf(data), data, null)
            }
        } else {
            adapter.updateItem(adapter.getCardinalPositionOf(data), data, null)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds the adapter list in a fixed order: recommend, group, header and works items. It is
     * called from background threads, so adapter updates are posted to the UI thread. With
     * worksUpdate false the caller applies the returned list. It returns null only when
     * filterCheckedItem is set and the current filter is missing or differs from an item's stored
     * filter.
     */
    internal fun wrapperDataToItem(originData: List<ShelfItem>? = mData, groupItem: ShelfGroupListItem? = mGroupItem,
                                  resetHeader: Boolean = true, withHeaderTitle: Boolean = false,
                                  recommendData: ShelfRecommendListItem? = mRecommendItem, filterCheckedItem: Boolean = false,
                                  worksUpdate: Boolean = true): List<AbstractFlexibleItem<*>>? {
        val listItemList = LinkedList<AbstractFlexibleItem<*>>()
        if (recommendData != null && !filterShowing) {
            // The recommend item gets a bottom margin only when no group item follows it.
            recommendData.hasBottomMargin = groupItem == null
            listItemList.add(recommendData)
        }

        if (groupItem != null && !filterShowing) {
            listItemList.add(groupItem)
        }
        var headerData: ShelfHeaderListItem? = null

        if (resetHeader) {
            headerData = ShelfHeaderListItem()
            headerData.id = "header"

            headerData.filterContainer = this
            // The header counts the lister's total unless the downloaded-only view is on, in which
            // case it counts the list size. Example: a total of 42 gives "42" plus the unit, and a
            // negative total gives an empty title. withHeaderTitle always uses the list size.
            var totalCount = 0
            if (!mEntity.checkedDownloaded) {
                totalCount = worksLister.totalCount
            } else if (originData != null) {
                totalCount = originData.size
            }
            headerData.title = if (totalCount >= 0) "$totalCount 部" else ""
            if (withHeaderTitle) {
                headerData.title = originData?.size.toString() + " 部"
            }
            headerData.isInGroupView = mEntity.isInGroupView
            headerData.checkedDownloaded = mEntity.checkedDownloaded
            headerData.checkedGrouped = mEntity.checkedGrouped
            headerData.filterOpened = filterShowing
            headerData.filterCount = mEntity.filterCount
            // Toggling downloaded reloads the shelf, toggling grouped only records the flag, and
            // the filter button opens or closes the panel.
            headerData.listener = object : ShelfHeaderListItem.CheckChangedListener {
                override fun onDownloadChanged(isChecked: Boolean) {
                    mEntity.checkedDownloaded = isChecked
                    fetchShelfItemsData()
                }

                override fun onGroupedChanged(isChecked: Boolean) {
                    mEntity.checkedGrouped = isChecked
                }

                override fun onFilterClicked() {
                    if (!filterShowing) {
                        showFilterPanel()
                    } else {
                        hideFilterPanel()
                    }
                }
            }
            // no works to carry the header and not in multi select mode: add the header on its own
            if ((originData == null || originData.isEmpty()) && !mEntity.isInMultiSelectMode) {
                listItemList.add(headerData)
            }
        }
        if (originData != null && !originData.isEmpty()) {
            for (datum in originData) {
                Logger.d("data filter is " + datum.getFilter() + "," + DataFilter.fromUri(getCurrentFilter()?.toUri()))
                // A stale result is dropped before anything reaches the adapter, because the
                // return happens ahead of the update.
                if (filterCheckedItem && getCurrentFilter()?.dataFilter?.checkEquals(datum.getFilter()) != true) {
                    return null
                }
                val listItem = ShelfWorksListItem(datum)
                listItem.coverMode = if (mEntity.currentCoverMode == CoverMode.COVER) CoverMode.COVER else CoverMode.LIST
                // share parent item
                listItem.mHeader = headerData
                listItemList.add(listItem)
                val works = datum.works
                if (works != null) {
                    // Ready state and download progress are refreshed from WorksData while still
                    // off the UI thread.
                    val data = WorksData.Companion.get(works.id, true)
                    datum.isWorksReady = data.isReady
                    datum.worksDownloadProgress = data.displayDownloadProgress
                }
            }
            if (worksUpdate) {
                runOnUiThreadSafe { adapter.updateDataSet(listItemList.toMutableList<IFlexible<*>>()) }
            }
            return listItemList
        } else {
            if (worksUpdate) {
                runOnUiThreadSafe { adapter.updateDataSet(listItemList.toMutableList<IFlexible<*>>()) }
            }
            return listItemList
        }
    }

    /**
     * filterShowing is set before the rebuild, so the recommend and group items drop out. The
     * works already in the adapter are reused without a reload, and pull-to-refresh is disabled
     * while the panel is open.
     */
    private fun showFilterPanel() {

        filterShowing = true
        // rebuild the list without the group and recommend items
        wrapperDataToItem(getShelfItemsInAdapter(), null, true, recommendData = null)

        view?.findViewById<ArkSwipeRefreshLayout>(R.id.swipe_refresh)!!.isEnabled = false

        // After the delay (0 in the group view, 500 ms otherwise) the list scrolls to the top, a
        // snapshot of the list header is shown over it and hidden 500 ms later if the panel is
        // still open, and the panel opens.
        val delay = if (mEntity.isInGroupView) 0L else 500L
        view?.findViewById<ShelfFilterPanel>(R.id.filter_panel)?.postDelayed({
            mRecyclerView?.smoothScrollToPosition(0)
            view?.findViewById<ImageView>(R.id.list_header_mask)?.also {
                it.setImageBitmap(listHeaderMaskBitmap)
                it.visible()
                it.postDelayed({
                    if (filterShowing) {
                        it.gone()
                    }
                }, 500)
            }

            view?.findViewById<ShelfFilterPanel>(R.id.filter_panel)?.showPanel()
        }, delay)
    }

    /**
     * Does nothing if the panel is missing or not visible, so repeated calls have no effect. The
     * list is rebuilt with group and recommend items 500 ms after the panel starts hiding, and the
     * mask is hidden only if the panel was not reopened meanwhile.
     */
    internal fun hideFilterPanel() {
        val panel = view?.findViewById<ShelfFilterPanel>(R.id.filter_panel)
        if (panel == null || panel.getVisibility() != View.VISIBLE) {
            return
        }
        filterShowing = false
        view?.findViewById<ImageView>(R.id.list_header_mask)?.visible()

        view?.findViewById<ArkSwipeRefreshLayout>(R.id.swipe_refresh)!!.isEnabled = true

        panel.hidePanel()
        panel.postDelayed({
            wrapperDataToItem(getShelfItemsInAdapter(), mGroupItem, true, recommendData = mRecommendItem)
            if (!filterShowing) {
                view?.findViewById<ImageView>(R.id.list_header_mask)?.gone()
            }
        }, 500)
    }

    /**
     * Draws the header container into a new ARGB_8888 bitmap of its own size, or returns null if
     * it is not found. Bitmap.createBitmap throws for a zero width or height, so the header must
     * already be laid out.
     */
    private val listHeaderMaskBitmap: Bitmap?
        get() {
            val vp = mRecyclerView?.parent as? ViewGroup
            vp?.findViewById<View>(R.id.shelf_book_list_header_container)?.apply {
                val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
                this.draw(Canvas(bitmap))
                return bitmap
            }
            return null
        }

    /**
     * Only works items, in adapter order; recommend, group, header and footer items are skipped.
     */
    private fun getShelfItemsInAdapter(): List<ShelfItem> {
        return adapter.currentItems.filterIsInstance<ShelfWorksListItem>().map { it.shelfItem }
    }

    /**
     * One main-thread subscriber for every event, dispatched by type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when(event) {
            is ShelfItemsChangedEvent ->{
                // reloadLoaded keeps as many items loaded as before, so the list does not shrink
                // back to the first page.
                fetchShelfItemsData(true)
                refreshRecommendData(false)
            }
            is ShelfItemsMarkEvent -> {
                postDelayed({fetchShelfItemsData(true)}, 500)
            }
            is ShelfRecommendSettingChangedEvent -> {
                refreshRecommendData(true)
                // Re-runs tracking on the child whose index equals the recommend item's adapter
                // position.
                val index = adapter.currentItems.indexOfFirst { it is ShelfRecommendListItem }
                AnalysisUtils.traverseTrackingViewTree(mRecyclerView?.getChildAt(index))
            }
            is LoggedInEvent, is PurchasedEvent -> fetchShelfItemsData()
            is ShelfGroupsChangedEvent -> {
                // Group deletions are ignored while a group is open.
                if (event.action == ArkAction.DELETION && mEntity.isInGroupView) {
                    return
                }
                updateGroupItem()
                // A full reload happens only when the grouped check is on; otherwise only the
                // group item is refreshed.
                if (mEntity.checkedGrouped) {
                    fetchShelfItemsData(true)
                }
            }
            is ShelfRecommendChangedEvent -> {
                refreshRecommendData(false)
            }
            is DownloadStatusChangedEvent -> {
                doAsync {
                    // The throwaway item carries only the works id and serves as the key for
                    // getGlobalPositionOf, which finds the adapter entry equal to it. That entry's
                    // ready state and progress are then refreshed from WorksData.
                    val tempWorksListItem = ShelfWorksListItem(
                        ShelfItem().apply { works = ShelfItemWork().apply { id = event.worksId } }
                    )
                    val bindingItem = adapter.getItem(adapter.getGlobalPositionOf(tempWorksListItem)) as AbstractFlexibleItem<*>?
                    if (bindingItem is ShelfWorksListItem) {
                        val data = WorksData.get(event.worksId)
                        bindingItem.shelfItem.isWorksReady = data.isReady
                        bindingItem.shelfItem.worksDownloadProgress = data.displayDownloadProgress
                    }
                    supportFragmentUiThread(BookShelfFragmentOnEventMainThreadClosure2x1(bindingItem, this@BookShelfFragment, event))
                }
            }
            is WorksClosedEvent -> {
                // 搜索进入的 作品关闭 退出搜索时更新
                if (mEntity.isInSearchMode) {
                    // While searching, the reload is deferred until exitSearchMode.
                    refreshDataExitSearch = true
                    return
                }
                postDelayed({
                    // Looks the works up in mData after 50 ms; if it is not there, nothing
                    // happens.
                    val item = mData?.firstOrNull { event.worksId == it.works?.id } ?: return@postDelayed
                    doAsync(task = BookShelfFragmentOnEventMainThreadClosure3x2x1(item, event, this@BookShelfFragment))
                }, 50)
            }
            is PackageDownloadFinishedEvent -> {
                doAsync {
                    val tempWorksListItem = ShelfWorksListItem(
                        ShelfItem().apply { works = ShelfItemWork().apply { id = event.worksId } }
                    )
                    val bindingItem = adapter.getItem(adapter.getGlobalPositionOf(tempWorksListItem)) as AbstractFlexibleItem<*>?
                    if (bindingItem is ShelfWorksListItem) {
                        val data = WorksData.get(event.worksId)
                        // A finished package marks the works as not ready and takes its progress
                        // from WorksData; the UI update is only posted if the works is in the
                        // adapter.
                        bindingItem.shelfItem.isWorksReady = false
                        bindingItem.shelfItem.worksDownloadProgress = data.displayDownloadProgress
                    }
                    if (bindingItem != null) {
                        supportFragmentUiThread(BookShelfFragmentOnEventMainThreadClosure4x1(this@BookShelfFragment, bindingItem, event))
                    }
                }

            }
            is HomeTabSwitchEvent -> {
                // The check_download payload switches to the downloaded-only view. If a header
                // exists it is updated, the lister's filter is cleared and the shelf refreshed.
                // Every back-stack entry is then popped.
                if (event.clazz == BookShelfFragment::class.java) {
                    if (event.payload == "check_download") {
                        mEntity.checkedDownloaded = true
                        if (!adapter.headerItems.isEmpty()) {
                            val item = adapter.headerItems[0]  as ShelfHeaderListItem
                            item.checkedDownloaded = true
                            adapter.updateItem(item)
                            mEntity.checkedDownloaded = true
                            worksLister.filter(null)
                            worksLister.reset()
                            refreshData()

                        }
                        if (fragmentManager != null) {
                            while (requireFragmentManager().backStackEntryCount > 0) {
                                requireFragmentManager().popBackStackImmediate()
                            }
                        }
                    }
                }

            }
            is TabFragmentSwitchEvent -> {
                // Recommendations refresh only when the last selected tab stored in preferences is
                // the bookshelf.
                val lastTab = Pref.ofApp().getString("key_last_selected_tab_name")
                if (lastTab == HomeTabManager.TAB.BOOKSHELF.tabName) {
                    refreshRecommendData(false)
                }

            }
            is ShelfReplaceEvent -> {
                val target = event.targetFrag
                when (target) {
                    ShelfReplaceEvent.Target.GROUP -> {
                        // Opens the group given by the payload, which must be an Int or the cast
                        // throws. No title argument is passed, so the group title starts empty.
                        BookShelfFragment().bindArgument(BookShelfFragment.KEY_IN_GROUP_VIEW, true)
                            .bindArgument(KEY_GROUP_ID, event.payload as Int)
                            .also {
                                replaceFragment(it)
                            }
                    }
                    else -> {
                    }
                }

            }
            is WorkCacheDeletedEvent -> {
                doAsync {
                    // A deleted cache leaves the works not ready with progress 0.
                    val tempWorksListItem = ShelfWorksListItem(
                        ShelfItem().apply { works = ShelfItemWork().apply { id = event.worksId } }
                    )
                    val bindingItem = adapter.getItem(adapter.getGlobalPositionOf(tempWorksListItem)) as AbstractFlexibleItem<*>?
                    if (bindingItem is ShelfWorksListItem) {
                        WorksData.get(event.worksId)
                        bindingItem.shelfItem.isWorksReady = false
                        bindingItem.shelfItem.worksDownloadProgress = 0
                    }
                    supportFragmentUiThread(BookShelfFragmentOnEventMainThreadClosure5x1(bindingItem, this@BookShelfFragment))
                }

            }
        }
    }

    /**
     * Removes the ids, narrowed from Long to Int, from the shelf, logs any failure while looking
     * each id up afterwards, and shows the success toast. A DataLoadException from the removal
     * reaches the caller.
     */
    @Throws(DataLoadException::class)
    private fun removeBooksFromShelf(vararg ids: Long) {
        ShelfManager.removeFromShelf(*ids.map { it.toInt() }.toIntArray())

        for (id in ids) {
            try {
                val group = ShelfManager.get(id.toInt())
            } catch (ex: Exception) {
                Logger.e(ex)
            }

        }
        success(R.string.toast_general_delete_success)
    }


    /**
     * The check runs in a background closure. Only an expired access token is handled: it is
     * logged, app_token_valid is set to false and the user is offered login. Other exceptions are
     * dropped.
     */
    private fun checkTokenValidation() {
        doAsync(exceptionHandler = { it: Throwable ->
            if (it is AccessTokenExpiredException) {
                Logger.ec(it)
                Pref.ofApp().set("app_token_valid", false)
                AlertDialogFragment.Builder().setMessage(
                        str(R.string.error_access_token_expired)
                ).setPositiveButton(R.string.dialog_button_login) { _, _ ->
                    LoginDelegate.builder().build().performLogin(this)
                }.setNegativeButton(R.string.dialog_button_cancel) {
                    _, _ -> nop
                }
                        .create().show()
            }
        }, task = BookShelfFragmentCheckTokenValidationClosure2)
    }

    /**
     * Outside multi-select, or with no position, the clicked view's id decides the action: a book
     * opens, and a group replaces this fragment with a group view carrying its id and name. In
     * multi-select the item's selection is toggled. The method always returns false.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {

        if (view == null) {
            return false
        }

        if (!mEntity.isInMultiSelectMode || position == RecyclerView.NO_POSITION) {
            when (view.id) {
                R.id.shelf_book_list_mode_layout -> bookClicked(view, position)
                R.id.shelf_book_group_layout -> {
                    val item = adapter.getItem(position) as ShelfGroupListItem
                    val id = item.group.id
                    val title = item.group.name
                    BookShelfFragment().bindArgument(KEY_IN_GROUP_VIEW, true)
                            .bindArgument(KEY_GROUP_ID, id)
                            .bindArgument(KEY_GROUP_TITLE, title).also {
                                replaceFragment(it)
                            }
                }
            }
        } else {
            toggleSelection(position, false)
        }
        return false
    }

    /**
     * The dialog content combines a fixed line with the title, or with an empty string when the
     * title is null.
     */
    private fun rallyAlert(title: String?) {
        HintInfoDialogFragment().setTitle("作品暂不可阅读")
                .setContent(StringUtilsKt.formatMsgs(arrayListOf("该作品为长篇拉力赛参赛作品，暂未开放更新。", title ?: ""), 5f))
                .show()
    }

    /**
     * Checks run in this order: rally pre-profile, pre-include profile, then accessible works,
     * where a bundle opens its profile and anything else opens the reader. Inaccessible works
     * offer to delete their cache. Items without works are ignored.
     */
    private fun bookClicked(view: View, position: Int) {
        val item = adapter.getItem(position) as AbstractShelfBookItem<*>
        val works = item.getItem()?.works ?: return
        if (works.rally?.show_pre_profile == true) {
            ProfileActivity().from(view).openColumnPreRallyProfile(works.id)
        } else if (works.isPreIncludeWorks()) {
            ProfileActivity().from(view).openColumnPreIncludeProfile(works.id)
        } else if (works.is_accessible) {
            if (works.is_bundle) {
                val baseWorks = BaseWorks(works.id, works.title, works.coverUrl, works.identities, works.root_kind, true)
                ProfileActivity().from(view).open(baseWorks)
            } else {
                ReadButtonDelegate.onClick(works.id, works.identities, view, false)
            }
        } else {
            val finalWork = works
            AlertDialogFragment.Builder().setMessage(R.string.works_not_saleable_not_downloaded)
                    .setPositiveButton(R.string.dialog_button_ok) { _, _ -> ShelfManager.deleteWorkCache(finalWork.id) }
                    .create().show()
        }
    }

    /**
     * A long press during a refresh is ignored. Entering multi-select can remove the group and
     * recommend items above the pressed one, so the position is shifted by the number removed.
     * Example: a press at 5 with both above it shrinks the list by 2 and toggles position 3.
     */
    override fun onItemLongClick(position: Int) {
        if (!mEntity.isInMultiSelectMode) {
            // 刷新时 禁止长按
            if (view?.findViewById<ArkSwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing == true) {
                return
            }
            val oriSize = adapter.currentItems.size

            showMultiSelectPanel()
            panelTitle.text = Res.getString(R.string.shelf_choose_books, adapter.selectedItemCount)
            if (position >= 0) {
                toggleSelection(position - (oriSize - adapter.currentItems.size), false)
            }
        }
    }

    /**
     * Outside search, the group, recommend and header items are taken out of the list. The mode is
     * announced over EventBus with TabEvent(true).
     */
    private fun showMultiSelectPanel() {
        panelTop.visible()
        panelBottom.visible()
        toolbar?.invisible()
        mEntity.isInMultiSelectMode = true
        adapter.mode = SelectableAdapter.Mode.MULTI
        if (!mEntity.isInSearchMode) {
            hideToolBarAndTitle()
        }
        adapter.notifyDataSetChanged()
        EventBusUtils.post(TabEvent(true))
    }

    /**
     * Each item is removed only if it is currently in the adapter, where a negative position means
     * absent.
     */
    private fun hideToolBarAndTitle() {
        // hide
        var position = adapter.getGlobalPositionOf(mGroupItem)
        if (position >= 0) {
            adapter.removeItem(position)
        }
        position = adapter.getGlobalPositionOf(mRecommendItem)
        if (position >= 0) {
            adapter.removeItem(position)
        }
        adapter.hideAllHeaders()
    }

    /**
     * Outside the group view, the recommend and group items are put back in priority order through
     * insertOrUpdateItem, and then headers are shown again.
     */
    private fun showToolBarAndTitle() {
        // show
        if (mRecommendItem != null && !mEntity.isInGroupView) {
            insertOrUpdateItem(mRecommendItem as AbstractShelfBookItem<out FlexibleViewHolder>)
        }
        if (mGroupItem != null && !mEntity.isInGroupView) {
            insertOrUpdateItem(mGroupItem as AbstractShelfBookItem<out FlexibleViewHolder>)
        }
        adapter.showAllHeaders()
    }

    /**
     * Undoes showMultiSelectPanel: panels hidden, toolbar shown, selection cleared, idle mode,
     * items restored and TabEvent(false) posted.
     */
    private fun dismissMultiSelectPanel() {
        panelTop.gone()
        panelBottom.gone()
        toolbar?.visible()
        mEntity.isInMultiSelectMode = false
        adapter.mode = SelectableAdapter.Mode.IDLE
        adapter.clearSelection()
        showToolBarAndTitle()
        adapter.notifyDataSetChanged()
        EventBusUtils.post(TabEvent(false))
    }

    /**
     * A single toggle rebinds only that row, with a selection payload. Select-all clears the
     * selection when every works item is already selected and selects all otherwise. Example: 10
     * works with 10 selected clears, and with 7 selected selects all.
     */
    private fun toggleSelection(position: Int, all: Boolean) {
        if (!all) {
            adapter.toggleSelection(position)
            adapter.notifyItemChanged(position, "payload_selection")
        } else {
            if (adapter.selectedItemCount == getShelfItemsInAdapter().size) {
                adapter.clearSelection()
            } else {
                adapter.selectAll()
            }
            adapter.notifyDataSetChanged()
        }
        val selectedItemCount = adapter.selectedItemCount
        panelTitle.text = Res.getString(R.string.shelf_choose_books, selectedItemCount)
    }

    /**
     * Back is handled in this order: leave multi-select, leave search, close the filter panel,
     * then pop a fragment. If popping throws, it reports not handled.
     */
    override fun handleBackPressed(): Boolean {
        // 返回键 在 批量管理

        if (mEntity.isInMultiSelectMode) {
            mEntity.isInMultiSelectMode = false
            dismissMultiSelectPanel()
            return true
        }
        // 返回键时，若当前在搜索模式中，则先退出搜索模式。
        if (toolbar?.searchView?.searching == true) {
            exitSearchMode()
            return true
        }
        // 过滤器 是否被开启
        val panel = view?.findViewById<ShelfFilterPanel>(R.id.filter_panel)
        if (panel != null && panel.getVisibility() == View.VISIBLE) {
            hideFilterPanel()
            return true
        }

        try {
            return BackPressedDelegate.popFragment(requireFragmentManager())
        } catch (e: Exception) {

        }
        return false
    }

    /**
     * The handled result is dropped here.
     */
    override fun onBackPressed() {
        handleBackPressed()
    }

    /**
     * Loading is shown with the pull-to-refresh spinner instead of a dialog.
     */
    override fun performShowLoadingDialog(blockPage: Boolean) {
        view?.findViewById<ArkSwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = true
    }

    override fun performDismissLoadingDialog() {
        view?.findViewById<ArkSwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
    }

    /**
     * Runs tracking over the whole fragment view when the page is exposed.
     */
    override fun onExpose() {
        AnalysisUtils.traverseTrackingViewTree(view)
    }

    /**
     * A group view reports the folder detail page with its group id; the shelf reports the plain
     * shelf page.
     */
    override fun getPageInfo(): PageInfo {
        return if (mEntity.isInGroupView) {
            Page.ShelfFolderDetail(mEntity.groupId)
        } else {
            Page.Shelf()
        }
    }

    /**
     * Argument keys read by initValues and set by the code that opens group views.
     */
    companion object {
        val KEY_IN_GROUP_VIEW = "KEY_IN_GROUP_VIEW"
        val KEY_GROUP_ID = "KEY_GROUP_ID"
        val KEY_GROUP_TITLE = "KEY_GROUP_TITLE"
        val TIMEOUT = 2000L
    }

    /**
     * Runs at construction, before any lifecycle callback: force dark is turned off and the
     * fragment is counted as a page.
     */
    init {
        forceDarkAllowed = false
        setShouldBeConsideredAsAPage(true)
    }
}
