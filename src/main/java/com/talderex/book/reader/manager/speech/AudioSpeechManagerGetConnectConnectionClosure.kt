/*
 * Binds the manager to the playback service: on connect it stores the service and, on the UI
 * thread, reapplies the saved speed before signalling connection; on disconnect it clears the
 * service and posts not-ready.
 */
package com.talderex.book.reader.manager.speech

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.talderex.book.reader.app.App

class AudioSpeechManagerGetConnectConnectionClosure internal constructor() : ServiceConnection {
        override fun onServiceConnected(
            className: ComponentName,
            service: IBinder
        ) {
            // A binder of any other type makes this cast throw.
            AudioSpeechManager.playerService = (service as AudioSpeechService.LocalBinder).service
            App.get().runOnUiThread {
                AudioSpeechManager._setSpeed(AudioSpeechManager.speed)
                AudioSpeechManager.onConnect()
            }
        }

        override fun onServiceDisconnected(className: ComponentName) {
            AudioSpeechManager.playerService = null
            AudioSpeechManager.isReady.postValue(false)
        }
    }
