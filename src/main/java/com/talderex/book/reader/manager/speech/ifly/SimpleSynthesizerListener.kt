/*
 * Supplies logging or empty defaults for every SynthesizerListener callback, so a subclass such as
 * the anonymous one in IflytekSpeech.start overrides only the events it needs. Its onEvent pulls
 * the audio buffer out of buffer events and only logs it.
 */
package com.talderex.book.reader.manager.speech.ifly

import android.os.Bundle
import com.talderex.book.reader.helper.Logger
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechEvent
import com.iflytek.cloud.SynthesizerListener

open class SimpleSynthesizerListener : SynthesizerListener {
    override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {
        Logger.d("onBufferProgress $percent $beginPos $endPos $info")
    }

    override fun onSpeakBegin() {
        Logger.d("onSpeakBegin")
    }

    /**
     * Does nothing, so overriders can call super without side effects.
     */
    override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
    }

    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        // 当设置SpeechConstant.TTS_DATA_NOTIFY为1时，抛出buf数据
        Logger.e("eventType is $eventType")
        if (SpeechEvent.EVENT_TTS_BUFFER == eventType) {
            // A null Bundle gives a null buf. The array is logged through its default string form,
            // not its bytes, and it is not kept.
            val buf = obj?.getByteArray(SpeechEvent.KEY_EVENT_TTS_BUFFER)
            Logger.e("buf is =$buf")
        }
    }

    override fun onSpeakPaused() {
        Logger.d("onSpeakPaused")
    }

    override fun onSpeakResumed() {
        Logger.d("onSpeakResumed")
    }

    override fun onCompleted(error: SpeechError?) {
        Logger.d("onCompleted")
    }
}
