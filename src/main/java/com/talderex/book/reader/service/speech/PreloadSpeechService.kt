/*
 * Handles each incoming intent on the IntentService worker thread only by logging it, and logs
 * again when destroyed.
 */
package com.talderex.book.reader.service.speech

import android.app.IntentService
import android.content.Intent
import com.talderex.book.reader.helper.Logger

class PreloadSpeechService : IntentService("preload_speech_service") {
    override fun onHandleIntent(intent: Intent?) {
        Logger.d("onHandleIntent")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("PreloadSpeechService 结束")
    }
}
