/*
 * Checks the speech players' bottom sheets under Robolectric for their words and layout. Each test
 * first opens a player: either the AI player through openBought and openPlayer, or the audio
 * player for works 301 through audioPlayer. It then taps a player button with sheet, which waits
 * for a showing dialog fragment of the asked type anywhere in the player's fragment tree and
 * returns it. Layout checks read each view's visible rectangle from at, so views in the player's
 * window and in a sheet's dialog are compared in one frame.
 */
package com.talderex.book.reader.fragment

import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.activity.SyntheticSpeechPlayerActivity
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.idleUntil
import com.talderex.book.reader.fragment.SignedInPages.signInAsReader
import com.talderex.book.reader.fragment.SignedInPages.tap
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.host.texts
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.manager.speech.AudioSpeechManager
import com.talderex.book.reader.manager.speech.AudioSpeechService
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.service.speech.SpeechService
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.view.panel.ReaderPanelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/**
 * The AI player's 定时关闭 sheet, opened from the reader menu's 听书, offers its times in a row and a
 * chosen one counts down in its title; the 倍速 and voice sheets carry their words. The audio player's
 * previous and next read their words, 本章结束 puts the sheet's plain title back, and an anchor row
 * holds its cover beside its title over its narrators. The AI player's 目录 sheet marks the chosen
 * chapter beside its title; a 倍速 sheet the system makes again with the player stands at 1.0 倍.
 */
@RunWith(RobolectricTestRunner::class)
class SpeechSheetsTest : ReaderSteps() {

    @Test
    fun theSleepTimerSheetOffersItsTimesAndAChosenOneCountsDownWhileSpeedAndVoiceAreWorded() {
        openBought()
        val player = openPlayer()

        val timer = sheet<SpeechScheduleFragment>(player, R.id.ic_time)
        val times = listOf(R.id.tv_schedule_15, R.id.tv_schedule_30, R.id.tv_schedule_60, R.id.tv_schedule_90, R.id.tv_schedule_custom).map { timer.find<View>(it) }
        assertTrue(texts(timer).containsAll(listOf("定时关闭", "15 分钟", "30 分钟", "60 分钟", "90 分钟", "自定义", "本章结束")))
        // The five times form one row only when each one's window y (index 1 from
        // getLocationInWindow) is the same, so the distinct y values come to exactly one.
        assertEquals(1, times.map { IntArray(2).also(it::getLocationInWindow)[1] }.distinct().size)
        tap(times[0])
        val countDown = timer.find<TextView>(R.id.tv_title_count_down)
        // Once 15 分钟 is tapped, the title shows a countdown that has started to run, so its text
        // starts with "14:". The plain title 定时关闭 must be gone from the sheet's texts at that same
        // time.
        assertTrue(idleUntil { countDown.isShown && countDown.text.startsWith("14:") && "定时关闭" !in texts(timer) })

        timer.hide()
        val speed = sheet<SpeechSpeedFragment>(player, R.id.ll_speech_speed)
        assertTrue(texts(speed).containsAll(listOf("取消", "确定")))
        speed.hide()
        val voice = sheet<SpeechTimbreFragment>(player, R.id.ic_timbre)
        // The voice sheet's title and its list must not overlap: their visible rectangles may not
        // intersect.
        assertTrue("选择音色" in texts(voice) && !Rect.intersects(at(voice.find(R.id.tv_title)), at(voice.find(R.id.rv_speech_timbre))))
    }

    @Test
    fun theAudioPlayersPreviousAndNextEachStandOverTheirWord() {
        val player = audioPlayer()
        // Each label must lie under its button, with the two centres no more than 2 pixels apart
        // across. The label's bottom must also stay within the decor view's height, so the word is
        // not cut off at the foot of the window.
        listOf(R.id.pre to "上一章", R.id.next to "下一章").forEach { (id, word) ->
            val button = at(player.findViewById(id))
            val label = at(findText(player, word)!!)
            assertTrue(!button.isEmpty && label.top >= button.bottom && Math.abs(label.centerX() - button.centerX()) <= 2 && label.bottom <= player.window.decorView.height)
        }
    }

    @Test
    fun switchingOnEndOfChapterAfterATimeTakesTheCountdownOffTheTitle() {
        // A 15-minute timer runs first; switching on sc_chapter must hide the countdown row and
        // bring back the plain title.
        val timer = sheet<SpeechScheduleFragment>(audioPlayer(), R.id.ic_time)
        tap(timer.find(R.id.tv_schedule_15))
        val countDown = timer.find<View>(R.id.ll_title_count_down)
        assertTrue(idleUntil { countDown.isShown })
        tap(timer.find(R.id.sc_chapter))
        assertTrue(idleUntil { !countDown.isShown && "定时关闭" in texts(timer) })
    }

