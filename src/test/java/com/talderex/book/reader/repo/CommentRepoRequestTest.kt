/*
 * Runs a real CommentRepo call through the app's networking against a local MockWebServer. Setup
 * starts the server on the loopback address and stores its address as app_api_host before any test
 * call is made. The dispatcher answers each comment_page request with the next response from
 * answers, in the order the test queued them, and records that request into asked. Every other
 * path gets an empty JSON object. The test first checks a success body and the path the repo
 * built, then queues a 400 error body and checks which exception surfaces.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.exception.ArkBizException
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.Pref
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A repo's request goes through BaseManager and the app's OkHttp client to the API host the
 * app_api_host setting names, here a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommentRepoRequestTest {
    private val server = MockWebServer()
    /**
     * Filled by the test before each call; the dispatcher's take blocks until an answer is queued,
     * so a comment_page request with nothing queued waits rather than failing.
     */
    private val answers = LinkedBlockingQueue<MockResponse>()
    /**
     * Only comment_page requests land here, put after their answer is taken, so polling it reads
     * back the path of the call just made.
     */
    private val asked = LinkedBlockingQueue<RecordedRequest>()

    @Before
    fun pointTheAppAtTheServer() {
        val loopback = InetAddress.getLoopbackAddress()
        // the app's start-up work may call the host too: only comment_page gets the test's answers
        server.dispatcher = object : Dispatcher() {
            // Any other path answers {} and leaves the queue alone, so a stray call cannot consume
            // an answer meant for the test.
            override fun dispatch(request: RecordedRequest) = if ("comment_page" !in request.path!!) MockResponse().setBody("{}")
                else answers.take().also { asked.put(request) }
        }
        // Port 0 lets the server choose a free port, which server.port reads back on the next
        // line.
        server.start(loopback, 0)
        // Must come after start, since the port is only known once the server is listening.
        Pref.ofApp().set("app_api_host", "http://${loopback.hostAddress}:${server.port}")
    }

    @After
    fun stopTheServer() = server.shutdown()

    @Test
    fun loadsThePagingIndexAndTurnsABusinessErrorIntoTheExceptionCallersCatch() {
        answers.put(MockResponse().setBody("""{"start": 40}"""))
        assertEquals(40, CommentRepo.getCommentPagingIndex("7", CommentRepo.Type.Review).start)
        // poll waits up to 10 s and gives null if no request came, which fails the check; a Review
        // page for id 7 asks limit=20, type=2.
        assertEquals("/api/v2/comment_page?limit=20&type=2&id=7", asked.poll(10, TimeUnit.SECONDS)?.path)

        // A 400 status whose body carries a business code and message, to see what the repo turns
        // it into.
        answers.put(MockResponse().setResponseCode(400).setBody("""{"code": 1024, "msg": "no such review"}"""))
        val error = assertThrows(DataLoadException::class.java) {
            CommentRepo.getCommentPagingIndex("8", CommentRepo.Type.Review)
        }
        // The thrown error is a DataLoadException; isCausedBy checks that an ArkBizException lies
        // behind it.
        assertTrue(ExceptionUtils.isCausedBy(error, ArkBizException::class.java))
    }
}
