package com.talderex.book.reader.fragment

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.view.loading.GeneralFooter
import com.talderex.book.reader.view.vip.VipPlanPriceItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Pull-to-refresh takes a downward drag only once the page's list (and its collapsing header) is back at its top; a list that holds all its items says so in its footer, and a pull-up ends there. */
@RunWith(RobolectricTestRunner::class)
class PullToRefreshTest {
    @Test
    fun theVipCentresListDraggedDownScrollsBackToThePlansBeforeTheHeaderPulls() {
        signInAsReader()
        val vip = openLink("ark://p/membership")
        val plans = { views(vip.window.decorView).filterIsInstance<VipPlanPriceItemView>() }
        assertTrue(idleUntil { plans().size == 3 })
        val refresh = vip.supportFragmentManager.fragments.filterIsInstance<MemberCenterFragment>().single().refreshLayout
        val list = vip.findViewById<RecyclerView>(R.id.list)
        val bar = vip.findViewById<AppBarLayout>(R.id.app_bar)
        val h = vip.window.decorView.height
        /** A finger's drag down the page's middle from [from] to [to] (parts of its height), held still before it lifts: the refresh state as it lifts. */
        fun drag(from: Float, to: Float): RefreshState {
            val start = SystemClock.uptimeMillis()
            val at = { t: Long, action: Int, y: Float -> vip.window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, start + t, action, vip.window.decorView.width / 2f, h * y, 0)) }
            at(0, MotionEvent.ACTION_DOWN, from)
            (1..20).forEach { at(it * 10L, MotionEvent.ACTION_MOVE, from + (to - from) * it / 20) }
            (1..3).forEach { at(200 + it * 60L, MotionEvent.ACTION_MOVE, to) }
            return refresh.state.also { at(400, MotionEvent.ACTION_UP, to); idleUntil { refresh.state == RefreshState.None && list.scrollState == RecyclerView.SCROLL_STATE_IDLE } }
        }
        repeat(4) { drag(0.8f, 0.3f) }
        assertTrue(list.canScrollVertically(-1) && plans().none { it.getGlobalVisibleRect(Rect()) })
        // each drag down scrolls the list, then its header, back; the refresh header pulls only once both are at their top
        var drags = 0
        while (drag(0.3f, 0.6f) != RefreshState.PullDownToRefresh) assertTrue(drags++ < 10)
        assertTrue(drags > 1 && !list.canScrollVertically(-1) && bar.top == 0 && plans().any { it.getGlobalVisibleRect(Rect()) })
    }

    @Test
    fun aListHoldingAllItsItemsSaysSoInItsFooterAndAPullUpEnds() {
        signInAsReader()
        val page = openLink("ark://p/works/101/comments")
        // the Annotation tab it opens on holds 101's one note, all there is
        val tab = { page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AnnotationCommentListFragment>() }
        assertTrue(idleUntil { tab().singleOrNull()?.items?.size == 1 })
        val notes = tab().single()
        val footer = views(notes.requireView()).filterIsInstance<ClassicsFooter>().single()
        val says = { views(footer).filterIsInstance<TextView>().joinToString { it.text } }
        assertTrue(idleUntil { says() == page.getString(R.string.srl_footer_nothing) })
        // a finger pulls the list up and lifts: the footer goes back, still saying so, with no "Loading…" left
        val d = page.window.decorView
        val start = SystemClock.uptimeMillis()
        (0..20).forEach { d.dispatchTouchEvent(MotionEvent.obtain(start, start + it * 15L, if (it == 0) MotionEvent.ACTION_DOWN else if (it == 20) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE, d.width / 2f, d.height * (0.7f - 0.4f * it / 20), 0)) }
        assertTrue(idleUntil { notes.refreshLayout.state == RefreshState.None } && says() == page.getString(R.string.srl_footer_nothing))
    }

    @Test
    fun aFooterToldThereIsNoMoreShowsItsEndImage() {
        val page = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val footer = GeneralFooter(page, Robolectric.buildAttributeSet().build())
        page.setContentView(footer)
        footer.setNoMoreData(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the end image is the footer's one image of its own, with no id
        assertTrue(views(footer).filterIsInstance<ImageView>().any { it.id == View.NO_ID && it.visibility == View.VISIBLE && it.drawable != null && it.width > 0 })
    }
}