    @Test
    fun anAnchorRowShowsItsCoverBesideItsTitleOverItsNarrators() {
        val anchors = sheet<AudioSpeechTimbreFragment>(audioPlayer(), R.id.ic_timbre)
        val list = anchors.find<ViewGroup>(R.id.rv_speech_timbre)
        // The anchor list fills in after the sheet shows, so the first row is read only once the
        // list has one.
        assertTrue(idleUntil { list.childCount > 0 })
        val row = list.getChildAt(0)
        val (cover, title, narrators) = listOf(R.id.iv_speech_timbre, R.id.tv_speech_timbre_title, R.id.tv_speech_timbre_description).map { at(row.findViewById(it)) }
        // The cover is inset from the row's left edge, the title starts at or past the cover's
        // right edge, and the narrators lie under the title, starting at the same left edge.
        assertTrue(cover.left > at(row).left && title.left >= cover.right && narrators.top >= title.bottom && narrators.left == title.left)
    }

    @Test
    fun theTocSheetsChosenChapterHasItsMarkBesideItsTitle() {
        openBought()
        val toc = sheet<SpeechBottomTocFragment>(openPlayer(), R.id.toc)
        // The mark is looked up afresh on each call over the dialog's whole view tree; an
        // iv_selected that is not shown does not count.
        fun mark() = SignedInPages.views(toc.dialog!!.window!!.decorView).firstOrNull { it.id == R.id.iv_selected && it.isShown }
        assertTrue(idleUntil { mark() != null })
        // The shown mark's parent is taken as the chosen chapter's row, and its title is looked up
        // inside that row.
        val row = mark()!!.parent as View
        val (mark, title) = listOf(R.id.iv_selected, R.id.title).map { at(row.findViewById(it)) }
        // Mark and title lie side by side: the mark ends before the title starts, and their
        // vertical spans overlap.
        assertTrue("$mark $title", mark.left > at(row).left && title.left >= mark.right && mark.top < title.bottom && title.top < mark.bottom)
    }

    @Test
    fun aSpeedSheetTheSystemRestoresWithThePlayerStandsAtOneTimesSpeed() {
        openBought()
        sheet<SpeechSpeedFragment>(openPlayer(), R.id.ll_speech_speed)
        // the system makes the page again (a theme or size change), the sheet with it, without the player's speed
        val player = opened.last().recreate().get() as FragmentActivity
        var speed: SpeechSpeedFragment? = null
        // The recreated activity holds new fragments, so the speed sheet is found again, and only
        // once its dialog is showing.
        assertTrue(idleUntil { speed = all(player.supportFragmentManager.fragments).filterIsInstance<SpeechSpeedFragment>().firstOrNull { it.dialog?.isShowing == true }; speed != null })
        val wheel = SignedInPages.views(speed!!.dialog!!.window!!.decorView).filterIsInstance<NumberPicker>().single()
        // The wheel's label is read by indexing displayedValues with its value; single requires
        // exactly one NumberPicker in the sheet.
        assertEquals("1.0 倍", wheel.displayedValues[wheel.value])
    }

    /** The player of audio works 301, opened from its link. */
    private fun audioPlayer(): FragmentActivity {
        signInAsReader()
        // The service is created directly, and the shadow application is told to answer a bind for
        // this intent with its binder, so the player binds to this very instance.
        val intent = Intent(app, AudioSpeechService::class.java)
        val audio = Robolectric.buildService(AudioSpeechService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, AudioSpeechService::class.java), audio.onBind(intent))
        Robolectric.buildActivity(FacadeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("ark://p/player?audio_id=301"))).setup()
        // Opening the link through FacadeActivity starts the player. Its intent, taken from
        // nextStartedActivity, is built and set up here, and the controller is added to opened.
        val player = Robolectric.buildActivity(SyntheticSpeechPlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { opened += it }.get()
        // The player counts as ready once a track is loaded and the previous button has been laid
        // out with a width.
        assertTrue(idleUntil { AudioSpeechManager.currentAudioTrack.value != null && player.findViewById<View>(R.id.pre).width > 0 })
        return player
    }

    /** The sheet a tap on [button] of the player opens, once shown. */
    private inline fun <reified T : BaseBottomSheetDialogFragment> sheet(player: FragmentActivity, button: Int): T {
        // tap returns false when no part of the button is visible, so the test fails here at once
        // rather than waiting out idleUntil.
        assertTrue(tap(player.findViewById(button)))
        var shown: T? = null
        // Child fragment managers are searched too. A fragment whose dialog is not showing is
        // passed over.
        assertTrue(idleUntil { shown = all(player.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }; shown != null })
        return shown!!
    }

    /**
     * Depth first: each fragment comes before its own children.
     */
    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private fun <V : View> BaseBottomSheetDialogFragment.find(id: Int): V = dialog!!.findViewById(id)

    private fun texts(sheet: BaseBottomSheetDialogFragment) = texts(sheet.dialog!!.window!!.decorView)

    /**
     * This is the visible part of the view in screen coordinates, which lets views in different
     * windows be compared.
     */
    private fun at(view: View) = Rect().also { view.getGlobalVisibleRect(it) }
}
