/*
 * Adapts a Kotlin function to MediaPlayer.OnPreparedListener, so each onPrepared call passes the
 * player straight to it.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidMediaMediaPlayerOnPreparedListenerClosure0(private val function:(android.media.MediaPlayer?) -> Unit)
    : android.media.MediaPlayer.OnPreparedListener {
    override fun onPrepared(p0: android.media.MediaPlayer?) {
        function.invoke(p0)
    }
}
