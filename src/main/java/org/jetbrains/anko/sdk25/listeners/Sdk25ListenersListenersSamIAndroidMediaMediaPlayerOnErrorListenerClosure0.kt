/*
 * Adapts a Kotlin function to MediaPlayer.OnErrorListener, forwarding the player and both Int
 * codes and returning the function's Boolean unchanged.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidMediaMediaPlayerOnErrorListenerClosure0(private val function:(android.media.MediaPlayer?, Int, Int) -> Boolean)
    : android.media.MediaPlayer.OnErrorListener {
    override fun onError(p0: android.media.MediaPlayer?, p1: Int, p2: Int): Boolean {
        return function.invoke(p0, p1, p2)
    }
}
