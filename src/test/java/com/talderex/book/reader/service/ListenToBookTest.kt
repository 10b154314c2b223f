package com.talderex.book.reader.service

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.util.LruCache
import android.util.SparseArray
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.activity.SyntheticSpeechPlayerActivity
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.data.BookDataStoreManager
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.manager.ProgressManager
import com.talderex.book.reader.manager.SessionManager
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.service.speech.SpeechService
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.view.panel.ReaderPanelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * Listening from the reader's menu on the front page: the player speaks works 101 (bought) from its
 * start, sentence by sentence in order, goes on into the next chapter as each part completes,
 * pauses and resumes from its button.
 */
@RunWith(RobolectricTestRunner::class)
class ListenToBookTest {
    private val spoken = mutableListOf<String>()

    private val opened = mutableListOf<ActivityController<*>>()
    private var service: ServiceController<SpeechService>? = null

    /** The reader, the player and the speech service close, so no later test meets them still registered. */
    @After
    fun close() {
        opened.reversed().forEach { c -> if (!c.get().isDestroyed) c.apply { if (!c.get().isFinishing) runCatching { pause() } }.stop().destroy() }
        service?.destroy()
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
        useTestServer().markPaid(101)
        AgreementRepo.agreementAccepted()
        SessionManager.login(SessionManager.PasswordSessionRetriever("reader1001", "reader"))
        val app = RuntimeEnvironment.getApplication()
        // Android binds the app to its own speech service; Robolectric needs to be handed it.
        val service = Robolectric.buildService(SpeechService::class.java).also { this.service = it }.create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SpeechService::class.java), service.onBind(Intent(app, SpeechService::class.java)))

        listen { settled() } // downloads or paging of works 101 an earlier test may have left running
        val readerController = Robolectric.buildActivity(ReaderProxyActivity::class.java,
            Intent(app, ReaderProxyActivity::class.java).putExtra(ReaderProxyActivity.M_BOOK_ID_EXTRA, 101)).setup().also { opened += it }
        val reader = readerController.get()
        listen {
            Book[101]?.let { it.manifest?.is_preview == false && it.getTextWithFallback(it.getPageInfo(1).calculateRange(), false).isNotEmpty() } == true &&
                settled()
        }
        // each package's end starts a paging of its own: let a last one begin and end
        val calm = System.currentTimeMillis() + 500
        listen { System.currentTimeMillis() > calm && settled() }

        assertEquals(0, reader.currentPage) // the front page, which shows no text of its own
        // The menu a tap in the page's middle opens, then its listen button.
        reader.findViewById<ReaderPanelView>(R.id.reader_panel).show(101)
        reader.findViewById<View>(R.id.command_bar_listen).performClick()
        readerController.pause()
        val player = Robolectric.buildActivity(SyntheticSpeechPlayerActivity::class.java,
            started(SyntheticSpeechPlayerActivity::class.java.name)).setup().also { opened += it }.get()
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

    private fun settled() = !WorksDownloadManager.isScheduled(101) && !WorksDownloadManager.isDownloading(101) && !PagingTaskManager.isPaging(101)

    private fun started(name: String): Intent =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList().last { it.component?.className == name }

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
