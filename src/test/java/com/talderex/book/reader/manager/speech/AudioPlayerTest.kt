package com.talderex.book.reader.manager.speech

import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.fragment.AudioBookTrackDialog
import com.talderex.book.reader.fragment.AudioSpeechPurchaseFragment
import com.talderex.book.reader.fragment.SignedInPages.findText
import com.talderex.book.reader.fragment.SignedInPages.views
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.repo.AgreementRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * ark://p/player?audio_id= opens the audio works' player, which plays its first track through the
 * app's audio service; pausing and resuming reach the player. A track not bought, tapped in the
 * contents, asks to be bought and does not play.
 */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {

    /** The tracks the player loaded, and the audio files it played, in their order. */
    private val loaded = mutableListOf<String>()
    private val played = mutableListOf<String>()
    private lateinit var player: ExoPlayer

    /** The player page of works 301, opened from its link. */
    private fun openPlayer(): FragmentActivity {
        useTestServer()
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        val app = RuntimeEnvironment.getApplication()
        // Robolectric hands a bound connection the binder only when told which service answers.
        val intent = Intent(app, AudioSpeechService::class.java)
        val service = Robolectric.buildService(AudioSpeechService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, AudioSpeechService::class.java), service.onBind(intent))

        Robolectric.buildActivity(FacadeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("ark://p/player?audio_id=301"))).setup()
        val intentOfPlayer = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(Class.forName(intentOfPlayer.component!!.className).asSubclass(FragmentActivity::class.java), intentOfPlayer).setup().get()
        // Under Robolectric a 30 s track plays to its end within a few frames, so what the player
        // did is recorded as it happens rather than looked at afterwards.
        AudioSpeechManager.currentAudioTrack.observeForever { it?.id?.let(loaded::add) }
        idleUntil { AudioSpeechManager.playerService === service }
        player = service.mMusicPlayer
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) played += player.currentMediaItem?.localConfiguration?.uri?.lastPathSegment.toString()
            }
        })
        return page
    }

    @Test
    fun thePlayerPlaysTheFirstTrackAndPausesAndResumes() {
        openPlayer()
        idleUntil { played.isNotEmpty() }
        assertEquals("3011", loaded.firstOrNull())
        assertEquals("3011.wav", played.firstOrNull())

        AudioSpeechManager.pause()
        assertFalse(player.playWhenReady)
        AudioSpeechManager.resume()
        assertTrue(player.playWhenReady)
    }

    @Test
    fun anUnboughtTrackTappedInTheContentsAsksToBuyItAndPlaysNothingOfIt() {
        // the device's media player, which sounds the app's need-to-buy prompt
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val page = openPlayer()
        idleUntil { loaded.isNotEmpty() }
        // the contents button lies on the screen, where a user can tap it
        val toc = views(page.window.decorView).first { it.id == R.id.toc }
        val onScreen = Rect()
        assertTrue(toc.getGlobalVisibleRect(onScreen))
        assertTrue(onScreen.bottom <= page.window.decorView.height)
        toc.performClick()
        idleUntil { sheets(page).any { it is AudioBookTrackDialog } }
        val contents = sheets(page).first { it is AudioBookTrackDialog }.dialog!!.window!!.decorView
        // its title shows on the sheet, to be read and tapped
        val row = findText(contents, "Chapter 3: The Thaw")!!
        assertTrue(row.getGlobalVisibleRect(Rect()))
        generateSequence<View>(row) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        idleUntil { sheets(page).any { it is AudioSpeechPurchaseFragment } }
        assertTrue(sheets(page).any { it is AudioSpeechPurchaseFragment })
        // asked for by the tap, straight after the first track (not reached by playing on through 3012)
        assertEquals(listOf("3011", "3013"), loaded.distinct())
        // a track starts 1.5 s after it is loaded: nothing of 3013 plays then either
        val later = SystemClock.uptimeMillis() + 3_000
        idleUntil { SystemClock.uptimeMillis() > later }
        assertFalse(played.any { it.contains("3013") })
        assertFalse(player.currentMediaItem?.localConfiguration?.uri.toString().contains("3013"))
    }

    private fun sheets(page: FragmentActivity): List<DialogFragment> {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(page.supportFragmentManager.fragments).filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
