package com.talderex.book.reader.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.fragment.share.ShareTargetSelectorFragment
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.view.MyReviewView
import com.talderex.book.reader.view.PopupMenuView
import com.talderex.book.reader.view.ToastView
import com.talderex.book.reader.view.page.ReaderPopupLayerView
import com.talderex.book.reader.view.page.TextPageView
import com.talderex.book.reader.view.vip.VipCenterBottomView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** 我的书评 and the VIP centre's bottom bar each stand on their own ground over their list; the share image's toast lays its icon, text and close side by side. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarGroundsAndToastTest {

    @Test
    fun myReviewBarOnReviewsPageIsOpaque() {
        signInAsReader()
        val page = openLink("ark://p/works/101/comments")
        tap(views(page.window.decorView).filterIsInstance<TabLayout>().first().getTabAt(0)!!.view)
        val mine = { views(page.window.decorView).filterIsInstance<MyReviewView>().singleOrNull { it.isShown } }
        assertTrue(idleUntil { mine()?.let { findText(it, "我的书评") } != null })
        assertTrue(opaque(mine()!!))
    }

    /** At the list's end the FAQ's last row ends above the bar, which hides what scrolls under it. */
    @Test
    fun vipBottomBarIsOpaqueAndListEndsAboveIt() {
        signInAsReader()
        val vip = openLink("ark://p/membership")
        val list = { views(vip.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.list } }
        assertTrue(idleUntil { (list()?.adapter?.itemCount ?: 0) > 3 })
        val bar = views(vip.window.decorView).filterIsInstance<VipCenterBottomView>().single()
        views(vip.window.decorView).filterIsInstance<AppBarLayout>().single().setExpanded(false, false)
        assertTrue(idleUntil { list()!!.scrollBy(0, 400); bar.isShown && bar.height > 0 && !list()!!.canScrollVertically(1) })
        val last = list()!!.let { it.getChildAt(it.childCount - 1) }
        assertTrue(at(last).bottom <= at(bar).top)
        assertTrue(opaque(bar))
    }

    @Test
    fun shareImageToastShowsIconTextAndCloseSideBySide() {
        useTestServer()
        Manifest.sync(101)
        val controller = Robolectric.buildActivity(ReaderProxyActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ReaderProxyActivity::class.java).putExtra(ReaderProxyActivity.M_BOOK_ID_EXTRA, 101)).setup()
        val reader = controller.get()
        val pages = reader.findViewById<View>(R.id.reader_recycler_view)
        fun page1() = views(pages).filterIsInstance<TextPageView>().firstOrNull { it.mPage == 1 }
        idleUntil { !WorksDownloadManager.isDownloading(101) && !PagingTaskManager.isPaging(101) && (reader.book?.pageCount ?: 0) > 1 }
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        reader.currentPage = 1
        assertTrue(idleUntil { page1()?.visibleParagraphs()?.any { it.paragraph.printableText.contains("The lamp was lit") } == true })
        // a long press on "lamp", then 分享 as an image
        val part = page1()!!.visibleParagraphs().first { it.paragraph.printableText.contains("The lamp was lit") }
        val at = page1()!!.pointOf(Position(1011, page1()!!.chapterIndex, part.paragraph.id, part.index, 5))!!
        val rect = Rect(at.x.toInt() + 2, at.y.toInt() - 4, 0, 0).also { (pages as RecyclerView).offsetDescendantRectToMyCoords(page1(), it) }
        val time = SystemClock.uptimeMillis()
        pages.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, rect.left.toFloat(), rect.top.toFloat(), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pages.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, rect.left.toFloat(), rect.top.toFloat(), 0))
        val menu = { views(reader.findViewById(R.id.reader_popup_layer_view)).filterIsInstance<PopupMenuView>().singleOrNull() }
        assertTrue(idleUntil { menu() != null })
        menu()!!.shareBtn.performClick()
        assertTrue(idleUntil { reader.supportFragmentManager.fragments.any { it is ShareTargetSelectorFragment } })
        reader.supportFragmentManager.fragments.filterIsInstance<ShareTargetSelectorFragment>().single().onItemClick(ShareTo.IMAGE)

        val toast = { views(reader.window.decorView).filterIsInstance<ToastView>().singleOrNull { findText(it, "图片生成成功") != null && it.width > 0 } }
        assertTrue(idleUntil { toast() != null })
        val (icon, text, close) = listOf(R.id.icon, R.id.text_toast, R.id.btn_action).map { toast()!!.findViewById<View>(it) }
        assertTrue(icon.isShown && text.isShown && close.isShown)
        assertTrue(at(icon).right <= at(text).left && at(text).right <= at(close).left)
        controller.pause().stop().destroy()
    }

    private fun at(v: View) = IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** [v] drawn alone leaves no pixel see-through: nothing under it shows. */
    private fun opaque(v: View): Boolean {
        val drawn = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
        return IntArray(v.width * v.height).also { drawn.getPixels(it, 0, v.width, 0, 0, v.width, v.height) }.all { Color.alpha(it) == 255 }
    }
}
