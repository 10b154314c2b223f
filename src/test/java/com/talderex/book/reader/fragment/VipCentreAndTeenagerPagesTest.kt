/*
 * Runs with native graphics, so views draw real pixels that the tests compare. The VIP tests start
 * from `vipCentre`, which waits for the three price plans, then send synthetic finger drags
 * through `drag` to the decor view. They check the refresh layout's state, the adapter's list or
 * bitmaps of the toolbar against the window. The teenager tests walk pages opened one after
 * another and compare on-screen rectangles to check top-to-bottom order.
 */
package com.talderex.book.reader.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.fragment.SignedInPages.at
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.nextPage
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.typeCode
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.lib.view.CaptchaEditText
import com.talderex.book.reader.view.vip.VipPlanPriceItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The VIP centre's pull-to-refresh ends with the reload and its toolbar stays over the collapsing header; the teenager pages read from the top down. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VipCentreAndTeenagerPagesTest {
    /**
     * Three `VipPlanPriceItemView`s mean the plans have loaded. Every VIP test starts here.
     */
    private fun vipCentre(): FragmentActivity {
        signInAsReader()
        val vip = openLink("ark://p/membership")
        assertTrue(idleUntil { views(vip.window.decorView).filterIsInstance<VipPlanPriceItemView>().size == 3 })
        return vip
    }

    /** A finger's drag down the page's middle from [from] to [to] (parts of its height), held still before it lifts. */
    private fun drag(page: Activity, from: Float, to: Float, beforeLift: () -> Unit = {}) {
        // Events go to the decor view, so the page's own touch handling decides what the drag
        // does.
        val root = page.window.decorView
        // Every event shares `start` as its down time and uses an offset from it as its event
        // time.
        val start = SystemClock.uptimeMillis()
        // x is the middle of the width and y is a fraction of the height, for example 0.2 of an
        // 800 px window gives 160 px.
        val at = { t: Long, action: Int, y: Float -> root.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, root.width / 2f, root.height * y, 0)) }
        at(0, MotionEvent.ACTION_DOWN, from)
        (1..20).forEach { at(it * 10L, MotionEvent.ACTION_MOVE, from + (to - from) * it / 20) }
        (1..3).forEach { at(200 + it * 60L, MotionEvent.ACTION_MOVE, to) }
        // Twenty moves reach `to` by 200 ms, three still moves follow at 260, 320 and 380 ms, and
        // the hook runs while the finger is still down.
        beforeLift()
        // Lifts at 400 ms, after the hook has run.
        at(400, MotionEvent.ACTION_UP, to)
    }

    @Test
    fun theVipCentresPullToRefreshEndsOnceTheReloadIsShown() {
        val vip = vipCentre()
        // `single` fails unless exactly one `MemberCenterFragment` is attached.
        val refresh = vip.supportFragmentManager.fragments.filterIsInstance<MemberCenterFragment>().single().refreshLayout
        val adapter = vip.findViewById<RecyclerView>(R.id.list).adapter as MultiTypeAdapter
        // Keeps the current list object; the reload is detected by identity, not by content.
        val shown = adapter.items
        // A drag from 20% to 95% of the height has to reach the release-to-refresh state before
        // the finger lifts.
        drag(vip, 0.2f, 0.95f) { assertEquals(RefreshState.ReleaseToRefresh, refresh.state) }
        // `!==` is true only once the adapter holds a new list, meaning the reload was shown.
        assertTrue(idleUntil { adapter.items !== shown })
        // The refresh has to end after the reload, not stay open.
        assertTrue(idleUntil { refresh.state == RefreshState.None })
    }

    @Test
    fun theVipCentresToolbarIsDrawnOverItsCollapsingHeader() {
        val vip = vipCentre()
        val bar = vip.findViewById<AppBarLayout>(R.id.app_bar)
        val toolbar = vip.findViewById<View>(R.id.toolbar)
        // An upward drag collapses the header.
        drag(vip, 0.75f, 0.5f)
        // the header's name and status now pass where the toolbar stands, whose ground has faded in whole
        assertTrue(idleUntil { bar.top < -(toolbar.bottom) && bar.bottom > toolbar.bottom })
        // Draws the whole window into a bitmap.
        val window = vip.window.decorView.let { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).apply { it.draw(Canvas(this)) } }
        // Draws the toolbar alone, as the reference it should look like in the window.
        val own = Bitmap.createBitmap(toolbar.width, toolbar.height, Bitmap.Config.ARGB_8888).apply { toolbar.draw(Canvas(this)) }
        val at = IntArray(2).also { toolbar.getLocationInWindow(it) }
        // the window shows the toolbar's own ←, title and ground, nothing of the header over them
        val covered = (0 until own.width).sumOf { x -> (0 until own.height).count { y -> window.getPixel(at[0] + x, at[1] + y) != own.getPixel(x, y) } }
        assertEquals(0, covered)
    }

    @Test
    fun theTeenagerPagesReadFromTheHeadingDownToTheButton() {
        signInAsReader()
        SettingFragment().showAsActivity(null as PageOpenHelper?)
        // The setting row opens the teenager mode page.
        findText(nextPage(), "青少年模式")!!.performClick()
        val mode = nextPage()
        // `single` requires exactly one text view starting with `start`, so the prefixes must not
        // overlap.
        fun text(page: Activity, start: String) = views(page.window.decorView).filterIsInstance<TextView>().single { it.text.startsWith(start) }
        /** Each view shows on the screen, wholly under the one before it. */
        fun inOrder(vararg shown: View) = shown.map { v -> Rect().also { assertTrue(v.getGlobalVisibleRect(it)) } }.zipWithNext().all { (a, b) -> a.bottom <= b.top }
        // Found once and reused for the tap after the layout check.
        val start = text(mode, "开启青少年模式")
        // `inOrder` needs each view visible and every bottom at or above the next view's top, for
        // example bottoms 120 and 300 against tops 140 and 320.
        assertTrue(idleUntil { inOrder(text(mode, "青少年模式"), text(mode, "每日 22 点"), text(mode, "只能阅读"), start) })
        start.performClick()
        // The start button opens the password page.
        val password = nextPage()
        // The code field is checked between the heading and the next-step button.
        assertTrue(idleUntil { inOrder(text(password, "设置密码"), views(password.window.decorView).single { it is CaptchaEditText }, text(password, "下一步")) })
    }

    @Test
    fun theTeenagerListsHeadingStandsAboveTheWorksItIntroduces() {
        signInAsReader()
        // Opens the teenager mode page directly instead of through settings.
        TeenagerModeFragment().showAsActivity(null as PageOpenHelper?)
        findText(nextPage(), "开启青少年模式")!!.performClick()
        // On each of the two pages after the start button, types 2468 into the code and taps that
        // page's button.
        listOf("下一步", "确认开启").forEach { button -> nextPage().let { typeCode(it, "2468"); findText(it, button)!!.performClick() } }
        val list = nextPage()
        // Waits for layout, so the positions compared below are final.
        assertTrue(idleUntil { findText(list, "Night Train Stories")?.isLaidOut == true })
        // The heading's bottom has to lie at or above the works title's top.
        assertTrue(at(findText(list, "Picked for young readers")!!).bottom <= at(findText(list, "Night Train Stories")!!).top)
    }
}
