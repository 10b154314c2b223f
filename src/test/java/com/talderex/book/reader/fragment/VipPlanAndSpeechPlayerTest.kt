package com.talderex.book.reader.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.reader.SyntheticSpeechFragment
import com.talderex.book.reader.fragment.SignedInPages.at
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.openLink
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.manager.speech.BookPlayerManager
import com.talderex.book.reader.manager.speech.currentPos
import com.talderex.book.reader.view.vip.VipPlanPriceItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The VIP centre's chosen plan is framed in red around its price and title, and a tapped plan takes
 * the frame; the AI 朗读 player, opened from the reader's menu, shows every control on the screen, and
 * play/pause and contents each answer a tap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VipPlanAndSpeechPlayerTest : ReaderSteps() {

    @Test
    fun theChosenVipPlanIsFramedAroundItsPriceAndATappedPlanTakesTheFrame() {
        signInAsReader()
        val vip = openLink("ark://p/membership")
        val plans = { views(vip.window.decorView).filterIsInstance<VipPlanPriceItemView>() }
        assertTrue(idleUntil { plans().size == 3 && plans().any { it.checked } })
        assertEquals(listOf(true, false, false), plans().map { framedRed(it) })
        // the user scrolls the last plan onto the screen and taps it
        val last = plans()[2]
        val scroller = generateSequence(last.parent as View) { it.parent as? View }.first { it.canScrollVertically(1) }
        scroller.scrollBy(0, at(last).bottom - vip.window.decorView.height)
        assertTrue(idleUntil { at(last).bottom <= vip.window.decorView.height })
        tap(vip, last)
        assertTrue(idleUntil { plans()[2].checked })
        assertEquals(listOf(false, false, true), plans().map { framedRed(it) })
    }

    /** The plan's frame holds its price, title and struck price, and its top edge is drawn red. */
    private fun framedRed(plan: VipPlanPriceItemView): Boolean {
        val frame = plan.findViewById<View>(R.id.container)
        listOf(R.id.plan_price_now, R.id.plan_title, R.id.plan_underline_price).forEach {
            assertTrue(at(frame).contains(at(plan.findViewById(it))))
        }
        val drawn = SignedInPages.drawn(plan)
        val edge = drawn.getPixel(frame.left + frame.width / 2, frame.top)
        return Color.red(edge) > 200 && Color.green(edge) < 120
    }

    @Test
    fun theAiPlayerShowsEveryControlOnScreenAndPlayAndContentsAnswerTaps() {
        openBought()
        val player = openPlayer()
        // speaking (0: started, 1: resumed; 2: paused) from a position, which the contents open at
        val speaker = shown(player).filterIsInstance<SyntheticSpeechFragment>().single().viewModel.speechManger
        assertTrue(idleUntil { BookPlayerManager.playState.value in 0..1 && speaker.currentPos.value != null })

        val screen = Rect(0, 0, player.window.decorView.width, player.window.decorView.height)
        listOf(R.id.play, R.id.pre, R.id.next, R.id.toc, R.id.ic_purchase, R.id.ll_speech_speed, R.id.ic_timbre, R.id.ic_time, R.id.add_shelf).forEach {
            val onScreen = Rect()
            assertTrue(player.findViewById<View>(it).getGlobalVisibleRect(onScreen) && screen.contains(onScreen))
        }
        tap(player, player.findViewById(R.id.play))
        assertTrue(idleUntil { BookPlayerManager.playState.value == 2 })
        tap(player, player.findViewById(R.id.toc))
        assertTrue(idleUntil { shown(player).any { it is SpeechBottomTocFragment } })
    }

    private fun shown(page: FragmentActivity): List<Fragment> {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(page.supportFragmentManager.fragments)
    }

    /** A finger's tap at the middle of [view] as it shows on [page]'s screen. */
    private fun tap(page: Activity, view: View) {
        val at = Rect().also(view::getGlobalVisibleRect)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at.exactCenterX(), at.exactCenterY(), 0))
        }
    }
}
