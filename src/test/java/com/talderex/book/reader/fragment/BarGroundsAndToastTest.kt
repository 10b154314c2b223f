package com.talderex.book.reader.fragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.SignedInPages.at
import com.talderex.book.reader.fragment.SignedInPages.drawn
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.view.MyReviewView
import com.talderex.book.reader.view.ToastView
import com.talderex.book.reader.view.vip.VipCenterBottomView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** 我的书评 and the VIP centre's bottom bar each stand on their own ground over their list; the share image's toast lays its icon, text and close side by side. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarGroundsAndToastTest : ReaderSteps() {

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
        openTrialSignedIn()
        // a long press on "lamp", then 分享 as an image
        shareAsImage()

        val toast = { views(reader.window.decorView).filterIsInstance<ToastView>().singleOrNull { findText(it, "图片生成成功") != null && it.width > 0 } }
        assertTrue(idleUntil { toast() != null })
        val (icon, text, close) = listOf(R.id.icon, R.id.text_toast, R.id.btn_action).map { toast()!!.findViewById<View>(it) }
        assertTrue(icon.isShown && text.isShown && close.isShown)
        assertTrue(at(icon).right <= at(text).left && at(text).right <= at(close).left)
    }

    /** [v] drawn alone leaves no pixel see-through: nothing under it shows. */
    private fun opaque(v: View): Boolean {
        val shot = drawn(v)
        return IntArray(v.width * v.height).also { shot.getPixels(it, 0, v.width, 0, 0, v.width, v.height) }.all { Color.alpha(it) == 255 }
    }
}
