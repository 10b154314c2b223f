/*
 * Acts as the ServiceConnection for the speech service. On connect it stores the binder in
 * SpeechManager and then configures and starts the service in a background block. On disconnect it
 * clears that binder.
 */
package com.talderex.book.reader.manager.speech

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.talderex.book.reader.ISpeechService
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger

class SpeechManagerCreateConnectionConnClosure(private val worksId: Int) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        Logger.dc("onServiceConnected $name")
        SpeechManager.binder = ISpeechService.Stub.asInterface(service)
        doAsync({ e -> Logger.ec(e) }) {
            // Safe calls are used because onServiceDisconnected can set binder to null while this
            // block runs. The callback and the speed are set before _start, so the start already
            // reports through the registered callback.
            SpeechManager.binder?.registerCallback(SpeechManager.speechCallback)
            SpeechManager.binder?.setWorksId(worksId)
            SpeechManager.binder?.setSpeed(BookPlayerManager.getSpeed(), false)
            SpeechManager._start(worksId)
            SpeechManager.isReadyData.postValue(true)
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        Logger.dc("onServiceDisconnected $name")
        SpeechManager.binder = null
    }
}
