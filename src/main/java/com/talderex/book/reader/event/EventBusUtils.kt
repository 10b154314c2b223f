package com.talderex.book.reader.event

import android.os.Handler
import android.os.Looper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/**
 * The app's one entry to the default EventBus. Registering twice, registering an object without
 * @Subscribe methods (views made event aware that handle no event themselves) and unregistering an
 * object that is not registered are all no-ops, so callers may pair them freely with their life cycle.
 */
object EventBusUtils {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val bus: EventBus
        get() = EventBus.getDefault()

    @JvmStatic
    fun register(subscriber: Any?) {
        if (subscriber != null && !bus.isRegistered(subscriber)) {
            try {
                bus.register(subscriber)
            } catch (e: EventBusException) {
                // Only a class without public @Subscribe methods is let through: nothing to deliver to it.
                if (e.message?.contains("@Subscribe") != true) throw e
            }
        }
    }

    @JvmStatic
    fun unregister(subscriber: Any?) {
        if (subscriber != null && bus.isRegistered(subscriber)) {
            bus.unregister(subscriber)
        }
    }

    @JvmStatic
    fun post(event: Any?) {
        if (event != null) {
            bus.post(event)
        }
    }

    @JvmStatic
    fun postSticky(event: Any?) {
        if (event != null) {
            bus.postSticky(event)
        }
    }

    /**
     * Posts on the main thread after [delayMillis].
     */
    @JvmStatic
    fun postDelayed(event: Any?, delayMillis: Long) {
        handler.postDelayed({ post(event) }, delayMillis)
    }

    /**
     * Drops a sticky event, so subscribers registered later no longer receive it.
     */
    @JvmStatic
    fun removeEvent(event: Any?) {
        if (event != null) {
            bus.removeStickyEvent(event)
        }
    }

    /**
     * Called from a subscriber of a sticky event: stops the event from reaching later subscribers.
     */
    @JvmStatic
    fun cancelEvents(event: Any?) {
        removeEvent(event)
    }
}
