/*
 * Bridges the bound speech service into LLMSpeechManager's shared state. On connect it stores the
 * service, tags it with the works id, marks it ready, reapplies the saved speed on the UI thread
 * and finally calls onConnect. On disconnect it clears the reference and marks it not ready.
 */
package com.talderex.book.reader.manager.speech

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import com.talderex.book.reader.app.App

class LLMSpeechManagerGetConnectConnectionClosure internal constructor(private val worksId: Int) : ServiceConnection {
    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        // The cast only succeeds for a LocalBinder from LLMSpeechService; any other binder throws
        // ClassCastException.
        LLMSpeechManager.playerService = (service as LLMSpeechService.LocalBinder).service
        LLMSpeechManager.playerService?.worksId = worksId
        LLMSpeechManager.readyState.postValue(true)
        App.get().runOnUiThread {
            LLMSpeechManager._setSpeed(LLMSpeechManager.speed)
        }
        LLMSpeechManager.onConnect()
    }

    override fun onServiceDisconnected(className: ComponentName) {
        LLMSpeechManager.playerService = null
        LLMSpeechManager.readyState.postValue(false)
    }
}
