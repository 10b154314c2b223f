/*
 * Adapts a Kotlin function to TvView.OnUnhandledInputEventListener, and the function's Boolean
 * becomes the handled result returned to the caller.
 */
package org.jetbrains.anko.sdk25.listeners

class Sdk25ListenersListenersSamIAndroidMediaTvTvViewOnUnhandledInputEventListenerClosure0(private val function:(android.view.InputEvent?) -> Boolean)
    : android.media.tv.TvView.OnUnhandledInputEventListener {
    override fun onUnhandledInputEvent(p0: android.view.InputEvent?): Boolean {
        return function.invoke(p0)
    }
}
