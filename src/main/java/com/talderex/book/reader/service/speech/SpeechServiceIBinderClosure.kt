/*
 * Exposes the speech service to bound clients as an AIDL stub, and each call forwards to the
 * SpeechService's engine, notification, preferences or callback list. Playback calls (start,
 * pause, resume, stop) also manage the auto-finish countdown, which is the only state kept in this
 * class. Each cancel or reschedule of the countdown bumps timerGeneration. Timer creation is
 * posted to the service handler, so a queued runnable with a stale generation returns without
 * starting a timer. Remote callbacks here are sent only to broadcast item 0, the first registered
 * callback.
 */
package com.talderex.book.reader.service.speech

import android.os.Process
import com.talderex.book.reader.ISpeechCallback
import com.talderex.book.reader.ISpeechService
import com.talderex.book.reader.R
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastBuilder
import java.util.concurrent.atomic.AtomicInteger

class SpeechServiceIBinderClosure(private val speechService: SpeechService) : ISpeechService.Stub() {
    /**
     * Stamp for each scheduling request; a queued runnable builds a timer only if nothing has
     * bumped the stamp since. For example, setAutoFinish stamps 3 and pause then bumps it to 4, so
     * the queued runnable sees 4 != 3 and returns.
     */
    private val timerGeneration = AtomicInteger()

    override fun getAutoFinish(): Long {
        return speechService.autoFinishInMinutes
    }

    override fun getLeftTime(): Long {
        return speechService.leftTime
    }

    /**
     * The engine gets half the value through integer division, while the preference keeps the raw
     * value: 81 sends 40 to speechImpl and stores 81. With post false, only the preference
     * changes.
     */
    override fun setSpeed(speed: Int, post: Boolean) {
        if (post) {
            speechService.speechImpl
                    .setSpeed(speed / 2)
        }
        Pref.ofApp().set("speech_speed", speed)
    }

    /**
     * With post false, the voice is only saved, and the running engine keeps its current voice.
     */
    override fun setVoice(voice: String, post: Boolean) {
        if (post) {
            speechService.speechImpl
                    .setVoice(voice)
        }
        Pref.ofApp().set("voicer_2", voice)
    }

    /**
     * Resets both the configured duration and the remaining time to the given value. A value of -1
     * cancels the countdown instead of scheduling one.
     */
    override fun setAutoFinish(time: Long) {
        speechService.autoFinishInMinutes = time
        speechService.leftTime = time

        val generation = timerGeneration.incrementAndGet()
        // Cancelling synchronously stops an old timer at once, before the posted runnable gets to
        // run.
        speechService.autoFinishTimer?.cancel()
        speechService.autoFinishTimer = null

        if (time != (-1).toLong()) {
            speechService.handler.post {
                if (generation != timerGeneration.get()) return@post
                // Another timer may have been installed between posting and running, so it is
                // cancelled before being replaced.
                speechService.autoFinishTimer?.cancel()
                speechService.autoFinishTimer = SpeechServiceIBinderSetAutoFinishClosure1x1x1(time, speechService, this)
                speechService.autoFinishTimer?.start()
            }
        } else {
            speechService.autoFinishTimer?.cancel()
            speechService.autoFinishTimer = null
            Logger.d("取消倒计时")
        }
    }

    override fun restart() {
        speechService.updatePlayIcon(false)
        Logger.d("restart")
        speechService.speechImpl.start()
    }

    override fun registerCallback(callback: ISpeechCallback?) {
        speechService.icallbacks?.register(callback)
    }

    override fun unregisterCallback(callback: ISpeechCallback?) {
        speechService.icallbacks?.unregister(callback)
    }

    override fun isSpeaking(): Boolean {
        return speechService.speechImpl.isSpeaking()
    }

    override fun isRunning(): Boolean {
        return speechService.speechImpl.isRunning()
    }

    override fun initSdk() {
        speechService.speechImpl.prepare()
        // Initialising the engine also clears any countdown left from an earlier session.
        setAutoFinish((-1).toLong())
    }

    override fun prepare(worksId: Int) {
        speechService.worksId = worksId
        // Clearing finished lets the listener's onCompleted chain into the next part again for the
        // new works.
        speechService.mTtsListener.finished = false

        speechService.updateNotify(worksId)

        speechService.callRemote {
            speechService.icallbacks?.getBroadcastItem(0)?.init(worksId)
        }
    }

    override fun start() {
        Logger.i("start speech " + speechService.worksId)

        // Speech is refused while the works is being paged or its download is scheduled. The user
        // gets a hint, and nothing is started or timed.
        if (PagingTaskManager.isPaging(speechService.worksId)
                || WorksDownloadManager.isScheduled(speechService.worksId)) {
            ToastBuilder()
                    .message(R.string.paging_wait_hint)
                    .show()

            return
        }

        speechService.updatePlayIcon(false)
        speechService.speechImpl.start()
        // Schedules the countdown from the remaining time, if a duration is configured.
        setTimer()
    }

    override fun stop() {
        Logger.d("stop speech " + Process.myPid())

        // The countdown is cancelled first so it cannot fire after speech has stopped.
        setAutoFinish((-1).toLong())
        speechService.speechImpl.stop()
        speechService.mTtsListener.saveProgress()

        // A failure to leave the foreground is reported to the client as an error instead of
        // propagating out of the binder call.
        try {
            speechService.stopForeground(true)
        } catch (e: Exception) {
            speechService.callRemote {
                speechService.icallbacks
                        ?.getBroadcastItem(0)
                        ?.onError("stopForeground失败 " + e.message)
            }
        }
    }

    override fun pause() {
        Logger.d("pause speech " + Process.myPid())

        speechService.speechImpl.pause()
        // Bumping the generation discards any countdown runnable still queued. leftTime is left as
        // it is, so resume can schedule from it.
        timerGeneration.incrementAndGet()
        speechService.autoFinishTimer?.cancel()
        speechService.autoFinishTimer = null
        speechService.updatePlayIcon(true)
        speechService.callRemote { speechService.icallbacks?.getBroadcastItem(0)?.onSpeechPaused(false) }
    }

    override fun resume() {
        Logger.d("resume speech " + Process.myPid())

        speechService.speechImpl.resume()
        speechService.updatePlayIcon(false)
        speechService.callRemote { speechService.icallbacks?.getBroadcastItem(0)?.onSpeechUnpaused(false) }
        setTimer()
    }

    fun setTimer() {
        val generation = timerGeneration.incrementAndGet()
        speechService.autoFinishTimer?.cancel()
        speechService.autoFinishTimer = null

        // Schedules only when a positive duration is set and time remains, so -1 or 0 leaves no
        // timer running.
        if (speechService.autoFinishInMinutes > 0 && getLeftTime() > 0) {
            speechService.handler.post {
                if (generation != timerGeneration.get()) return@post
                speechService.autoFinishTimer?.cancel()
                // The remaining time is read when the runnable runs, not when setTimer was called.
                val leftTime = getLeftTime()
                speechService.autoFinishTimer = SpeechServiceIBinderSetTimerClosure1x1x1(this, speechService, leftTime)
                speechService.autoFinishTimer?.start()
            }
        }
    }

    override fun onWorksReadFinished() {
        speechService.mTtsListener.finished = true
    }

    override fun updateSubTitle(subTitle: String?) {
        speechService.updateSubTitle(subTitle)
    }

    override fun release() {
        speechService.getNotificationManager().cancel(speechService.NOTIFICATION_ID)
        speechService.speechImpl.destroy()
    }

    override fun setWorksId(id: Int) {
        speechService.worksId = id
        speechService.updateNotify(id)
    }
}
