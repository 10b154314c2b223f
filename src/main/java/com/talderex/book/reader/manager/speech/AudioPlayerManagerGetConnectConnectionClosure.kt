/*
 * Binds the audiobook player service to AudioPlayerManager. On connect it stores the service,
 * gives it this works id, marks the manager ready, applies the stored speed on the UI thread, and
 * then calls onConnect. On disconnect it clears the service and readiness.
 */
package com.talderex.book.reader.manager.speech

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import com.talderex.book.reader.app.App

class AudioPlayerManagerGetConnectConnectionClosure internal constructor(private val worksId: Int) : ServiceConnection {
    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        AudioPlayerManager.playerService = (service as AudioBookPlayerService.LocalBinder).service?.also {
            it.worksId = worksId
        }
        AudioPlayerManager.isReady.postValue(true)
        App.get().runOnUiThread {
            AudioPlayerManager._setSpeed(AudioPlayerManager.speed)
        }

        AudioPlayerManager.onConnect()
    }

    override fun onServiceDisconnected(className: ComponentName) {
        AudioPlayerManager.playerService = null
        AudioPlayerManager.isReady.postValue(false)
    }
}
