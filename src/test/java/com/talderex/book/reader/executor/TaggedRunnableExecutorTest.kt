/*
 * Checks TaggedRunnableExecutor's tag lookups and cancellation on a one-thread executor. Two tasks
 * delayed an hour stay waiting while a third with no delay runs. cancelMatched with a prefix
 * matcher then removes the two waiting tasks and reports each one to cancelledBeforeExecute, in
 * the order they were scheduled.
 */
package com.talderex.book.reader.executor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The download managers find and cancel their waiting tasks by tag or by a matcher of tags. */
class TaggedRunnableExecutorTest {

    /**
     * ran is counted down when the task runs, so the test can wait for it.
     */
    private class Task(tag: Any, val ran: CountDownLatch = CountDownLatch(1)) : TaggedRunnable(tag) {
        override fun run() = ran.countDown()
    }

    @Test
    fun cancelsOnlyTheWaitingTasksItsMatcherPicks() {
        val executor = TaggedRunnableExecutor("test", 1, Thread.NORM_PRIORITY)
        val cancelled = mutableListOf<Any>()
        executor.setStatusCallback(object : TaggedRunnableExecutor.StatusCallback {
            override fun cancelledBeforeExecute(tag: Any) {
                cancelled.add(tag)
            }

            override fun beforeExecute(tag: Any) {}
            override fun afterExecute(tag: Any, throwable: Throwable?) {}
        })
        val works1 = object : TagMatcher {
            override fun matches(tag: Any) = tag.toString().startsWith("works/1/")
        }
        executor.schedule(Task("works/1/pack/1"), 1, TimeUnit.HOURS)
        executor.schedule(Task("works/1/pack/2"), 1, TimeUnit.HOURS)
        val other = Task("works/2/pack/1")
        executor.schedule(other, 0, TimeUnit.MILLISECONDS)
        // Waits up to 5 s for the undelayed task; the two tasks delayed an hour are still waiting
        // at this point.
        assertTrue(other.ran.await(5, TimeUnit.SECONDS))

        // isScheduled answers both for a matcher and for an exact tag.
        assertTrue(executor.isScheduled(works1))
        assertTrue(executor.isScheduled("works/1/pack/2"))
        executor.cancelMatched(works1)

        assertFalse(executor.isScheduled(works1))
        // The task that already ran is not reported; only the two waiting tasks are.
        assertEquals(listOf("works/1/pack/1", "works/1/pack/2"), cancelled)
    }
}
