package com.talderex.book.reader.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.PageMetrics
import com.talderex.book.reader.content.pack.PackageData
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PackageDownloadFinishedEvent
import com.talderex.book.reader.event.PagingEndedEvent
import com.talderex.book.reader.event.ReaderFontOrSpacingChangedEvent
import com.talderex.book.reader.event.SelectReaderPageEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.view.ReaderRecyclerView
import com.talderex.book.reader.view.page.AbsPageViewDecorator
import com.talderex.book.reader.view.page.ReadingLimitedFooter
import com.talderex.book.reader.view.panel.ReaderPanelView
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

/**
 * The reader: it loads the works' manifest and table of contents through [ReaderViewModel], opens
 * the [Book] and has it paged for the screen ([ReaderActivityLoadWorksMetaClosure4]), shows the
 * pages in the list of pages and keeps the page read as the works' progress. Its companion holds
 * the reading-mode flags that the page metrics, the page views and the setting panel read while a
 * book is open.
 */
open class ReaderActivity : BaseActivity() {

    var bookId: Int = 0

    /** Where to open the book instead of the progress (taken once the book is paged). */
    var positionToShow: Position? = null
    var chapterToShow: Int = 0
    var checkPurchase: Boolean = false
    var uriToOpenAfterPaging: String? = null
    var mUUid: UUID? = null

    /** Opened to read a preview (asked for by the intent). */
    var isTrialReading: Boolean = false

    /** The manifest grants a preview only. */
    @set:JvmName("setTrialReadingOfManifest")
    var trialReading: Boolean = false

    var mMenuItemPurchase: MenuItem? = null
    var mMenuItemAddToShelf: MenuItem? = null

    var mWorks: WorksV1? = null
    var viewModel: ReaderViewModel? = null

    val mProgressManager: ProgressManager
        get() = ProgressManager.ofWorks(bookId)

    val book: Book?
        get() = Book.get(bookId)

    private var pages: ReaderRecyclerView? = null

