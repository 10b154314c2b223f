package com.talderex.book.reader.executor

import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.RunnableScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs TaggedRunnables on threadCount threads named after the executor and at the given thread
 * priority (Thread.MIN_PRIORITY 1 to MAX_PRIORITY 10). Tasks can be looked up and cancelled by
 * their tag, or by a TagMatcher wherever a tag is taken. A task that fails or is cancelled does not
 * stop the others.
 */
class TaggedRunnableExecutor(name: String, threadCount: Int, threadPriority: Int) {

    interface StatusCallback {
        /** The task was cancelled before it ran. */
        fun cancelledBeforeExecute(tag: Any) {}

        fun beforeExecute(tag: Any)

        /** throwable is what the task threw, or null when it finished. */
        fun afterExecute(tag: Any, throwable: Throwable?)
    }

    private class TaggedFuture<V>(val taggedRunnable: TaggedRunnable, private val future: RunnableScheduledFuture<V>) :
        RunnableScheduledFuture<V> by future

    private val scheduled = LinkedHashSet<TaggedFuture<*>>()
    private val running = LinkedHashSet<TaggedRunnable>()

    @Volatile
    private var statusCallback: StatusCallback? = null

    private val pool = object : ScheduledThreadPoolExecutor(threadCount, threadFactory(name, threadPriority)) {
        override fun <V> decorateTask(runnable: Runnable, task: RunnableScheduledFuture<V>): RunnableScheduledFuture<V> {
            val tagged = (runnable as? TaggedRunnable)?.let { TaggedFuture(it, task) } ?: return task
            synchronized(this@TaggedRunnableExecutor) { scheduled.add(tagged) }
            return tagged
        }

        override fun beforeExecute(t: Thread, r: Runnable) {
            // A cancelled task stays queued until its time and then runs as a no-op.
            val tagged = (r as? TaggedFuture<*>)?.takeUnless { it.isCancelled } ?: return
            synchronized(this@TaggedRunnableExecutor) {
                scheduled.remove(tagged)
                running.add(tagged.taggedRunnable)
            }
            statusCallback?.beforeExecute(tagged.taggedRunnable.tag)
        }

        override fun afterExecute(r: Runnable, t: Throwable?) {
            // A task cancelled once it had been taken to run is still in running: it leaves it here too.
            val tagged = r as? TaggedFuture<*> ?: return
            synchronized(this@TaggedRunnableExecutor) { running.remove(tagged.taggedRunnable) }
            if (tagged.isCancelled) return
            statusCallback?.afterExecute(tagged.taggedRunnable.tag, t ?: failureOf(tagged))
        }
    }

    init {
        pool.removeOnCancelPolicy = true
    }

    fun setStatusCallback(callback: StatusCallback?) {
        statusCallback = callback
    }

    fun schedule(task: TaggedRunnable, delay: Long, unit: TimeUnit): Future<*> = pool.schedule(task, delay, unit)

    fun submit(task: TaggedRunnable): Future<*> = pool.submit(task)

    fun <T> submit(task: Callable<T>): Future<T> = pool.submit(task)

    /** Whether a task with the tag (or one the TagMatcher picks) waits to run. */
    @Synchronized
    fun isScheduled(tag: Any): Boolean = scheduled.any { matches(tag, it.taggedRunnable.tag) }

    @Synchronized
    fun isRunning(tag: Any): Boolean = running.any { matches(tag, it.tag) }

    /** The tag of the first running, else scheduled, task the tag picks; null when none. */
    @Synchronized
    fun getByTag(tag: Any): Any? = (running.map { it.tag } + scheduled.map { it.taggedRunnable.tag }).firstOrNull { matches(tag, it) }

    @Synchronized
    fun runningTaskCount(tag: Any): Int = running.count { matches(tag, it.tag) }

    /** Cancels the waiting tasks the tag picks; running ones finish. */
    fun cancelByTag(tag: Any) = cancelWhere { matches(tag, it) }

    fun cancelMatched(matcher: TagMatcher) = cancelByTag(matcher)

    fun cancelAll() = cancelWhere { true }

    private fun cancelWhere(picks: (Any) -> Boolean) {
        val cancelled = synchronized(this) {
            scheduled.filter { picks(it.taggedRunnable.tag) }.also { scheduled.removeAll(it.toSet()) }
        }
        cancelled.forEach {
            if (it.cancel(false)) statusCallback?.cancelledBeforeExecute(it.taggedRunnable.tag)
        }
    }

    private fun matches(tagOrMatcher: Any, tag: Any): Boolean =
        if (tagOrMatcher is TagMatcher) tagOrMatcher.matches(tag) else tagOrMatcher == tag

    private fun failureOf(future: Future<*>): Throwable? = try {
        if (future.isDone && !future.isCancelled) future.get()
        null
    } catch (e: java.util.concurrent.ExecutionException) {
        e.cause
    } catch (e: Exception) {
        e
    }

    private companion object {
        fun threadFactory(name: String, priority: Int): ThreadFactory {
            val count = AtomicInteger()
            return ThreadFactory { r ->
                Thread(r, "$name-${count.incrementAndGet()}").apply {
                    this.priority = priority.coerceIn(Thread.MIN_PRIORITY, Thread.MAX_PRIORITY)
                    isDaemon = true
                }
            }
        }
    }
}
