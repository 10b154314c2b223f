/*
 * Shows the table of contents for one work as an endless list of TocItem chapters, with String
 * volume headers inserted into the same item list wherever the volume name changes. The base list
 * fragment loads pages through the lister from onCreateLister and calls onDataLoadCompleted, which
 * adds headers and divider skip positions and turns on a sticky header in the top view.
 * prepareData loads the work on the loading path, then posts the title and the VIP banner to the
 * UI thread. The sort action view shares _displayOption with the item binder: flipping its
 * abstract flag redraws rows, and flipping its reverse flag reloads the list through
 * changeListSequence.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.delegate.LoadMoreDelegate
import com.talderex.book.reader.entity.Progress
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.StickyHeaderOnScrollListener
import com.talderex.book.reader.libs._AnimationListener
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.TocRepo
import com.talderex.book.reader.repo.WorksV2Repo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.ChapterTitleView
import com.talderex.book.reader.view.item.VipView
import com.talderex.book.reader.view.profile.ChapterSortActionView
import com.talderex.book.reader.viewbinder.ChapterTitleViewBinder
import com.talderex.book.reader.viewbinder.ColumnChapterItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The adapter holds mixed TocItem and String rows, so any code indexing items must handle both
 * types.
 */
class ChapterIndexFragment : BaseEndlessRecyclerListFragment<TocItem>(),
    LoadMoreDelegate.LoadMoreSubject, ColumnChapterItemViewBinder.ChapterItemDisplayOption,
    ColumnChapterItemViewBinder.ChapterItemClickedCallback, TrackablePage {
    private var isListerReverse = false

    private var showChapterTitle = false
    private lateinit var vipView: VipView
    private var stickyHeaderListener: StickyHeaderOnScrollListener<String>? = null

    /**
     * The same object is handed to the binder through displayOption() and to the sort view, so a
     * flag flipped in one is seen by the other.
     */
    private val _displayOption = ColumnChapterItemViewBinder.ChapterDisplayOption(_showAbstract = true)
    private val columnChapterItemViewBinder = ColumnChapterItemViewBinder()

    private val listDisplayOptionListener = object : ChapterSortActionView.ListDisplayOptionListener {
        override fun toggleAbstractDisplay() {
            // The flag is flipped only after the fade-out ends, so the old layout never shows with
            // the new setting.
            val animOut = AnimationUtils.loadAnimation(app, R.anim.fade_out_short)
            animOut.setAnimationListener(_AnimationListener().apply {
                onAnimationEnd {
                    _displayOption.showAbstract = !_displayOption.showAbstract

                    val animIn = AnimationUtils.loadAnimation(app, R.anim.fade_in_short)
                    list?.startAnimation(animIn)
                    adapter?.notifyDataSetChanged()
                }
            })
            list?.startAnimation(animOut)
        }

        override fun toggleReverseDisplay() {
            // onCreateLister reads this same flag when it builds the lister's filter, so it must
            // be flipped before the reload starts.
            _displayOption.isReverse = !_displayOption.isReverse
            changeListSequence(worksId, _displayOption.isReverse)
        }
    }

    companion object {
        const val KEY_WORKS_ID = "key_works_id"

    }

    init {
        forceDarkAllowed = false
        setTitle("目录")
    }

    private val worksId: Int by lazy {
        // Bundle.getInt returns 0 for a missing key as well, so a fragment without a works id asks
        // every repo for work 0.
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }


    override fun onCreateBottomView(): View {
        // Stays hidden unless prepareData finds the work priced, not owned and readable through
        // the user's VIP.
        vipView = VipView(requireContext())
        vipView.gone()
        return vipView
    }

    private fun setShowChapterTitle(value: Boolean) {
        this.showChapterTitle = value
        // The top view is the sticky volume header and is shown only while the list has volume
        // names.
        topView?.showIf(value)
        if (value) {
            // Each call with true replaces the earlier StickyHeaderOnScrollListener, since this
            // method is reached once per qualifying item on every load.
            stickyHeaderListener?.let { list.removeOnScrollListener(it) }
            list.addOnScrollListener(
                StickyHeaderOnScrollListener(
                    topView!!,
                    { position: Int ->
                        when (val item = items[position]) {
                            is TocItem -> item.volumeName
                            is String -> item
                            else -> ""
                        }
                    },
                    { currentHeaderData: String, _: Int ->
                        // first header after the current one that differs from it
                        val start = items.indexOf(currentHeaderData) + 1
                        (start until items.size).firstOrNull { i ->
                            items[i].let { it is String && it != currentHeaderData }
                        } ?: -1
                    },
                    {
                        (topView as? TextView)?.text = it
                    },
                    false
                ).also { stickyHeaderListener = it }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadMoreDelegate = LoadMoreDelegate(this)
        // Records the reverse flag the list starts with, before any toggle.
        isListerReverse = _displayOption.isReverse
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMoreDelegate.attach(this)
        optionsMenu(R.menu.sort)
    }


    override fun onCreateTopView(): View {
        val view = ChapterTitleView(requireContext())
        view.gone()
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        (menu.findItem(R.id.action_sort).actionView as? ChapterSortActionView)
            ?.also {
                // The action view gets the shared option object, so its toggles act on the live
                // binder settings.
                it._displayOption = displayOption()
                it.optionListener = listDisplayOptionListener
            }
    }


    override fun onCreateLister(): Lister<TocItem> {
        val lister: Lister<TocItem> = TocRepo.tocLister(worksId)
        // The order is fixed here from the current reverse flag, so a reversed reload needs a
        // fresh lister.
        TocRepo.setCorrectDataFilterForLister(lister, _displayOption.isReverse)
        return lister
    }

    override fun onRefresh() {
        super.onRefresh()
        // A refresh rebuilds the item list, so header positions saved for the divider would no
        // longer match.
        divider?.skippingPisitionList?.clear()
    }

    override fun onDataLoadCompleted(listData: MutableList<TocItem>?) {
        // Each chapter gets the work id before the base class adds it to items.
        listData?.forEach { it.worksId = worksId }
        super.onDataLoadCompleted(listData)
        // A snapshot is iterated because headers are inserted into items during the loop, which
        // shifts live indices.
        val list = items.toList()
        list.forEach {
            // setShowChapterTitle(true) runs once per chapter with a volume name; each run
            // replaces the sticky listener, so one stays attached.
            if (it is TocItem) {
                if (!it.volumeName.isNullOrEmpty()) {
                    setShowChapterTitle(true)
                }
            }
        }
        if (!showChapterTitle) {
            return
        }
        val max = list.size - 1
        var volumeName: String? = null
        for (currentIndex in 0..max) {
            val currentItem = list[currentIndex]
            if (currentItem is TocItem) {
                // Starts as null, so the first chapter of the snapshot always counts as a volume
                // change.
                if (currentItem.volumeName != volumeName) {
                    //第一个要在第一个
                    //前一个是String代表处理过了,不需要再处理
                    val position =
                        if (currentIndex == 0) 0 else if (list[currentIndex - 1] !is String) items.indexOf(
                            currentItem
                        ) else -1
                    if (position > -1) {
                        if (!currentItem.volumeName.isNullOrEmpty()) {
                            items.add(position, currentItem.volumeName ?: "")
                            // Both the gap above and below the header are marked, so the divider
                            // draws no line next to a header; for position 0 this stores -1.
                            divider?.skippingPisitionList?.add(position - 1)
                            divider?.skippingPisitionList?.add(position)
                            adapter?.notifyItemInserted(position)
                        }
                    }
                    // Updated even when no header was inserted, so a run of chapters in one volume
                    // gets just one header.
                    volumeName = currentItem.volumeName
                }
            }
        }
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        // Runs in the background; the last-read highlight appears once later redraws read
        // lastReadProgress.
        findLastReadChapter()
        setTitle("目录 (${lister?.totalCount})")
        (topView as? TextView)?.apply {
            // Seeds the sticky header before any scroll, using the first chapter rather than the
            // first row, which may be a header.
            text = items.firstOrNull { it is TocItem }?.let { (it as TocItem).volumeName }
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(TocItem::class.java, columnChapterItemViewBinder)
        adapter.register(String::class.java, ChapterTitleViewBinder())
    }

    @Throws(DataLoadException::class)
    override fun prepareData() {
        // Runs on the loading path and may throw DataLoadException, which the base class handles;
        // UI changes therefore go through post.
        val v = WorksV2Repo.get(worksId)
        columnChapterItemViewBinder.setDisplayOption(this).registerClickedCallback(this)
            .setWorks(v)

        post {
            setTitle(Res.getString(R.string.title_chapters_for_work, v.title))
            // The banner needs an unowned priced work and a VIP user who may read it, either fully
            // or for a limited time.
            if (!v.hasOwned && v.workPriced()) {
                if (userRepo.getUserInfo().isVip &&
                    (v.isVipCanReadStateForMe() || v.isLimitedVipCanReadStateForMe())
                ) {
                    vipView.visible()
                    vipView.bindData(
                        VipView.Style.STYLE_VIP_TOC,
                        false,
                        if (v.isColumnOrSerial()) VipView.BookType.COLUMN else VipView.BookType.EBOOK,
                        v.isVipCanReadStateForMe(),
                        false,
                        v.limitedVipCanReadEndTime()
                    )
                    vipView.bindAnalysisData(worksId.toString())
                }
            }
            // Hides the top view until onDataLoadCompleted finds volume names; it does not remove
            // a listener already attached.
            setShowChapterTitle(false)
        }
    }

    private var lastReadProgress: Progress? = null

    private fun showLoading() {
        showLoadingDialogImmediately()

        if (!isRefreshing()) {
            setIsRefreshing(true)
        }

        // With data already shown the spinner moves to the list bottom; before the first load
        // finishes it is left as it is.
        if (hasDataLoaded) {
            showBottomRefresh()
        } else if (!isFirstDataLoad) {
            dismissBottomRefresh()
        }
    }

    private fun hideLoading() {
        dismissLoadingDialog()
    }


    private fun onLoadError(throwable: Throwable) {
        // UI work is moved to the main thread because this handler is called from an async error
        // path; logging stays on the calling thread.
        runOnUiThreadSafe {
            dismissLoadingDialog()
            ToastUtils.showToast(throwable)
            if (hasManuallyPullToRefresh) {
                hasManuallyPullToRefresh = false
            }
        }
        Logger.ec(throwable)
    }

    fun findLastReadChapter() {
        doAsync({
            lastReadProgress = ProgressManager.ofWorks(worksId).progressFromMemory
        }, {
            // Ends with the remote progress when present, otherwise the local one from memory.
            lastReadProgress = ProgressManager.ofWorks(worksId).remoteProgressFromMemory
            if (lastReadProgress == null) {
                lastReadProgress = ProgressManager.ofWorks(worksId).progressFromMemory
            }
        })
    }

    //目录转序
    fun changeListSequence(columnId: Int, reverse: Boolean) {
        // The first lambda is the error handler: it reports the failure and fades the list back
        // in.
        doAsync({ e: Throwable ->
            onLoadError(e)
            val animIn = AnimationUtils.loadAnimation(app, R.anim.fade_in_short)
            list?.startAnimation(animIn)
        }, {
            showLoading()
            // onRefresh then reloads from the first page, and onCreateLister reads the reverse
            // flag set by the sort view.
            isListerReverse = reverse
            onRefresh()
        })
    }

    override fun displayOption() = _displayOption

    override fun onChapterItemClicked(t: TocItem) {
        // Marks the tapped chapter as last read in memory only; with no progress loaded yet
        // nothing is marked.
        lastReadProgress?.packageId = t.packageId
        // The delay lets the tap finish before every row is rebound with the new highlight.
        postDelayed({ adapter?.notifyDataSetChanged() }, 1000)
    }

    override fun isLastReadChapter(t: TocItem): Boolean {
        // Rows match by packageId, so all chapters sharing that id are highlighted.
        return lastReadProgress != null && t.packageId == lastReadProgress?.packageId
    }

    override fun getPageInfo(): PageInfo {
        return Page.Toc(worksId)
    }

    override fun resetFirstDataLoadedFlag(): Boolean {
        return true
    }

    override fun topViewFloatOnRecyclerview(): Boolean {
        return true
    }
}
