package com.talderex.book.reader.service

import android.os.Looper
import android.util.LruCache
import android.util.SparseArray
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.data.BookDataStoreManager
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.fragment.ReaderSteps
import com.talderex.book.reader.manager.ProgressManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Listening from the reader's menu on the front page: the player speaks works 101 (bought) from its
 * start, sentence by sentence in order, goes on into the next chapter as each part completes,
 * pauses and resumes from its button.
 */
@RunWith(RobolectricTestRunner::class)
class ListenToBookTest : ReaderSteps() {
    private val spoken = mutableListOf<String>()

    /** The reader, the player and the speech service close, so no later test meets them still registered. */
    @After
    override fun close() {
        super.close()
        forgetWorks()
    }

    /** Paged books, progress managers, manifests and works' packages live as long as the process: each test opens works 101 afresh. */
    @Before
    fun forgetWorks() {
        Book.remove(Book[101])
        (kept(ProgressManager::class.java, "managers") as SparseArray<*>).clear()
        (kept(Manifest::class.java, "cache") as LruCache<*, *>).evictAll()
        // works and their open data stores held from an earlier test stand on that test's files, gone now
        (kept(WorksData::class.java, "instances") as MutableMap<*, *>).clear()
        listOf("dataStoreInstanceMap", "dataStoreReferenceCountMap").forEach { (kept(BookDataStoreManager::class.java, it) as MutableMap<*, *>).clear() }
    }

    private fun kept(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }.get(null)

    @Test
    fun listenFromFrontPageSpeaksParagraphsInOrderAndPauses() {
        bindSpeech()

        listen { settled() } // downloads or paging of works 101 an earlier test may have left running
        openById()
        listen {
            Book[101]?.let { it.manifest?.is_preview == false && it.getTextWithFallback(it.getPageInfo(1).calculateRange(), false).isNotEmpty() } == true &&
                settled()
        }
        // each package's end starts a paging of its own: let a last one begin and end
        val calm = System.currentTimeMillis() + 500
        listen { System.currentTimeMillis() > calm && settled() }

        assertEquals(0, reader.currentPage) // the front page, which shows no text of its own
        // The menu a tap in the page's middle opens, then its listen button.
        val player = openPlayer()
        listen { spoken.any { it.contains("The storm came") } }
        val order = listOf("The lamp was lit", "Far out, a ship", "The storm came").map { t -> spoken.indexOfFirst { it.contains(t) } }
        assertTrue(spoken.toString(), order[0] >= 0 && order.zipWithNext().all { (a, b) -> a < b })

        val play = player.findViewById<View>(R.id.play)
        play.performClick()
        listen { false }
        val paused = spoken.toList()
        listen { false }
        assertEquals(paused, spoken)
        play.performClick()
        listen { spoken.any { it.startsWith("The keeper") } }
        assertTrue(spoken.toString(), spoken.size > paused.size && spoken.last().startsWith("The keeper"))
    }

    /** Lets the main looper's time pass until done (or 20 s of real time, 3 s once speaking), noting each spoken span. */
    private fun listen(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + if (spoken.isEmpty()) 20_000 else 3_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val range = ProgressManager.ofWorks(101).currentSpeechRange ?: continue
            val text = Book.get(101)?.getTextWithFallback(range, false)?.toString()?.trim().orEmpty()
            if (text.isNotEmpty() && spoken.lastOrNull() != text) spoken.add(text)
            Thread.sleep(10)
        }
    }
}
