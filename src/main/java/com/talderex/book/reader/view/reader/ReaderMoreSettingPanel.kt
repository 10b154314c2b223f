/*
 * Shows the reader's "more settings" panel as a four-column grid of action buttons for one book.
 * Setting bookId binds the panel to the activity's ReaderViewModel, and its manifest, chapter,
 * works and teenager-mode data each rebuild the grid when they change. Every rebuild goes through
 * initDataList, which recomputes the whole item list from current state, so a button's label and
 * on/off look always follow the latest values. Event bus subscriptions at the end refresh the grid
 * when the bookmark page or auto-purchase state changes elsewhere. Button clicks open dialogs,
 * post events or toggle settings, and most also send a tracking event.
 */
package com.talderex.book.reader.view.reader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.chapter.Chapter
import com.talderex.book.reader.content.chapter.ContentChapter
import com.talderex.book.reader.databinding.PanelReaderMoreSettingBinding
import com.talderex.book.reader.delegate.guide.ReaderGuideDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.AutoChargeClickEvent
import com.talderex.book.reader.event.AutoChargeUpdateEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.GiftPackCreateFragment
import com.talderex.book.reader.fragment.ReaderDebugDialogFragment
import com.talderex.book.reader.fragment.ShareProfileEditDialogFragment
import com.talderex.book.reader.fragment.reader.ReaderSearchDialogFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.tracking.ReaderEventTracker
import com.talderex.book.reader.manager.BookmarkManager
import com.talderex.book.reader.manager.ReaderSettingManager
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.ReaderRecyclerView
import com.talderex.book.reader.view.page.AbsPageViewDecorator
import com.talderex.book.reader.viewmodel.reader.ReaderMoreSettingItem
import com.talderex.book.reader.viewmodel.reader.ReaderMoreSettingItemViewModel
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReaderMoreSettingPanel @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attr, defStyle) {
    /**
     * Inflated and attached to this layout during construction, so the init block below can
     * already use its views.
     */
    private val binding: PanelReaderMoreSettingBinding = PanelReaderMoreSettingBinding.inflate(inflator, this, true)
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()
    private var viewModel: ReaderViewModel? = null
    /**
     * Each of these three setters rebuilds the grid, because the button set depends on all three
     * values.
     */
    private var mManifest: Manifest? = null
        set(value) {
            field = value
            initDataList()
        }
    private var works: BaseWorks? = null
        set(value) {
            field = value
            initDataList()
        }
    private var currentChapter: Chapter? = null
        set(value) {
            field = value
            initDataList()
        }
    /**
     * Setting this is what binds the panel to data: without an attached activity nothing is
     * observed, viewModel stays null, and the grid keeps only the buttons that need no view-model
     * data.
     */
    var bookId: Int = 0
        set(value) {
            field = value
            getAttachedActivity()?.apply {
                // The ViewModelProvider is keyed to the activity, so the panel shares the same
                // ReaderViewModel instance as other views in that activity rather than creating
                // its own.
                val model = ViewModelProvider(this, ReaderViewModel.provideFactory(value))
                    .get(ReaderViewModel::class.java)
                viewModel = model
                model.manifestData.observe(this) {
                    mManifest = it
                }
                model.currentChapter.observe(this) {
                    currentChapter = it
                }
                model.works.observe(this) {
                    works = it
                }
                // teenagerEnable is a plain field with no setter, so the grid is rebuilt
                // explicitly here.
                model.teenagerState.observe(this) {
                    teenagerEnable = it
                    initDataList()
                }
            }
        }
    /**
     * Page the bookmark button acts on; it stays 0 until an OnBookmarkPageChangedEvent arrives.
     */
    private var currentPage = 0


    /**
     * Keep the most recently built item models; each rebuild replaces them with new objects.
     */
    private var bookmarkItem: ReaderMoreSettingItemViewModel? = null
    private var blockDiscussionItem: ReaderMoreSettingItemViewModel? = null
    private var blockNoteItem: ReaderMoreSettingItemViewModel? = null
    private var speechItem: ReaderMoreSettingItemViewModel? = null
    private var autoChargeItem: ReaderMoreSettingItemViewModel? = null
    private var teenagerEnable = false

    /**
     * The order inside this block matters: the adapter must know how to bind
     * ReaderMoreSettingItemViewModel before it is attached, and the grid uses four columns, so
     * eight buttons fill two rows.
     */
    init {
        eventAwareHere()
        adapter.register(ReaderMoreSettingItemViewModel::class.java, ViewBinder())
        binding.moreSettingList?.adapter = adapter
        binding.moreSettingList?.layoutManager = GridLayoutManager(context, 4)
        initExitBtn()
    }

    /**
     * Replaces all adapter items and redraws the whole grid; callers use it after any state change
     * instead of updating single items.
     */
    private fun initDataList() {
        val items = dataList.filterNotNull()
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds a new list on every read from current fields and managers, in a fixed order: search,
     * bookmark, gift or auto-purchase, works details, chapter discussion, desktop shortcut, share,
     * debug. Optional buttons become null and are dropped, so later buttons move up to fill the
     * gap.
     */
    private val dataList: List<ReaderMoreSettingItemViewModel>
        get() {
            // Read once per rebuild, so the bookmark button's state is only as fresh as the last
            // initDataList call.
            val isBookmarked = BookmarkManager.ofWorks(bookId).hasBookmarkForPage(currentPage)
            val isChapterDiscussionBlocked = ReaderSettingManager.isChapterDiscussionBlocked(bookId)
            ReaderSettingManager.isSocialNoteBlocked()
            // Positional arguments of ReaderMoreSettingItem follow the pattern status, on label,
            // off label, on icon, an extra icon, off icon, on subtitle, off subtitle.
            return arrayOf(
                ReaderMoreSettingItemViewModel(
                    ReaderMoreSettingItem(
                        true, "搜索", "", R.drawable.ic_v_search, 0, 0, "", "",
                        clickListener = { _, _ ->
                            onMenuSearchClicked()
                            false
                        }
                    )
                ),
                if (currentChapter is ContentChapter) {
                    // Only shown when the current chapter is a ContentChapter; for any other
                    // chapter type or a null chapter the button is omitted.
                    ReaderMoreSettingItemViewModel(
                        ReaderMoreSettingItem(
                            isBookmarked, "取消书签", "添加书签", R.drawable.ic_v_bookmark_added,
                            0, R.drawable.ic_v_bookmark_add, "", "",
                            statusOnTintColorArray = ReaderMoreSettingItem.COLOR_BLUE,
                            statusOffTintColorArray = ReaderMoreSettingItem.DEFAULT_TINT_COLOR_ARRAY,
                            clickListener = { _, _ ->
                                BookmarkManager.ofWorks(bookId).toggleBookmarkStatusForPage(currentPage, "click")
                                initDataList()
                                false
                            }
                        )
                    ).also {
                        // Clicking toggles the bookmark for currentPage and rebuilds at once, so
                        // the label flips between the two bookmark texts.
                        bookmarkItem = it
                    }
                } else {
                    null
                },
                if (mManifest?.isColumnOrSerial != true) {
                    // The check is "not true", so a null manifest also shows the gift button; only
                    // a manifest that reports column or serial moves on to the cases below.
                    ReaderMoreSettingItemViewModel(
                        ReaderMoreSettingItem(
                            true,
                            "赠送",
                            "",
                            R.drawable.ic_v_gift,
                            0,
                            0,
                            "",
                            "",
                            clickListener = { _, _ ->
                                GiftPackCreateFragment().withArguments("worksId" to bookId).showAsActivity(this)
                                false
                            }
                        )
                    )
                } else if (works?.workPriced() == false) {
                    // For a column or serial whose works object reports it is not priced there is
                    // no purchase button; if works is still null, workPriced is never called and
                    // the auto-purchase button is shown.
                    null
                } else {
                    //购买按钮
                    val manifest = Book[bookId]?.manifest ?: mManifest
                    // Prefers the manifest cached in Book over the view-model one, so a status
                    // changed through Book shows without waiting for the LiveData. Example: Book
                    // manifest with is_auto_charge true gives an "on" button even if mManifest
                    // still says false.
                    val autoChargeStatusOn = manifest?.is_auto_charge == true
                    // On click the event asks for the opposite of the current status, and the
                    // tracking name follows the current status: an "on" button sends
                    // reader_disable_auto_charge. The immediate rebuild still reads the old flag,
                    // and the AutoChargeUpdateEvent handler below refreshes again once the change
                    // is reported.
                    ReaderMoreSettingItemViewModel(
                        ReaderMoreSettingItem(
                            autoChargeStatusOn,
                            Res.getString(R.string.disable_auto_purchase),
                            Res.getString(R.string.enable_auto_purchase),
                            R.drawable.ic_v_purchasing_on,
                            R.drawable.ic_v_purchasing_on,
                            R.drawable.ic_v_purchasing_off,
                            "已开启",
                            "未开启",
                            ReaderGuideDelegate.KEY_VIEW_AUTO_PUCHASE,
                            null,
                            ReaderMoreSettingItem.DEFAULT_TINT_COLOR_ARRAY,
                            clickListener = { _, buttonStatus ->
                                val event = AutoChargeClickEvent(bookId, buttonStatus.not())
                                EventBusUtils.post(event)
                                initDataList()
                                ReaderEventTracker.sendEventWithExtra(
                                    bookId, if (buttonStatus) "reader_disable_auto_charge" else "reader_enable_auto_charge"
                                )
                                false
                            }
                        )
                    ).also {
                        autoChargeItem = it
                    }
                },
                if (teenagerEnable.not()) {
                    // Hidden while teenager mode is on, so the works details page can't be opened
                    // from the reader then.
                    ReaderMoreSettingItemViewModel(
                        ReaderMoreSettingItem(
                            true, "作品详情", "", R.drawable.ic_info, 0, 0, "", "",
                            clickListener = { _, _ ->
                                ProfileActivity()
                                    .from(this)
                                    .open(bookId)
                                ReaderEventTracker.sendEventWithExtra(
                                    bookId, "reader_open_works"
                                )
                                false
                            }
                        )
                    )
                } else {
                    null
                },
                if ((mManifest?.isColumnOrSerial == true)) {
                    // Shown only for a column or serial manifest; a click stores the inverse of
                    // the button's current status for this book and rebuilds so the label follows.
                    ReaderMoreSettingItemViewModel(
                        ReaderMoreSettingItem(
                            isChapterDiscussionBlocked,
                            Res.getString(R.string.expand_chapter_discussion),
                            Res.getString(R.string.collapse_chapter_disscussion),
                            R.drawable.ic_hide_comments,
                            0,
                            R.drawable.ic_hide_comments_off,
                            "",
                            "",
                            null,
                            null,
                            ReaderMoreSettingItem.DEFAULT_TINT_COLOR_ARRAY,
                            clickListener = { _, status ->
                                ReaderSettingManager.onBlockChapterDiscussion(bookId, status.not())
                                initDataList()
                                false
                            }
                        )
                    ).also {
                        blockDiscussionItem = it
                    }
                } else {
                    null
                },

                if (DeviceHelper.isAddShortCutSupported) {
                    // Depends only on the device supporting pinned shortcuts, not on book data.
                    ReaderMoreSettingItemViewModel(
                        ReaderMoreSettingItem(
                            true, "添加到桌面", "", R.drawable.ic_v_add_shortcut, 0, 0, "", "",
                            clickListener = { _, _ ->
                                onMenuAddShortcutClicked()
                                false
                            }
                        )
                    )
                } else {
                    null
                },

                ReaderMoreSettingItemViewModel(
                    ReaderMoreSettingItem(
                        true, "分享", "", R.drawable.ic_v_share, 0, 0, "", "",
                        clickListener = { _, _ ->
                            onMenuShareClicked()
                            false
                        }
                    )
                ),

                if (AppInfo.isDebug())
                    ReaderMoreSettingItemViewModel(
                        ReaderMoreSettingItem(
                            true, "调试", "", R.drawable.ic_v_bug, 0, 0, "", "",
                            clickListener = { _, _ ->
                                onMenuDebugClicked()
                                false
                            }
                        )
                    ) else null,
            ).filterNotNull()
        }

    /**
     * The cancel button doesn't hide this panel directly; it posts a request that all reader
     * panels be hidden.
     */
    private fun initExitBtn(){
        binding.moreSettingBtnCancel.setOnClickListener {
            EventBusUtils.post(ArkRequestEvent.READER_PANEL_HIDE_ALL)
        }
    }

    /**
     * The tracking call at the end runs when the dialog opens, whether or not the user confirms. A
     * DataLoadException while pinning becomes a toast; other exceptions are not caught here.
     */
    private fun onMenuAddShortcutClicked() {
        AlertDialogFragment.Builder()
            .setMessage(R.string.msg_add_shortcut)
            .setPositiveButton(R.string.dialog_button_add) { _, _ ->
                try {
                    ShelfManager.addPinShortCut(bookId)
                } catch (e: DataLoadException) {
                    ToastUtils.showToast(R.string.toast_add_shortcut_failed)
                }
            }
            .setNegativeButton(R.string.dialog_button_cancel, null)
            .setTheme(if (Theme.isReaderNight()) R.style.AppWidget_Alert else R.style.AppWidget_Alert_Light)
            .create()
            .show()

        ReaderEventTracker.onClickAddToDesktop(bookId)
    }

    /**
     * Search is refused while the book is still being paged, since search results depend on page
     * layout.
     */
    private fun onMenuSearchClicked() {
        if (PagingTaskManager.isPaging(bookId)) {
            ToastUtils.showToast(this, R.string.reader_paging_wait)
            return
        }
        // The query is set to an empty string before the dialog opens and reset to null by the
        // dialog's callback, so viewModel.query is non-null only while a search dialog is in use.
        viewModel?.query = ""
        viewModel?.also {
            ReaderSearchDialogFragment(it, bookId, autoHide = true) {
                viewModel?.query = null
            }.show(PageOpenHelper.from(this).followReaderTheme().followReaderDarkMode())

        }
        // Sent even when viewModel is null and no dialog was shown.
        ReaderEventTracker.onOpenSearchInReader(bookId)
    }

    /**
     * The dialog opening is tracked once, and each chosen share target is tracked again with its
     * lowercased name.
     */
    private fun onMenuShareClicked() {
        ShareProfileEditDialogFragment(bookId)
            .apply {
                setOnClickTarget {
                    ReaderEventTracker.onClickShareTo(bookId, it.name.lowercase())
                }
            }
            .show(this)

        ReaderEventTracker.onOpenShare(bookId)

    }

    /**
     * Requires the manifest to have arrived from the view model; with mManifest still null the !!
     * throws.
     */
    private fun onMenuDebugClicked() {
        ReaderDebugDialogFragment(mManifest!!, currentPage)
            .show(this)
    }

    /**
     * Keeps currentPage in step with the page the reader shows, so the bookmark button checks and
     * toggles the right page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderRecyclerView.OnBookmarkPageChangedEvent) {
        currentPage = event.bookmarkPage
        initDataList()
    }

    /**
     * Bookmark state may change outside this panel; rebuilding re-reads it from BookmarkManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AbsPageViewDecorator.RedrawBookmarkEvent) {
        initDataList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AutoChargeUpdateEvent) {
        // Refresh.
        initDataList()
    }

    /**
     * Event type that carries only a book id.
     */
    class SpeechClickEvent(val bookId: Int)
}
