/*
 * Keeps a framework MediaSession active while the service runs, so media buttons and system
 * transport controls reach the app's speech playback. The session is built lazily, and onCreate's
 * call to play() is what first creates and activates it. Play and pause commands from the session
 * post a resume or pause event on the event bus, then republish the matching playback state.
 * onDestroy releases the session.
 */
package com.talderex.book.reader.service.speech

import android.app.Service
import android.content.Intent
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.media.session.PlaybackState.ACTION_PAUSE
import android.media.session.PlaybackState.ACTION_PLAY
import android.media.session.PlaybackState.ACTION_PLAY_FROM_MEDIA_ID
import android.media.session.PlaybackState.ACTION_PLAY_PAUSE
import android.media.session.PlaybackState.ACTION_SKIP_TO_NEXT
import android.media.session.PlaybackState.ACTION_SKIP_TO_PREVIOUS
import android.media.session.PlaybackState.STATE_PAUSED
import android.media.session.PlaybackState.STATE_PLAYING
import android.os.IBinder
import android.os.SystemClock
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SpeechProcessEvent
import com.talderex.book.reader.helper.Logger

class MediaKeyService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
    /**
     * Built on first access, which is the play() call in onCreate, so the callback and active flag
     * are in place before any state is published.
     */
    private val mediaSession by lazy {
        MediaSession(this, "com.talderex.book.reader").apply {
            setCallback(object : MediaSession.Callback() {

                override fun onPlay() {
                    super.onPlay()
                    Logger.d("onPlay")
                    EventBusUtils.post(SpeechProcessEvent.RESUME_SPEECH)
                    play()
                }

                override fun onPause() {
                    super.onPause()
                    Logger.d("onPause")
                    EventBusUtils.post(SpeechProcessEvent.PAUSE_SPEECH)
                    pause()
                }
            })

            setFlags(0)
            // The session receives transport commands only while it is active.
            isActive = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Publishing a playing state at start makes the session advertise speech as playing as
        // soon as the service is created.
        play()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session already exists by this point because onCreate created it, so release() does
        // not build a new one just to free it.
        mediaSession.release()
    }

    fun play() {
        updatePlayState(true)
    }

    fun pause() {
        updatePlayState(false)
    }

    private fun updatePlayState(isPlaying: Boolean) {
        // Six actions are advertised, but the callback only overrides play and pause, so other
        // commands fall to the default MediaSession.Callback behaviour.
        val builder = PlaybackState.Builder()
                .setActions(
                        ACTION_PLAY
                                or ACTION_PAUSE
                                or ACTION_PLAY_PAUSE
                                or ACTION_SKIP_TO_PREVIOUS
                                or ACTION_SKIP_TO_NEXT
                                or ACTION_PLAY_FROM_MEDIA_ID
                )
        if (isPlaying) {
            // Position -1 means unknown; the rate (1 playing, 0 paused) sits between the position
            // and the update time.
            builder.setState(STATE_PLAYING, -1, 1f, SystemClock.elapsedRealtime())
        } else {
            builder.setState(STATE_PAUSED, -1, 0f, SystemClock.elapsedRealtime())
        }
        mediaSession.setPlaybackState(builder.build())


    }
}
