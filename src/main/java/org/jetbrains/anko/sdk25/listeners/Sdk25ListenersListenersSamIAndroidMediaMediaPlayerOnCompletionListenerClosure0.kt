/*
 * Adapts a Kotlin function to MediaPlayer.OnCompletionListener, so each onCompletion call passes
 * the player straight to it.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidMediaMediaPlayerOnCompletionListenerClosure0(private val function:(android.media.MediaPlayer?) -> Unit)
    : android.media.MediaPlayer.OnCompletionListener {
    override fun onCompletion(p0: android.media.MediaPlayer?) {
        function.invoke(p0)
    }
}
