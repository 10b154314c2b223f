/*
 * Runs a doAsync task, waiting up to five seconds for it, and checks it ran off the test's thread;
 * its uiThread block stays queued on the main looper until the test idles it, then runs on the
 * test's thread.
 */
package org.jetbrains.anko

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** doAsync works off the main thread; uiThread brings the result back through the main looper. */
@RunWith(RobolectricTestRunner::class)
class AsyncTest {

    @Test
    fun taskRunsInTheBackgroundAndPostsBackToTheMainLooper() {
        val main = Thread.currentThread()
        var taskThread: Thread? = null
        var uiThreadSeen: Thread? = null
        val owner = StringBuilder("owner")
        owner.doAsync {
            taskThread = Thread.currentThread()
            uiThread { it.append(" done"); uiThreadSeen = Thread.currentThread() }
        }.get(5, TimeUnit.SECONDS)

        assertNotSame(main, taskThread)
        // Unchanged here because the uiThread block was only posted, not run.
        assertEquals("owner", owner.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(main, uiThreadSeen)
        assertEquals("owner done", owner.toString())
    }
}
