// Stand-in for iFlytek's cloud speech SDK (com.iflytek.cloud), which no registry serves: a speech
// engine is not rebuilt here. It speaks nothing; it reports begin, progress and completion for the
// text it is given, sentence by sentence on the main looper, so that the app's speech code runs.
package com.iflytek.cloud

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper

object ErrorCode {
    const val SUCCESS = 0
}

object SpeechConstant {
    const val PARAMS = "params"
    const val ENGINE_TYPE = "engine_type"
    const val TTS_DATA_NOTIFY = "tts_data_notify"
    const val SPEED = "speed"
    const val VOICE_NAME = "voice_name"
}

object SpeechEvent {
    const val EVENT_TTS_BUFFER = 21001
    const val KEY_EVENT_TTS_BUFFER = "buffer"
}

class SpeechError(val errorCode: Int, val errorDescription: String)

object Setting {
    @JvmStatic
    fun setLocationEnable(enable: Boolean) {}
}

class SpeechUtility private constructor() {
    companion object {
        @JvmStatic
        fun createUtility(context: Context, params: String): SpeechUtility = SpeechUtility()
    }
}

fun interface InitListener {
    fun onInit(code: Int)
}

interface SynthesizerListener {
    fun onSpeakBegin()
    fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?)
    fun onSpeakPaused()
    fun onSpeakResumed()
    fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int)
    fun onCompleted(error: SpeechError?)
    fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?)
}

class SpeechSynthesizer private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val params = HashMap<String, String?>()
    private var text = ""
    private var position = 0
    private var listener: SynthesizerListener? = null
    private var paused = false

    /** From startSpeaking until completion or stop, paused or not, as the SDK answers. */
    val isSpeaking: Boolean get() = listener != null

    fun setParameter(key: String, value: String?): Boolean {
        if (key == SpeechConstant.PARAMS) params.clear() else params[key] = value
        return true
    }

    fun startSpeaking(text: String, listener: SynthesizerListener): Int {
        handler.removeCallbacksAndMessages(null)
        this.text = text
        this.listener = listener
        position = 0
        paused = false
        handler.post { listener.onSpeakBegin(); step() }
        return ErrorCode.SUCCESS
    }

    /** Reports one sentence as spoken, at a pace that follows the speed parameter (50 is normal). */
    private fun step() {
        val current = listener ?: return
        if (paused) return
        if (position >= text.length) {
            listener = null
            current.onCompleted(null)
            return
        }
        val end = text.indexOfAny(charArrayOf('。', '！', '？', '.', '!', '?', '\n'), position).let { if (it < 0) text.length else it + 1 }
        // Buffering shows as complete at once and onEvent is never called, so setting
        // TTS_DATA_NOTIFY yields no EVENT_TTS_BUFFER audio, unlike the SDK, which streams both.
        current.onBufferProgress(100, 0, text.length, null)
        current.onSpeakProgress(end * 100 / text.length, position, end)
        val speed = params[SpeechConstant.SPEED]?.toIntOrNull()?.coerceIn(1, 100) ?: 50
        // Pacing stands in for playback: 10 ms per character at speed 50, so a 20-character
        // sentence waits 200 ms, and 100 ms at speed 100.
        val delay = (end - position) * 10L * 50 / speed
        position = end
        handler.postDelayed({ step() }, delay)
    }

    fun pauseSpeaking() {
        if (listener == null || paused) return
        paused = true
        handler.removeCallbacksAndMessages(null)
        listener?.onSpeakPaused()
    }

    fun resumeSpeaking() {
        if (listener == null || !paused) return
        paused = false
        listener?.onSpeakResumed()
        step()
    }

    fun stopSpeaking() {
        handler.removeCallbacksAndMessages(null)
        listener = null
        paused = false
    }

    fun destroy(): Boolean {
        stopSpeaking()
        return true
    }

    companion object {
        @JvmStatic
        fun createSynthesizer(context: Context, listener: InitListener): SpeechSynthesizer {
            // Always returns an instance and reports success, even without
            // SpeechUtility.createUtility, where the SDK returns null.
            val synthesizer = SpeechSynthesizer()
            Handler(Looper.getMainLooper()).post { listener.onInit(ErrorCode.SUCCESS) }
            return synthesizer
        }
    }
}
