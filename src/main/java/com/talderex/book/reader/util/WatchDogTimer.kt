/*
 * Times one stretch of work on the thread that calls startWatching. Two tasks go onto one daemon
 * scheduler thread that every instance shares: after alertAfter ms the first calls onBreak, and
 * after interruptAfter ms the second interrupts the caller's thread and then calls onInterrupt.
 * Each start cancels the earlier pair. stopWatching and destroyWatchDog cancel pending tasks but
 * do not interrupt a task that is already running. A slow callback delays the tasks of all other
 * instances.
 */
package com.talderex.book.reader.util

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Watches one step of long work on the calling thread: after alertAfter the callback may give
 * up on the step (onBreak), after interruptAfter the thread is interrupted (onInterrupt).
 */
class WatchDogTimer(private val callback: Callback) {
    interface Callback {
        fun onInterrupt(extra: Any)
        fun onBreak(extra: Any)
    }

    class InterruptAfterTimedOutException(message: String) : Exception(message)
    class AlertAfterTimedOutException(message: String) : Exception(message)

    private var alert: ScheduledFuture<*>? = null
    private var interrupt: ScheduledFuture<*>? = null

    @Synchronized
    fun startWatching(interruptAfter: Long, alertAfter: Long, extra: Any) {
        stopWatching()
        // Captured here because the tasks run on the scheduler thread, where currentThread would
        // name the wrong thread.
        val thread = Thread.currentThread()
        alert = timer.schedule({ callback.onBreak(extra) }, alertAfter, TimeUnit.MILLISECONDS)
        interrupt = timer.schedule({
            thread.interrupt()
            callback.onInterrupt(extra)
        }, interruptAfter, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun stopWatching() {
        alert?.cancel(false)
        interrupt?.cancel(false)
        alert = null
        interrupt = null
    }

    fun destroyWatchDog() {
        stopWatching()
    }

    companion object {
        private val timer = Executors.newSingleThreadScheduledExecutor { r ->
            Thread(r, "WatchDogTimer").apply { isDaemon = true }
        }
    }
}
