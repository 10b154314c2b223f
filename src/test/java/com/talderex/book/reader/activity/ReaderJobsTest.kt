package com.talderex.book.reader.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.content.SelectionManager
import com.talderex.book.reader.content.chapter.CorruptedChapter
import com.talderex.book.reader.content.chapter.TextChapter
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.content.paragraph.RichTextParagraph
import com.talderex.book.reader.entity.EssayReaderHeaderEntity
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AiSummaryFrag
import com.talderex.book.reader.fragment.CommentEditDialogFragment
import com.talderex.book.reader.fragment.DiscussionListFragment
import com.talderex.book.reader.fragment.NoteEditDialogFragment
import com.talderex.book.reader.fragment.ReaderSteps
import com.talderex.book.reader.fragment.ReviewListFragment
import com.talderex.book.reader.fragment.SignedInPages
import com.talderex.book.reader.fragment.SignedInPages.touch
import com.talderex.book.reader.fragment.TocFragment
import com.talderex.book.reader.fragment.reader.EssayReaderFragmentNg
import com.talderex.book.reader.fragment.share.ShareTargetSelectorFragment
import com.talderex.book.reader.fragment.share.snapshot.ShareRangeSnapShotFragment
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.FontScaleManager
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.PopupMenuView
import com.talderex.book.reader.view.ReaderFontSizeSelectorView
import com.talderex.book.reader.view.bottom.DiscussionListBottomView
import com.talderex.book.reader.view.bottom.ThemeSelectRadioButton
import com.talderex.book.reader.view.chapter.ChapterPreviewPageView
import com.talderex.book.reader.view.page.AbsPageViewDecorator
import com.talderex.book.reader.view.page.MetaPageView
import com.talderex.book.reader.view.page.TextPageView
import com.talderex.book.reader.view.panel.ReaderPanelView
import com.talderex.book.reader.view.panel.ReaderSwitchListItemView
import com.talderex.book.reader.viewmodel.reader.LastPageViewModel
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import com.talderex.book.reader.viewmodel.view.ListCommentItemViewModel
import com.talderex.book.reader.viewmodel.view.ReviewItemViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What reading rests on: the table of contents, the setting panel, the selection's menu, progress and reviews; the essay reader. */
@RunWith(RobolectricTestRunner::class)
class ReaderJobsTest : ReaderSteps() {

    /** Works 101 in the reader, paged once its packages (1011 and 1012 owned, 1013 priced) are here. */
    @Before
    fun openReader() {
        openTrial()
        // the book of an earlier reader may still be at hand, and the book is paged again as its
        // packages come: wait for this reader's pages with every download and paging done
        idleUntil { pages.adapter != null && text(1).isNotEmpty() && settled() }
        settle()
        idleUntil { settled() }
        reader.currentPage = 0 // progress kept by an earlier test
        settle()
    }

    @Test
    fun tocEntryOpensItsChapter() {
        val toc = TocFragment().apply { arguments = Bundle().apply { putInt(TocFragment.KEY_WORKS_ID, 101) } }
        reader.supportFragmentManager.beginTransaction().add(android.R.id.content, toc).commitNow()
        fun row() = toc.view?.descendants()?.filterIsInstance<TextView>()?.firstOrNull { it.text == "Chapter 2: The Storm" }
        idleUntil { row() != null && settled() }
        generateSequence(row() as View?) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        idleUntil { reader.currentPage == 2 }
        assertEquals(1012, reader.book!!.getChapterByPage(reader.currentPage)?.packageId)
    }