    /** The page shown; setting it turns to the page. */
    var currentPage: Int
        get() = pages?.getCurrentItem() ?: 0
        set(value) {
            pages?.setCurrentItem(value, false)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (bookId <= 0) bookId = intent?.getIntExtra(EXTRA_BOOK_ID, 0) ?: 0
        setContentView(R.layout.act_reader)
        val host = findViewById<ViewGroup>(R.id.pager)
        LayoutInflater.from(this).inflate(R.layout.view_page, host, true)
        pages = host.findViewById<ReaderRecyclerView>(R.id.reader_recycler_view)?.also { list ->
            list.bookId = bookId
            list.initLayoutManager { e -> com.talderex.book.reader.helper.Logger.e(e) }
            list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) onPageShown(list.getCurrentItem())
                }
            })
        }
        viewModel = ViewModelProvider(this, ReaderViewModel.provideFactory(bookId))[ReaderViewModel::class.java].also {
            it.isTrialReading.value = isTrialReading
            pages?.viewModel = it
            findViewById<ReadingLimitedFooter>(R.id.limit_reading_footer)?.viewModel = it
            lifecycle.addObserver(it)
            it.works.observe(this) { works -> mWorks = works }
            it.syncWorks()
            it.syncTocFromCache()
        }
        EventBusUtils.register(this)
        loadWorksMeta()
    }

    /**
     * Loads the manifest; once it is had, the book is opened and paged (or its packages fetched).
     * Each chapter shown counts a read and has its package fetched when it is not here.
     */
    fun loadWorksMeta() {
        viewModel?.manifestData?.observe(this, ReaderActivityLoadWorksMetaClosure4(this))
        viewModel?.currentChapter?.observe(this) { chapter ->
            chapter?.let { doAsync(task = ReaderActivityLoadWorksMetaClosure5x2(this, it)) }
        }
        viewModel?.syncManifest(isTrialReading)
    }

    /**
     * Fetches the package the reading starts in when this device does not hold it; true when the
     * paging has to wait for it.
     */
    fun checkRelatedChapters(packageId: Int): Boolean {
        if (packageId <= 0 || PackageData.isPackageReady(packageId)) return false
        WorksDownloadManager.scheduleDownload(ReaderUri.pack(bookId, packageId))
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PagingEndedEvent) {
        if (event.book.bookId != bookId) return
        Book.put(event.book)
        val list = pages ?: return
        val first = list.adapter == null
        val shown = list.getCurrentItem()
        list.adapter = PageAdapter(event.book)
        findViewById<View>(R.id.loading_view)?.visibility = View.GONE
        if (first || event.pageMetricsChanged) {
            val position = positionToShow ?: mProgressManager.progressFromMemory.position
            val page = event.book.getPageForPosition(position).coerceIn(0, maxOf(event.book.pageCount - 1, 0))
            list.setCurrentItem(page, false)
            positionToShow = null
            onPageShown(page)
        } else if (shown > 0) {
            // the new pages' list starts at its top: stay on the page read
            list.setCurrentItem(shown, false)
        }
    }

    /** A tap in the middle of a page shows the panel (command bar, settings), or hides it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderRecyclerView.OnClickMiddleEvent) {
        val panel = findViewById<ReaderPanelView>(R.id.reader_panel) ?: return
        if (panel.isShowing) panel.hide() else panel.show(bookId)
    }

    /** The font, its size or the line spacing changed in the setting panel: the book is laid out again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderFontOrSpacingChangedEvent) {
        val metrics = PageMetrics.getFromActivity(this) ?: return
        book?.startNewPagingTask(metrics, this)
    }

    /** A package of this works is downloaded: the book is paged once what it needs is here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PackageDownloadFinishedEvent) {
        val manifest = viewModel?.manifestData?.value ?: return
        if (!event.isValidFor(bookId)) return
        doAsync(task = ReaderActivityOnEventMainThreadClosure4(manifest, WorksData.get(bookId), this, PageMetrics.getFromActivity(this)))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SelectReaderPageEvent) {
        if (event.bookId == bookId) currentPage = event.pageNum
    }

    /** The pages turned (a tap, a jump, the list's own scroll): the page shown is the page read. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderRecyclerView.OnPageSelectedChangedEvent) {
        if (event.bookId == bookId) onPageShown(event.currentItem)
    }

    private fun onPageShown(page: Int) {
        viewModel?.currentPageData?.value = page
        mProgressManager.setLocalProgressNotSendEvent(page)
    }

    /** The pages of the book, each a chapter's page view in its decorator. */
    private class PageAdapter(val book: Book) : RecyclerView.Adapter<PageAdapter.Holder>() {
        class Holder(val decorator: AbsPageViewDecorator) : RecyclerView.ViewHolder(decorator)

        override fun getItemCount(): Int = book.pageCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(AbsPageViewDecorator(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val chapterIndex = book.getChapterIndexByPage(position)
            val chapter = book.getChapterByIndex(chapterIndex) ?: return
            val pageView = chapter.getPageView(holder.decorator.context, position - book.getPageIndexInBook(chapter))
            pageView.setPage(book.bookId, position)
            holder.decorator.setAbsPage(pageView)
        }
    }

    override fun onResume() {
        super.onResume()
        isOpening = true
    }

    override fun onPause() {
        super.onPause()
        isOpening = false
        if (book != null) mProgressManager.pushProgress(currentPage)
    }

    override fun onDestroy() {
        EventBusUtils.unregister(this)
        // the view model has dropped the book from its cache by now: the pages still hold it
        (pages?.adapter as? PageAdapter)?.book?.let { mProgressManager.updateRemoteProgress(it) }
        super.onDestroy()
    }

    fun onEventMainThread(event: DisablePadModeEvent) {
        showPadModeLayout = showPadModeLayout && !event.disabled
        Pref.ofDevices().set(KEY_DISABLE_PAD_MODE, event.disabled)
    }

    fun onEventMainThread(event: FirstLineIndentEvent) {
        Pref.ofDevices().set(KEY_FIRST_LINE_INDENT, event.enabled)
        setFirstLineIndent(event.enabled)
    }

    /** Posted when the turn-page direction changes; true for horizontal (and paper) turning. */
    class ReaderOrientationChangedEvent(val isHorizontal: Boolean)

    /** Posted when the pages must be drawn again (paper mode or a page setting changed). */
    object Paper

    class DisablePadModeEvent(val disabled: Boolean)

    class FirstLineIndentEvent(val enabled: Boolean)

    companion object {
        const val EXTRA_BOOK_ID = "mBookId"
        private const val KEY_SCROLL_DIRECTION = "app_reader_scroll_direction"
        private const val KEY_PAPER = "app_reader_paper_mode"
        private const val KEY_FIRST_LINE_INDENT = "use_first_line_indent"
        private const val KEY_DISABLE_PAD_MODE = "disable_pad_mode"

        private var sFirstLineIndent = false
        private var sHasParagraphSpacing = false

        /** True while a reader is in the foreground. */
        @JvmStatic
        var isOpening = false

        /** Two pages side by side (a large screen in landscape, not switched off in the settings). */
        @JvmStatic
        var showPadModeLayout = false

        /** The stored turn-page direction: 0 horizontal (also paper), 1 vertical. */
        @JvmStatic
        val settingOrientation: Int
            get() = Pref.ofApp().getInt(KEY_SCROLL_DIRECTION, RecyclerView.HORIZONTAL)

        /** The orientation the pages are laid out in (the RecyclerView's). */
        @JvmStatic
        val orientation: Int
            get() = settingOrientation

        /** The stored paper (page curl) choice. */
        @JvmStatic
        val pagerSetting: Boolean
            get() = Pref.ofApp().getBoolean(KEY_PAPER, false)

        /** Paper turning applies only to horizontal pages. */
        @JvmStatic
        val isPaper: Boolean
            get() = pagerSetting && orientation == RecyclerView.HORIZONTAL

        @JvmStatic
        fun setPaper(paper: Boolean) {
            Pref.ofApp().set(KEY_PAPER, paper)
        }

        @JvmStatic
        val firstLineIndent: Boolean
            get() = sFirstLineIndent

        @JvmStatic
        fun setFirstLineIndent(indent: Boolean) {
            sFirstLineIndent = indent
        }

        /** Whether the open works' packages space their paragraphs (first-line indent is offered then). */
        @JvmStatic
        val hasParagraphSpacing: Boolean
            get() = sHasParagraphSpacing

        @JvmStatic
        fun setHasParagraphSpacing(spacing: Boolean) {
            sHasParagraphSpacing = spacing
        }
    }
}
