/*
 * Shows a book's table of contents as a scrolling list and marks the entry for the current reading
 * progress. onLoadData builds one mixed list (the work id as a header, dividers, optional volume
 * name strings, TocItem rows and an empty hint), and onItemsRegister maps each element type to its
 * view binder. While building, it picks the progress entry and stores its list position in
 * selectedIndex, which onDataLoaded and isTocLastRead both read. The same load fills toc for page
 * lookups and may reveal the VIP bar made in onCreateBottomView. EventBus events for this work
 * either reload or redraw the list.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.chapter.CommentChapter
import com.talderex.book.reader.entity.HorizontalDividerEntity
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.entity.TocSyncedEvent
import com.talderex.book.reader.entity.TocUpdatedEvent
import com.talderex.book.reader.event.PagingEndedEvent
import com.talderex.book.reader.event.WorksEvent
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.base.BaseRecyclerListFragment
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.TocRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.HorizontalDividerViewBinder
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.talderex.book.reader.viewbinder.TocChapterTypeViewBinder
import com.talderex.book.reader.viewbinder.TocHeaderViewBinder
import com.talderex.book.reader.viewbinder.TocItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip

class TocFragment(var c: () -> Unit = {}) : BaseRecyclerListFragment<Any>(),
        TocItemViewBinder.TocItemCallback, TrackablePage {
    // The tab title is set at construction, before any view exists.
    init {
        setTitle(R.string.panel_tab_book_catalog)
    }

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_REFER_TO_WORKS = "key_refer_to_works"
    }

    // Falls back to 0 when the fragment has no arguments; it is read lazily, so arguments must be
    // set before first use.
    private val worksId: Int by lazy {
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }


    override fun getPageInfo(): PageInfo
        = Page.Toc(worksId)

    // True when arguments exist but lack the key, false when there are no arguments at all.
    private val referToWorks: Boolean by lazy {
        arguments?.getBoolean(KEY_REFER_TO_WORKS, true) ?: false
    }

    private lateinit var itemViewBinder: TocItemViewBinder
    private var toc: Toc? = null
    private var vipView: com.talderex.book.reader.view.item.VipView? = null
    // Adapter position of the progress entry; it is -1 until a load finds one, and it keeps its
    // old value when a reload finds none.
    private var selectedIndex = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enablePullToRefresh(false)
        (activity as? BaseActivity)?.disableFloatPlayer()

        list?.isVerticalScrollBarEnabled = false

        list?.setBackgroundColor(getThemedColor(R.attr.background_container))
        enableStatusBarNightMode(true)
    }

    // Creates the VIP bar hidden and keeps it in vipView so onLoadData can bind and show it later;
    // without a context the base bottom view is used.
    override fun onCreateBottomView(): View {
        context?.let {
            vipView = com.talderex.book.reader.view.item.VipView(it).also {
                it.gone()
            }
            return vipView!!
        }
        return super.onCreateBottomView()
    }

    override fun onLoadData(): List<Any> {
        val book = Book.get(worksId)

        toc = book?.toc

        // Uses the cached works first, else a silent fetch; the toc comes from the loaded Book,
        // else from the remote repo.
        var works = worksRepo.getFromCacheSafe(worksId) ?: worksRepo.getWorksSilently(worksId)
        val orgTocList = toc?.tocList ?: TocRepo.getTocItemsFromRemote(worksId)
        var selectedTocItem = toc?.tocItemForReadingProgress

        // 没有阅读进度对应的目录项时，用当前所在评论章的前一章来定位目录项
        if (selectedTocItem == null) {
            // Example: chapters [A, B, comment chapter] with progress in the comment chapter's
            // package give pageIndex 2, so the first toc entry with B's packageId is chosen; an
            // index of 0, 1 or not found leaves no selection.
            val currentProgress = ProgressManager.ofWorks(worksId).progressFromMemory

            val allChapters = Book.get(worksId)?.chapters
            val pageIndex = allChapters?.indexOfFirst { chapter ->
                (chapter.packageId == currentProgress.packageId) && (chapter is CommentChapter)
            } ?: -1

            if (pageIndex > 1) {
                selectedTocItem = orgTocList.firstOrNull {
                    val previousPage = allChapters?.getOrNull(pageIndex - 1)
                    previousPage != null
                            && it.packageId == previousPage.packageId
                }
            }
        }

        // Hides the page loading indicator early when there is no toc, posting the call to the UI
        // thread.
        runOnUiThreadSafe {
            if (orgTocList.isEmpty()) {
                dismissPageLoading()
            }
        }

        // The work id is the first element and is drawn by the Int header binder, so every toc row
        // sits at least two positions down.
        val list = mutableListOf<Any>(worksId)

        val dividerHeight = requireActivity().dip(2)
        list.add(HorizontalDividerEntity(dividerHeight))

        // Volume headers are added only for column or serial works whose entries do not all share
        // the first entry's volume name.
        if (works != null && works.isColumnOrSerial && orgTocList.isNotEmpty()
                && orgTocList.any { it.volumeName != orgTocList.firstOrNull()?.volumeName }) {
            var volumeName: String? = null
            orgTocList.forEach {
                // A header string is added when the name changes; null or empty names add none and
                // keep the previous name, so volumes A, A, B give "A", item, item, "B", item, and
                // A, null, A gives a single A header.
                if (it.volumeName != volumeName && !it.volumeName.isNullOrEmpty()) {
                    list.add(it.volumeName ?: "")
                    volumeName = it.volumeName
                }
                list.add(it)
            }
        } else {
            list.addAll(orgTocList)
        }
        // Trailing spacers appear only under a non-empty toc; an empty one ends with the hint row
        // instead.
        if (orgTocList.isNotEmpty()) {
            list.add(HorizontalDividerEntity(3))
            val dividerHeight = requireActivity().dip(20)
            list.add(HorizontalDividerEntity(dividerHeight))
        }

        if (selectedTocItem != null) {
            // indexOf runs over the whole mixed list, so the value is an adapter position that
            // counts the header, dividers and volume strings; an item that is not found falls back
            // to the top.
            selectedIndex = list.indexOf(selectedTocItem)

            if (selectedIndex < 0) {
                selectedIndex = 0
            }
        }

        // A DataLoadException from this block is caught and ignored, so the list built above is
        // still returned.
        try {
            // Works is read again from the cache only; if it is absent, status setup, the VIP bar
            // and the toasts are all skipped.
            works = worksRepo.getFromCacheSafe(worksId)
            // The manifest comes from the cache, else from the network.
            var manifest = Manifest.getFromCacheSafe(worksId)
            if (manifest == null) {
                manifest = Manifest.loadFromNetwork(worksId, true)
            }

            if (works != null) {
                // Status setup runs on orgTocList, whose entries are already placed in list.
                Toc.initTocItemsWithStatus(orgTocList, works, manifest)

                if (works.hasOwned || !works.workPriced()){
                    //已购和免费作品仅仅呈现目录
                }else{
                    // The VIP bar is bound only for priced, unowned works that a VIP user can read
                    // under the VIP or limited VIP state; the binding runs on the UI thread.
                    if (userRepo.userInfo.isVip &&
                            (works.isVipCanReadStateForMe || works.isLimitedVipCanReadStateForMe)) {
                        runOnUiThreadSafe {
                            vipView
                                    ?.bindData(
                                            com.talderex.book.reader.view.item.VipView.Style.STYLE_VIP_TOC,
                                            false,
                                            if (works.isColumnOrSerial) com.talderex.book.reader.view.item.VipView.BookType.COLUMN else com.talderex.book.reader.view.item.VipView.BookType.EBOOK,
                                            works.isVipCanReadStateForMe,
                                            false,
                                            works.limitedVipCanReadEndTime()
                                    )
                            vipView?.visible()
                            vipView?.bindAnalysisData(worksId.toString())
                        }
                    }
                }

                // For non-column works a scheduled download is reported before paging in progress,
                // and at most one toast is shown.
                if (!works.isColumnOrSerial) {
                    when {
                        WorksDownloadManager.isScheduled(worksId) ->
                            ToastUtils.showToast("正在下载，请稍候")

                        PagingTaskManager.isPaging(worksId) ->
                            ToastUtils.showToast("正在排版，请稍候")
                        else -> {

                        }
                    }
                }
            }
        } catch (e: DataLoadException) {
        }


        // With no toc the result is the header, the 2dp divider and this hint.
        if (orgTocList.isEmpty()) {
            list.add(PageEmptyHintEntity("本作品没有目录"))
        }
        return list
    }

    override fun onDataLoaded() {
        // Scrolls to the position computed in onLoadData.
        list?.scrollToPosition(selectedIndex)
    }

    override fun customizeRecyclerView(recyclerView: RecyclerView?) {
        val decoration = ArkDividerDecoration(context!!, LinearLayoutManager.VERTICAL).apply {
            setDrawable(R.drawable.bg_theme_horizontal_divider)
        }

        list?.addItemDecoration(decoration)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        // Element types map to binders: Int for the header, String for volume names, TocItem for
        // rows.
        adapter?.register(Int::class.javaObjectType, TocHeaderViewBinder())
        adapter?.register(HorizontalDividerEntity::class.java, HorizontalDividerViewBinder())
        TocItemViewBinder().registerTocItemCallback(this).apply {
            // The binder is kept in itemViewBinder, with this fragment registered as its item
            // callback.
            itemViewBinder = this
            adapter?.register(TocItem::class.java, this)
        }
        adapter?.register(String::class.java, TocChapterTypeViewBinder())
        adapter?.register(PageEmptyHintEntity::class.java, PageEmptyHintViewBinder {})
    }

    // False when the book or its manifest is not loaded.
    override fun isTocFromColumnOrSerial(): Boolean {
        val book = Book.get(worksId)
        val manifest = book?.manifest
        return manifest?.isColumnOrSerial ?: false
    }

    override fun getPageForTocItem(t: TocItem): Int {
        // -1 when no toc was loaded, as when the entries came from the remote repo.
        return toc?.getPageForTocItem(t) ?: -1
    }

    override fun isTocItemNeedDivider(): Boolean {
        return true
    }

    override fun isTocReferToWorksData(): Boolean {
        return referToWorks
    }

    override fun showTocColumnTitleInBold(): Boolean {
        return true
    }

    override fun isTocLastRead(t: Int): Boolean {
        // Compares an adapter position with selectedIndex, so only the row for the current
        // progress matches.
        return t == selectedIndex
    }

    override fun click() {
        c()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is TocUpdatedEvent, is TocSyncedEvent -> {
                // Both event types are cast to WorksEvent to check that they belong to this work.
                if ((event as WorksEvent).isValidFor(worksId)) {
                    refreshSilently()
                }
            }
            is PagingEndedEvent -> {
                if (event.isValidFor(worksId)) {
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