    /** The AI outline page the system makes again (a theme change, a restart) keeps the works it was opened for. */
    @Test
    fun anOutlinePageTheSystemRestoresKeepsItsWorks() {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, AiSummaryFrag(101)).commitNow()
        val again = host.recreate().get().supportFragmentManager.fragments.filterIsInstance<AiSummaryFrag>().single()
        assertEquals(101, again.worksId)
    }

    /** A preview page and the meta page observe the reader's works while shown, and stop once taken off the screen, so the pages left behind are not kept. */
    @Test
    fun previewAndMetaPagesStopObservingTheWorksOnceTakenOffTheScreen() {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val model = ViewModelProvider(host, ReaderViewModel.provideFactory(101))[ReaderViewModel::class.java]
        val read = ViewModelProvider(reader, ReaderViewModel.provideFactory(101))[ReaderViewModel::class.java]
        model.works.value = read.works.value!! // the works and manifest the reader holds
        model.manifestData.value = read.manifestData.value!!
        val content = host.findViewById<ViewGroup>(android.R.id.content)
        content.addView(ChapterPreviewPageView(host).apply { setData(101, 1013) })
        content.addView(MetaPageView(host).apply { setPage(101, 0) })
        assertTrue(model.works.hasObservers() && model.manifestData.hasObservers() && model.tocData.hasObservers())
        content.removeAllViews()
        assertFalse(model.works.hasObservers() || model.manifestData.hasObservers() || model.tocData.hasObservers())
    }

    /** The panel's 目录 marks priced chapter 1013 (not owned) with its lock beside its title, on the screen. */
    @Test
    fun contentsShowThePricedChaptersLockBesideItsRow() {
        showPanel()
        reader.findViewById<View>(R.id.command_btn_contents).performClick()
        fun contents() = ShadowDialog.getLatestDialog()?.window?.decorView?.descendants() ?: emptyList()
        fun row(chapter: String) = contents().filterIsInstance<TextView>().firstOrNull { it.text == chapter }?.parent as? View
        // the last chapter, scrolled to as a finger does
        idleUntil { (row("Chapter 1: The Lamp")?.parent as? RecyclerView)?.run { scrollToPosition(adapter!!.itemCount - 1) }; row("Chapter 3: The Thaw")?.findViewById<View>(R.id.chapter_lock)?.isShown == true }
        val row = row("Chapter 3: The Thaw")!!
        val (title, lock) = listOf(R.id.title, R.id.chapter_lock).map { SignedInPages.at(row.findViewById(it)) }
        assertTrue("$title $lock", lock.left >= title.right && lock.top >= SignedInPages.at(row).top && lock.bottom <= SignedInPages.at(row).bottom)
        assertTrue("$lock", lock.right <= row.rootView.width && lock.bottom <= row.rootView.height)
    }

    @Test
    fun fontSizeOfSettingPanelLaysPagesOutAgain() {
        val size = reader.book!!.pageMetrics!!.contentFontSize
        showPanel()
        val panel = reader.findViewById<ReaderPanelView>(R.id.reader_panel)
        assertTrue(panel.isShowing)
        reader.findViewById<View>(R.id.command_btn_settings).performClick()
        idleUntil { panel.findViewById<View>(R.id.font_size_selector) != null }
        // A+ twice steps twice (a step button once stayed checked and took no second tap)
        repeat(2) { panel.findViewById<ReaderFontSizeSelectorView>(R.id.font_size_selector).getChildAt(2).performClick() }
        assertEquals(22, FontScaleManager.getFontSize())
        idleUntil { reader.book!!.pageMetrics!!.contentFontSize != size && settled() }
        assertTrue(reader.book!!.pageMetrics!!.contentFontSize > size)
        assertTrue(text(1).contains("The lamp was lit at dusk"))
    }

    /** The panel opens with its toolbar over the command bar's one row of buttons; 设置 swaps in the setting panel, a page tap hides it. */
    @Test
    fun panelShowsItsPartsWhenAskedAndPageTapHidesThem() {
        showPanel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame: the panel is laid out
        val panel = reader.findViewById<ReaderPanelView>(R.id.reader_panel).binding
        val buttons = listOf(R.id.command_btn_contents, R.id.command_btn_settings).map { reader.findViewById<View>(it) }
        assertTrue(panel.toolbar.isShown && panel.commandBar.isShown && !panel.readerSetting.isShown && !panel.readerMoreSetting.isShown)
        val at = listOf(panel.toolbar.bottom, panel.commandBar.top, buttons[0].top, buttons[1].top, buttons[0].right, buttons[1].left)
        assertTrue(at.toString(), at[0] in 1..at[1] && at[2] == at[3] && at[4] <= at[5])

        buttons[1].performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the next tap comes later than a double tap's second
        assertTrue(panel.readerSetting.isShown && !panel.commandBar.isShown)
        showPanel() // the next tap on the page

        assertFalse(panel.root.isShown)
    }

    /** 分享 of the more-setting panel (the toolbar's more) to other apps sends the works' title and link. */
    @Test
    fun panelSharesWorksToOtherApp() {
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        showPanel()
        val panel = reader.findViewById<ReaderPanelView>(R.id.reader_panel).binding
        panel.toolbar.descendants().filterIsInstance<ActionMenuItemView>().single().performClick()
        settle()
        val share = panel.readerMoreSetting.descendants().filterIsInstance<TextView>().first { it.text == "分享" && it.isShown }
        generateSequence(share as View) { it.parent as View }.first { it.hasOnClickListeners() }.performClick()
        settle()
        reader.supportFragmentManager.fragments.filterIsInstance<ShareTargetSelectorFragment>().single().onItemClick(ShareTo.OTHER)
        var sent: Intent? = null
        idleUntil { sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; sent != null }
        assertEquals(Intent.ACTION_SEND, sent!!.action)
        assertTrue(sent!!.getStringExtra(Intent.EXTRA_TEXT)!!.let { it.contains("The Lighthouse Keeper") && it.contains("/101") })
    }

    /** Chapter 1013 is not owned: no page shows its text, and the last page offers the purchase. */
    @Test
    fun chapterNotOwnedIsNotShownAndLastPageOffersPurchase() {
        val last = reader.book!!.pageCount - 1
        assertTrue((0..last).none { text(it).contains("In spring the ice broke") })
        val lastPage = ViewModelProvider(reader, LastPageViewModel.provideFactory(101))[LastPageViewModel::class.java]
        reader.currentPage = last
        idleUntil { lastPage.buttonText.get() != null }
        assertEquals("购买", lastPage.buttonText.get().toString())
    }

    /**
     * Works 101 not bought is read as its trial: the chapters owned are paged (none stands as a broken chapter), the
     * footer tells the trial left, and neither the reader nor the shelf's download of the works (the trial) fails.
     */
    @Test
    fun trialIsPagedAndDownloadedWithoutError() {
        assertEquals(listOf(1011, 1012), reader.book!!.chapters.filterIsInstance<TextChapter>().map { it.packageId })
        assertTrue(reader.book!!.chapters.none { it is CorruptedChapter })
        assertTrue(reader.findViewById<View>(R.id.limit_reading_footer).findViewById<TextView>(R.id.limit_progress).text.startsWith("本书试读剩余"))
        controller.pause().stop().destroy()
        WorksData[101].delete()
        Thread { ShelfManager.downloadWorks(101) }.apply { start(); join() }
        idleUntil { settled() && WorksData[101].isDownloaded }
        assertTrue(WorksData[101].isDownloaded)
        assertFalse(ShadowToast.showedToast(reader.getString(R.string.toast_general_op_failed)))
    }

    /** The essay reader of works 101 lists the text of its chapters under the essay's header. */
    @Test
    fun essayReaderListsTheChaptersTextUnderItsHeader() {
        val rows = openEssay()
        idleUntil { rows().any { it is EssayReaderHeaderEntity } }
        assertTrue(rows().filterIsInstance<RichTextParagraph>().any { it.printableText.contains("The lamp was lit") })
    }

    /**
     * The essay reader opened while the works' packages are not on this device (the reader keeps the book open) shows
     * the essay once they are downloaded.
     */
    @Test
    fun essayReaderOpenedBeforeTheDownloadShowsTheEssayOnceDownloaded() {
        WorksData[101].delete()
        val rows = openEssay()
        idleUntil { rows().any { it is EssayReaderHeaderEntity } }
        assertTrue(rows().any { it is EssayReaderHeaderEntity })
    }

    /** A long press on a word selects it and shows its menu; its note is posted from the editor, which then closes. */
    @Test
    fun longPressSelectsWordAndItsMenuWritesNote() {
        val menu = longPressLamp()
        assertEquals("lamp", reader.book!!.getText(SelectionManager.getSelectionRange()).toString())

        menu.addNewNoteBtn.performClick()
        settle()
        assertFalse(SelectionManager.isTextSelected || layer.isPopupShowing)
        val editor = reader.supportFragmentManager.fragments.filterIsInstance<NoteEditDialogFragment>().single()
        editor.setInput("A light for the ships")
        editor.editBottomView!!.onClickSend()
        idleUntil { !editor.isAdded }
        assertFalse(editor.isAdded)
        assertTrue(AnnotationManager.ofWorks(101).listAllMyAnnotations().any { it.note == "A light for the ships" && it.quotedText == "lamp" })
    }

    /** Leaving the reader posts the page read as the works' progress. */
    @Test
    fun leavingReaderPostsProgress() {
        reader.currentPage = 2
        settle()
        controller.pause().stop().destroy()
        val progress = ProgressManager.ofWorks(101)
        idleUntil { progress.refresh(); progress.remoteProgressFromMemory?.packageId == 1012 }
        assertEquals(1012, progress.remoteProgressFromMemory?.packageId)
    }

    /** The selection shared as an image: the snapshot's "save to album" writes the picture to the shared storage. */
    @Test
    fun selectionSharedAsImageIsSavedAsFile() {
        shareAsImage(longPressLamp())
        val snapshot = { reader.supportFragmentManager.fragments.filterIsInstance<ShareRangeSnapShotFragment>().singleOrNull() }
        fun save() = snapshot()?.dialog?.window?.decorView?.descendants()?.filterIsInstance<TextView>()?.firstOrNull { it.text == "保存到相册" }
        // the copyright line names the works' publisher (the works' answer had none: "本作品由null授权"); it is set with the image
        fun copyright() = snapshot()?.dialog?.window?.decorView?.descendants()?.filterIsInstance<TextView>()?.any { it.text.startsWith("本作品由Harbour Press授权") } == true
        idleUntil { save()?.isEnabled == true && copyright() }
        assertTrue(copyright())
        save()!!.performClick()
        val album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        idleUntil { album.listFiles()?.any { it.isFile && it.length() > 0 } == true }
        assertTrue(album.listFiles()!!.single().let { it.isFile && it.length() > 0 })
    }

    /** The panel's reviews open the works' comment tabs, whose reviews tab lists the works' reviews. */
    @Test
    fun panelReviewsListWorksReviews() {
        showPanel()
        reader.findViewById<View>(R.id.command_btn_reviews).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(GeneralFragmentActivity::class.java, started).setup().get()
        fun reviews() = page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ReviewListFragment>().singleOrNull()
        idleUntil { reviews()?.items?.any { it is ReviewItemViewModel } == true }
        assertEquals(listOf(1), reviews()!!.items.filterIsInstance<ReviewItemViewModel>().map { it.comment.id })
    }

    /** Serial 201 opened as the app opens a works: a turn from its title page shows its free chapter 2011, fetched for it. */
    @Test
    fun serialTurnsToItsFreeChapterFetchedForIt() {
        openSerial()
        assertEquals(2011, reader.book!!.getChapterByPage(1)?.packageId)
        assertTrue(text(1).contains("The conductor knew every sleeper by name."))
        assertTrue(pages.descendants().filterIsInstance<TextPageView>().any { it.mPage == 1 && it.isShown })
    }

    /** The panel's parts stand on the reader theme's panel colour, opaque over the page, and take the next theme's. */
    @Test
    fun panelPartsAreOpaqueInReaderTheme() {
        showPanel()
        val panel = reader.findViewById<ReaderPanelView>(R.id.reader_panel).binding
        fun colours() = listOf(panel.toolbar, panel.commandBar, panel.readerSetting, panel.readerMoreSetting).map { (it.background as? ColorDrawable)?.color }
        val white = Res.getReaderColor(R.array.reader_color_array_blue_5)
        assertEquals(listOf(white, white, white, white), colours())
        assertEquals(0xFF, Color.alpha(white))
        Theme.setReaderColorTheme(Theme.GREEN)
        val green = Res.getReaderColor(R.array.reader_color_array_blue_5)
        assertTrue(green != white && colours().all { it == green })
    }

    /** The setting panel's six theme buttons stand on screen; 金 (GOLD) colours the pages; the panel's 本章讨论 reads clearly on its bar in either theme. */
    @Test
    fun themeButtonsShowAndChoiceColoursPage() {
        fun discussionContrast(): Double {
            val bar = reader.findViewById<View>(R.id.command_bar_write_comments)
            val fill = (bar.findViewById<View>(R.id.root_content_container).background as ColorDrawable).color
            return ColorUtils.calculateContrast(bar.findViewById<TextView>(R.id.label).currentTextColor, fill)
        }
        assertTrue("${discussionContrast()}", discussionContrast() >= 4.5)
        showPanel()
        reader.findViewById<View>(R.id.command_btn_settings).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val buttons = reader.findViewById<ReaderPanelView>(R.id.reader_panel).descendants().filterIsInstance<ThemeSelectRadioButton>()
        val at = IntArray(2)
        assertEquals(6, buttons.count { b -> b.getLocationOnScreen(at); b.isShown && b.width > 0 && at[0] + b.width <= pages.width })
        buttons.first { it.theme == Theme.GOLD }.performClick()
        settle()
        val page = pages.descendants().filterIsInstance<AbsPageViewDecorator>().first { it.isShown }
        assertEquals(0xFFF5ECD7.toInt(), (page.mIvBookmarkEgg!!.drawable as ColorDrawable).color)
        assertEquals(page.height, page.mIvBookmarkEgg!!.height)
        assertTrue("${discussionContrast()}", discussionContrast() >= 4.5)
    }

    /** A plain theme chosen after a background picture's takes the picture off the page, which shows the plain colour. */
    @Test
    fun plainThemeAfterPictureThemeHidesPicture() {
        Theme.setReaderBackgroundImgTheme(false)
        settle()
        val page = pages.descendants().filterIsInstance<AbsPageViewDecorator>().first { it.isShown }
        page.backgroundImg!!.visibility = View.VISIBLE // the picture on the page, as its theme shows it
        Theme.setReaderColorTheme(Theme.GREEN)
        assertFalse(page.backgroundImg!!.isShown)
    }

    /** The trial footer (works 101 read by the signed-in user) stands at the bottom, in the page's footer band, under the text. */
    @Test
    fun trialFooterLiesBelowText() {
        reopenSignedIn(101)
        idleUntil { text(1).contains("The lamp was lit") && settled() }
        val footer = reader.findViewById<View>(R.id.limit_reading_footer)
        val metrics = reader.book!!.pageMetrics!!
        assertTrue(footer.isShown)
        assertTrue("${footer.top}", footer.top >= metrics.windowHeight - metrics.footerHeight && footer.bottom <= metrics.windowHeight)
    }

    /** 本章讨论 of serial 201's panel lists the chapter's discussions, with no spinner left over them; the bottom bar posts one typed (not an empty one), listed when opened again. */
    @Test
    fun chapterDiscussionPostedFromBottomBarIsListed() {
        openSerial()
        fun discussions(): DiscussionListFragment {
            showPanel()
            reader.findViewById<View>(R.id.command_bar_write_comments).performClick()
            val page = SignedInPages.nextPage()
            return page.supportFragmentManager.fragments.filterIsInstance<DiscussionListFragment>().single()
        }
        val list = discussions()
        idleUntil { list.view?.descendants()?.any { it is DiscussionListBottomView } == true }
        list.requireView().rootView.findViewById<View>(R.id.essay_bottom_text_root).performClick()
        settle()
        val editor = list.requireActivity().supportFragmentManager.fragments.filterIsInstance<CommentEditDialogFragment>().single()
        assertFalse(editor.editBottomView!!.button.isEnabled)
        editor.setInput("Who rides the last train?")
        editor.editBottomView!!.button.performClick()
        idleUntil { !editor.isAdded }
        list.requireActivity().finish()
        showPanel() // the panel's next tap hides it
        val again = discussions()
        idleUntil { again.items.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(RefreshState.None, again.refreshLayout.state) // no refresh spinner stays over the list loaded
        assertEquals(listOf("Who rides the last train?"), again.items.filterIsInstance<ListCommentItemViewModel>().map { it.comment.content })
    }

    /** The more-setting panel's cancel reads 取消 and hides the panel; the setting panel's switches have words, its page dots stand in a row. */
    @Test
    fun settingPanelsShowTheirWordsAndDotsInRow() {
        showPanel()
        val panel = reader.findViewById<ReaderPanelView>(R.id.reader_panel).binding
        val dots = panel.readerSetting.binding.indicator.let { d -> (0 until d.childCount).map { d.getChildAt(it) } }
        panel.readerSetting.visibility = View.VISIBLE
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(dots.size == 2 && dots[0].top == dots[1].top && dots[0].left < dots[1].left)
        assertTrue(panel.readerSetting.descendants().filterIsInstance<SwitchCompat>().filter { it.isShown }
            .all { s -> s.text.isNotBlank() || (s.parent as ViewGroup).descendants().any { it is TextView && it !== s && it.isShown && it.text.isNotBlank() } })
        panel.readerSetting.visibility = View.GONE
        panel.toolbar.descendants().filterIsInstance<ActionMenuItemView>().single().performClick()
        settle()
        val cancel = panel.readerMoreSetting.findViewById<TextView>(R.id.more_setting_btn_cancel)
        assertEquals("取消", cancel.text.toString())
        cancel.performClick()
        assertFalse(panel.root.isShown)
    }

    /** A tap on a switch row of the setting panel's second page turns the switch, and the row reads as the switch now stands. */
    @Test
    fun aTappedSettingRowReadsAsItsSwitchNowStands() {
        showPanel()
        val setting = reader.findViewById<ReaderPanelView>(R.id.reader_panel).binding.readerSetting
        setting.visibility = View.VISIBLE
        setting.binding.indicatedPager.scrollToPosition(1)
        settle()
        val row = setting.descendants().filterIsInstance<ReaderSwitchListItemView>().first { it.text == "显示时间和电量" }
        val was = row.isChecked
        row.performClick()
        assertEquals(!was, row.isChecked)
    }

    private fun showPanel() {
        touch(pages, pages.width / 2f, pages.height / 2f)
        settle()
    }

    /** Signs in and long-presses "lamp" on page 1: the word is selected and its menu shown. */
    private fun longPressLamp(): PopupMenuView {
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        reader.currentPage = 1
        settle()
        return longPress()
    }

    /** Closes the reader and opens [worksId] again from the app's OPEN_BOOK link, as the signed-in user. */
    private fun reopenSignedIn(worksId: Int) {
        controller.pause().stop().destroy()
        openBook(worksId)
        idleUntil { pages.adapter != null && settled(worksId) }
    }

    /** Serial 201 opened as the signed-in user, turned from its title page to its chapter. */
    private fun openSerial() {
        reopenSignedIn(201)
        pages.gotoNextPage()
        idleUntil { text(1).contains("conductor") && settled(201) }
        reader.currentPage = 1
        settle()
    }

    /** The essay reader of works 101 opened as a page: what its list holds. */
    private fun openEssay(): () -> List<Any> {
        EssayReaderFragmentNg().withArguments(EssayReaderFragmentNg.KEY_WORKS_ID to 101).showAsActivity(null as PageOpenHelper?)
        val page = SignedInPages.started(GeneralFragmentActivity::class.java).also { opened += it }.get()
        return { (page.supportFragmentManager.fragments.filterIsInstance<EssayReaderFragmentNg>().single().requireView()
            .findViewById<RecyclerView>(android.R.id.list).adapter as MultiTypeAdapter).items }
    }

    private fun settle() {
        val deadline = System.currentTimeMillis() + 500
        while (System.currentTimeMillis() < deadline) idleUntil { true }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        do {
            // the clock goes on, as on a device: work the app delays (a chapter check while paging) runs
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < deadline)
    }
}
