package com.talderex.book.reader.manager.speech

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.talderex.book.reader.activity.FacadeActivity
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.repo.AgreementRepo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * ark://p/player?audio_id= opens the audio works' player, which plays its first track through the
 * app's audio service; pausing and resuming reach the player.
 */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {

    @Test
    fun thePlayerPlaysTheFirstTrackAndPausesAndResumes() {
        useTestServer()
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        val app = RuntimeEnvironment.getApplication()
        // Robolectric hands a bound connection the binder only when told which service answers.
        val intent = Intent(app, AudioSpeechService::class.java)
        val service = Robolectric.buildService(AudioSpeechService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, AudioSpeechService::class.java), service.onBind(intent))

        Robolectric.buildActivity(FacadeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("ark://p/player?audio_id=301"))).setup()
        val player = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(Class.forName(player.component!!.className).asSubclass(Activity::class.java), player).setup()
        val playing = { AudioSpeechManager.playerService?.mMusicPlayer?.isPlaying == true }
        idleUntil(playing)
        assertEquals("3011", AudioSpeechManager.currentAudioTrack.value?.id)
        assertEquals(true, playing())

        AudioSpeechManager.pause()
        idleUntil { !playing() }
        assertEquals(false, playing())
        AudioSpeechManager.resume()
        idleUntil(playing)
        assertEquals(true, playing())
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
