package com.talderex.book.reader.fragment

import android.content.ComponentName
import android.content.Intent
import android.graphics.Point
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.activity.SyntheticSpeechPlayerActivity
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.started
import com.talderex.book.reader.fragment.SignedInPages.touch
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.fragment.share.ShareTargetSelectorFragment
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.service.speech.SpeechService
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.view.PopupMenuView
import com.talderex.book.reader.view.ReaderRecyclerView
import com.talderex.book.reader.view.page.ReaderPopupLayerView
import com.talderex.book.reader.view.page.TextPageView
import com.talderex.book.reader.view.panel.ReaderPanelView
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/**
 * A reader test's steps: works opened in the reader ([controller]) as the app opens them, "lamp" long-pressed, the AI
 * player opened from the menu. The pages it opened (last first) and the speech service it bound close after each test,
 * so no later test meets their layers or handlers still registered.
 */
abstract class ReaderSteps {
    protected lateinit var controller: ActivityController<ReaderProxyActivity>
    protected val reader get() = controller.get()
    protected val pages get() = reader.findViewById<ReaderRecyclerView>(R.id.reader_recycler_view)
    protected val layer get() = reader.findViewById<ReaderPopupLayerView>(R.id.reader_popup_layer_view)
    protected val opened = mutableListOf<ActivityController<*>>()
    protected var service: ServiceController<SpeechService>? = null
    protected val app = RuntimeEnvironment.getApplication()

    @After
    open fun close() {
        opened.reversed().forEach { c -> if (!c.get().isDestroyed) c.apply { if (!c.get().isFinishing) runCatching { pause() } }.stop().destroy() }
        service?.destroy()
    }

    /** Works [worksId] opened from the app's OPEN_BOOK link by the signed-in reader (no manifest an earlier test kept in memory). */
    protected fun openBook(worksId: Int = 101) {
        signInAsReader()
        Manifest.sync(worksId)
        Robolectric.buildActivity(FacadeActivity::class.java, Intent(app, FacadeActivity::class.java)
            .setAction("com.talderex.book.reader.action.OPEN_BOOK").setData(AppUri.reader(worksId))).setup()
        controller = started(ReaderProxyActivity::class.java).also { opened += it }
    }

    /** Works 101 opened in the reader by its id, as the app's pages open it. */
    protected fun openById() {
        controller = Robolectric.buildActivity(ReaderProxyActivity::class.java,
            Intent(app, ReaderProxyActivity::class.java).putExtra(ReaderProxyActivity.M_BOOK_ID_EXTRA, 101)).setup().also { opened += it }
    }

    /**
     * Works 101 opened by its id, not signed in, against a fresh stand-in server. The manifest an earlier test kept in memory
     * (101 read signed in is a trial's) has no files in this test's fresh data folder, where the reader would keep it and a
     * download find no package list: it is loaded again.
     */
    protected fun openTrial() {
        useTestServer()
        Manifest.sync(101)
        openById()
    }

    /** [openTrial], downloaded and paged; then the reader signs in and turns to page 1. */
    protected fun openTrialSignedIn() {
        openTrial()
        idleUntil { !WorksDownloadManager.isDownloading(101) && !PagingTaskManager.isPaging(101) && (reader.book?.pageCount ?: 0) > 1 }
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        reader.currentPage = 1
    }

    /** Works 101 bought by the signed-in reader; Android binds the app to its own speech service, Robolectric needs to be handed it. */
    protected fun bindSpeech() {
        useTestServer().markPaid(101)
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        val speech = Robolectric.buildService(SpeechService::class.java).also { service = it }.create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SpeechService::class.java), speech.onBind(Intent(app, SpeechService::class.java)))
    }

    /** [bindSpeech], then works 101 opened by its id, read in full (not a trial's) and paged. */
    protected fun openBought() {
        bindSpeech()
        openById()
        assertTrue(idleUntil {
            Book[101]?.let { it.manifest?.is_preview == false && it.getTextWithFallback(it.getPageInfo(1).calculateRange(), false).isNotEmpty() } == true && settled()
        })
    }

    /** The AI player the reader menu's 听书 opens, the reader paused behind it. */
    protected fun openPlayer(): SyntheticSpeechPlayerActivity {
        reader.findViewById<ReaderPanelView>(R.id.reader_panel).show(101)
        reader.findViewById<View>(R.id.command_bar_listen).performClick()
        controller.pause()
        return started(SyntheticSpeechPlayerActivity::class.java).also { opened += it }.get()
    }

    protected fun settled(worksId: Int = 101) =
        !WorksDownloadManager.isScheduled(worksId) && !WorksDownloadManager.isDownloading(worksId) && !PagingTaskManager.isPaging(worksId)

    protected fun text(page: Int) = reader.book?.let { it.getTextWithFallback(it.getPageInfo(page).calculateRange(), false).toString() } ?: ""

    protected fun View.descendants() = views(this)

    /** Where, in the window, the foot of the line of "The lamp was lit" is drawn at its character [offset], once page 1 shows it. */
    protected fun lamp(offset: Int = 5): Point {
        fun page() = views(pages).filterIsInstance<TextPageView>().firstOrNull { it.mPage == 1 && it.isShown }
        fun part() = page()?.visibleParagraphs()?.firstOrNull { it.paragraph.printableText.contains("The lamp was lit") }
        assertTrue(idleUntil { part() != null })
        val page = page()!!
        val origin = IntArray(2).also(page::getLocationInWindow)
        return page.pointOf(Position(1011, page.chapterIndex, part()!!.paragraph.id, part()!!.index, offset))!!
            .let { Point(origin[0] + it.x.toInt(), origin[1] + it.y.toInt()) }
    }

    /** A second's press on "lamp" of page 1: the selection's menu that comes, laid out. */
    protected fun longPress(): PopupMenuView {
        val at = lamp()
        touch(reader.window.decorView, at.x + 2f, at.y - 4f, 1000)
        fun menu() = views(layer).filterIsInstance<PopupMenuView>().singleOrNull { it.isLaidOut }
        assertTrue(idleUntil { menu() != null })
        return menu()!!
    }

    /** The selection's 分享 of [menu], then 图片 of the share targets. */
    protected fun shareAsImage(menu: PopupMenuView = longPress()) {
        menu.shareBtn.performClick()
        assertTrue(idleUntil { reader.supportFragmentManager.fragments.any { it is ShareTargetSelectorFragment } })
        reader.supportFragmentManager.fragments.filterIsInstance<ShareTargetSelectorFragment>().single().onItemClick(ShareTo.IMAGE)
    }
}
