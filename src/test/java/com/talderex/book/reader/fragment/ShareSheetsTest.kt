package com.talderex.book.reader.fragment

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.fragment.share.ShareSnapShotFragment
import com.talderex.book.reader.fragment.share.ShareTargetSelectorFragment
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.view.PopupMenuView
import com.talderex.book.reader.view.page.TextPageView
import org.json.JSONArray
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The works share sheet shows its works beside its cover and its bar's 分享, which posts the share; the share image sheet's cancel reads and closes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareSheetsTest {

    @Test
    fun worksShareSheetShowsTitleAndItsShareButtonPosts() {
        signInAsReader()
        Robolectric.buildActivity(FacadeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("ark://p/works/101"))).setup()
        var started: Intent? = null
        idleUntil { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == ProfileActivity::class.java.name }?.also { started = it } != null }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, started).setup().get()
        assertTrue(idleUntil { profile.findViewById<RecyclerView>(R.id.list) != null })
        profile.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_share, 0)
        val editor = { fragments(profile.supportFragmentManager).filterIsInstance<BaseEditDialogFragment>().singleOrNull() }
        val sheet = { editor()?.dialog?.window?.decorView }
        assertTrue(idleUntil { sheet()?.let { findText(it, "The Lighthouse Keeper") }?.isShown == true })
        // each on the screen: the title and its author beside the cover, the bar's 分享到豆瓣广播 and 分享
        val (cover, title, author) = listOf(R.id.cover, R.id.title, R.id.sub_title).map { sheet()!!.findViewById<View>(it) }
        val share = views(sheet()!!).filterIsInstance<TextView>().single { it.text == "分享" }
        assertTrue(listOf(title, author, findText(sheet()!!, "分享到豆瓣广播")!!, share).all { onScreen(it) })
        assertTrue(at(cover).right <= at(title).left && at(title).bottom <= at(author).top && at(author).bottom <= at(cover).bottom)

        editor()!!.setInput("A lamp worth sharing")
        assertTrue(tap(share))
        val shared = { RestClient("works/101/share", JSONArray::class.java).get().optJSONObject(0)?.optString("text") }
        assertTrue(idleUntil { shared() == "A lamp worth sharing" && editor() == null })
    }

    @Test
    fun shareImageSheetsCancelReadsAndClosesIt() {
        useTestServer()
        Manifest.sync(101)
        val reader = Robolectric.buildActivity(ReaderProxyActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ReaderProxyActivity::class.java).putExtra(ReaderProxyActivity.M_BOOK_ID_EXTRA, 101)).setup().get()
        val pages = reader.findViewById<RecyclerView>(R.id.reader_recycler_view)
        fun page1() = views(pages).filterIsInstance<TextPageView>().firstOrNull { it.mPage == 1 }
        idleUntil { !WorksDownloadManager.isDownloading(101) && !PagingTaskManager.isPaging(101) && (reader.book?.pageCount ?: 0) > 1 }
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        reader.currentPage = 1
        assertTrue(idleUntil { page1()?.visibleParagraphs()?.any { it.paragraph.printableText.contains("The lamp was lit") } == true })
        // a long press on "lamp", then 分享 as an image
        val part = page1()!!.visibleParagraphs().first { it.paragraph.printableText.contains("The lamp was lit") }
        val at = page1()!!.pointOf(Position(1011, page1()!!.chapterIndex, part.paragraph.id, part.index, 5))!!
        val rect = Rect(at.x.toInt() + 2, at.y.toInt() - 4, 0, 0).also { pages.offsetDescendantRectToMyCoords(page1(), it) }
        val time = SystemClock.uptimeMillis()
        pages.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, rect.left.toFloat(), rect.top.toFloat(), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pages.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, rect.left.toFloat(), rect.top.toFloat(), 0))
        val menu = { views(reader.findViewById(R.id.reader_popup_layer_view)).filterIsInstance<PopupMenuView>().singleOrNull() }
        assertTrue(idleUntil { menu() != null })
        menu()!!.shareBtn.performClick()
        assertTrue(idleUntil { reader.supportFragmentManager.fragments.any { it is ShareTargetSelectorFragment } })
        reader.supportFragmentManager.fragments.filterIsInstance<ShareTargetSelectorFragment>().single().onItemClick(ShareTo.IMAGE)

        val sheet = { reader.supportFragmentManager.fragments.filterIsInstance<ShareSnapShotFragment<*, *>>().singleOrNull() }
        assertTrue(idleUntil { sheet()?.dialog?.window?.decorView?.findViewById<View>(R.id.btn_cancel)?.isShown == true })
        val cancel = sheet()!!.dialog!!.window!!.decorView.findViewById<TextView>(R.id.btn_cancel)
        assertTrue(cancel.text == "取消" && onScreen(cancel))
        assertTrue(tap(cancel))
        assertTrue(idleUntil { sheet() == null })
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun at(v: View) = IntArray(2).also(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** [v] shows whole, with a height, inside its window. */
    private fun onScreen(v: View) = v.isShown && v.height > 0 && Rect().let { v.getGlobalVisibleRect(it) && it.height() == v.height && it.width() == v.width }
}
