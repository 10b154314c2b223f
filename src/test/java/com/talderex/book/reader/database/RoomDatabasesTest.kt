/*
 * Exercises the app's Room databases through their generated implementations. Search history keeps
 * each query once with the newest first, reading sessions are kept and deleted per works, and a
 * pending request stays stored after a failed send and leaves once it is sent. Each test body runs
 * on a one-thread executor through offMain. get() waits for that body and rethrows an assertion
 * failure wrapped in ExecutionException, so a failure still fails the test.
 */
package com.talderex.book.reader.database

import com.talderex.book.reader.app.App
import com.talderex.book.reader.data.useTestServer
import com.talderex.book.reader.entity.ReadingSession
import com.talderex.book.reader.manager.SearchHistoryManager
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.client.SyncedRestClient
import com.talderex.book.reader.repo.sync.PendingRequest
import com.talderex.book.reader.util.Pref
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The Room databases, through the _Impl classes that room-compiler writes in the build. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RoomDatabasesTest {
    /** Room refuses the main thread, as the app's callers know. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    @Test
    fun searchHistoryKeepsEachQueryOnceLatestFirstUntilCleared() = offMain {
        // salt is added twice. The 5 ms sleeps keep the additions' times apart, so the expected
        // order is salt then tide, with the second salt not adding a row.
        listOf("salt", "tide", "salt").forEach { SearchHistoryManager.addNewQuery(it); Thread.sleep(5) }
        val dao = SearchHistoryDatabase.getDatabase(App.get()).searchHistoryDao()
        assertEquals(listOf("salt", "tide"), dao.allSearchHistory.map { it.content })
        SearchHistoryManager.clear()
        assertTrue(dao.allSearchHistory.isEmpty())
    }

    @Test
    fun readingSessionsAreKeptByWorksUntilDeleted() = offMain {
        val dao = ReadingSessionDatabase.getDatabase(App.get()).readingSessionDao()
        // Only the first session gets a track id, so single() on works 101 also checks that works
        // 201's session is not returned.
        dao.insert(ReadingSession(101, "2026-12-01T10:00:00+08:00", "2026-12-01T10:20:00+08:00", 0).apply { track_id = "t1" })
        dao.insert(ReadingSession(201, "2026-12-01T11:00:00+08:00", "2026-12-01T11:05:00+08:00", 1))
        assertEquals("t1", dao.getReadingSessionForWorks(101).single().track_id)
        dao.deleteForWorks(101)
        assertEquals(listOf(201), dao.getAllReadingSession().map { it.worksId })
    }

    @Test
    fun pendingRequestsAreSentAgainOnceTheNetworkIsBack() = offMain {
        val dao = PendingRequestDatabase.getDatabase(App.get()).pendingRequestDao()
        runBlocking { dao.insert(PendingRequest(resourceId = "7", resourceType = "note", method = "POST", uri = "notes_kept", body = "{\"text\":\"tide\"}")) }
        // Points the client at port 1 on localhost, where the send fails and the request must stay
        // stored with its retry count raised.
        Pref.ofApp().set("app_api_host", "http://127.0.0.1:1")
        SyncedRestClient.executePendingRequestsForAll()
        // the failed try counts itself in a job of its own
        val until = System.currentTimeMillis() + 30_000
        // Polls every 20 ms for up to 30 s until retryCount reaches 1, since another job raises
        // it; the assert that follows reports the value if it never does.
        while (runBlocking { dao.getAll() }.single().retryCount != 1 && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(1, runBlocking { dao.getAll() }.single().retryCount)
        // Puts the host back and resets the data; the next run must then send the note, empty the
        // table and have notes_kept return it.
        useTestServer()
        SyncedRestClient.executePendingRequestsForAll()
        assertTrue(runBlocking { dao.getAll() }.isEmpty())
        assertEquals("tide", RestClient("notes_kept", JSONArray::class.java).get().getJSONObject(0).getString("text"))
    }
}
