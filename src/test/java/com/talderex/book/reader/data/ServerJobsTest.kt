/*
 * Drives the app's repos, managers and RestClient against a local ApiServer to check that each API
 * job answers the paths and values the app sends. A single server per JVM starts lazily.
 * useTestServer resets its data, points the app's host preference at it and clears EventBus state
 * carried over from earlier Robolectric tests. Each test calls it first through @Before, so writes
 * made by one test, such as shelf additions or comments, are not seen by the next. The tests cover
 * the store index, search, login, account sign-in, launch checks, shelf and history, notes and
 * comments, and orders.
 */
package com.talderex.book.reader.data

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import apiserver.ApiServer
import com.talderex.book.reader.app.App
import com.talderex.book.reader.entity.Session
import com.talderex.book.reader.entity.store.IndexTabEntity
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.VersionManager
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.exception.ArkBizException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.FeatureSwitchRepo
import com.talderex.book.reader.repo.IndexRepo
import com.talderex.book.reader.repo.VipAgreementRepo
import com.talderex.book.reader.util.Pref
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One server for the JVM, back to its data set for each test: the app's repos keep the host they first resolve. */
val testServer: ApiServer by lazy { ApiServer.start() }

/**
 * Returns the server so callers can read its host or mark works paid; calling it again mid-test
 * resets the data and re-points the host preference.
 */
fun useTestServer() = testServer.also {
    // Puts the server's data set back to its starting works, users and counts.
    it.reset()
    Pref.ofApp().set("app_api_host", it.host)
    // Robolectric empties the main looper after each test: an event a background thread posted for the main
    // thread just then (a download's end) is lost with its message, and the default bus, which outlives each
    // test's App, would wait on that message for good and hand no later such event over (before the App
    // installs the bus, there is none yet)
    val bus = EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.get(null) ?: return@also
    // the pages of earlier tests, which no test closes, leave the bus too: this test's events (a refreshed user, which
    // has a page fetch it again) reach its own pages only
    (EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }.get(bus) as Map<*, *>).keys
        .filter { it is Activity || it is Fragment || it is View }.forEach((bus as EventBus)::unregister)
    // Clearing handlerActive lets the main-thread poster start its handler again on the next post
    // instead of treating the lost message as still pending; it is written under the poster's lock
    // so it does not interleave with a post from another thread.
    val poster = EventBus::class.java.getDeclaredField("mainThreadPoster").apply { isAccessible = true }.get(bus)
    synchronized(poster) { poster.javaClass.getDeclaredField("handlerActive").apply { isAccessible = true }.setBoolean(poster, false) }
}

/** The API server's jobs, asked for on the paths and with the values the app's repos send. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ServerJobsTest {
    @Before
    fun start() { useTestServer() }

    /**
     * The helpers type the response body as a JSON array (list) or a JSON object (post).
     */
    private fun list(path: String, query: RequestParam<*>? = null) = RestClient(path, JSONArray::class.java).get(query)
    private fun post(path: String, body: RequestParam<*>) = RestClient(path, JSONObject::class.java).post(body)

    @Test
    fun storeIndexTabsAndFeatureSwitchesLoad() {
        // IndexRepo, FeatureSwitchRepo and the generic BaseManager each send their own request;
        // the tab list is narrowed to channel ebook through DataFilter, and only the tab Ebooks
        // must remain.
        val index = IndexRepo.getByName("ebook")
        assertEquals("Ebooks", index.title)
        assertEquals("original-list", index.widgets.single().name)
        assertEquals(true, FeatureSwitchRepo.getFromRemote(null).app_reading_recommend)
        val ebookTabs = BaseManager("original_index/tab", IndexTabEntity::class.java).list().filter(DataFilter().append("channel", "ebook"))
        assertEquals(listOf("Ebooks"), ebookTabs.loadMore().map { it.text })
    }

    @Test
    fun searchFindsTitlesAndContentsByTheQueryAndHotWordsFollowIt() {
        // A title search for salt finds one works, while search/content matches chapter text and
        // gives works 201 for conductor; the hot words then start with salt.
        val byTitle = RestClient("search", JSONObject::class.java).get(RequestParam.queryString().append("word", "salt"))
        assertEquals(1, byTitle.getInt("total"))
        assertEquals("Gardens of Salt", byTitle.getJSONArray("works_list").getJSONObject(0).getString("title"))
        assertEquals(201, list("search/content", RequestParam.queryString().append("word", "conductor"))
            .getJSONObject(0).getJSONObject("works").getInt("id"))
        val hot = RestClient("search/hot_words", JSONObject::class.java).get().getJSONArray("keywords")
        assertEquals("salt", hot.getJSONObject(0).getString("text"))
    }

    @Test
    fun passwordLoginAnswersTheUsersSession() {
        // With the right password the post answers user 1001's session; with a wrong one it must
        // throw ArkBizException instead of answering.
        val login = RequestParam.json().append("grant_type", "password").append("username", "reader1001")
        val session = RestClient("auth/token", Session::class.java).post(login.append("password", "reader"))
        assertEquals(1001, session.userId)
        assertThrows(ArkBizException::class.java) {
            RestClient("auth/token", Session::class.java).post(login.append("password", "wrong"))
        }
    }

    @Test
    fun phoneSignInThroughTheAccountServiceGivesTheTokenForASessionAndTheProfile() {
        // Code 000000 is refused, and 246810 yields an auth code. That code is exchanged for a
        // token, which is posted as grant_type ark_token and must give the same user 1001 as the
        // password login, with the profile name Reader.
        assertThrows(ArkBizException::class.java) { ArkAccountManager.phoneLoginVerifyCode("+8613800001001", "000000") }
        val token = ArkAccountManager.getToken(ArkAccountManager.phoneLoginVerifyCode("+8613800001001", "246810").auth_code!!)
        val session = RestClient("auth/token", Session::class.java)
            .post(RequestParam.json().append("grant_type", "ark_token").append("ark_token", token.access_token))
        assertEquals(1001, session.userId)
        assertEquals("Reader", ArkAccountManager.userInfo?.name)
    }

    @Test
    fun launchChecksReadTheAgreementsReleaseAndLoginHint() {
        // No newer VIP agreement is reported, the update prompt must not throw, and the login hint
        // has no name until a password login succeeds. That login sends no username, and
        // afterwards the hint carries Reader.
        assertFalse(VipAgreementRepo.hasNewVersion())
        VersionManager.promptAppUpdateIfNeeded()
        assertNull(ArkAccountManager.getLoginHint().name)
        RestClient("auth/token", Session::class.java)
            .post(RequestParam.json().append("grant_type", "password").append("password", "reader"))
        assertEquals("Reader", ArkAccountManager.getLoginHint().name)
    }

    @Test
    fun shelfKeepsAdditionsAndRemovalsAndHistoryForgets() {
        // shelf posts the filter and returns the list. After works 102 is added, it is the second
        // entry; after 101 is deleted, one entry remains.
        val shelf = { RestClient("library/filter", JSONObject::class.java).lister().apply { setListByPost(true) }.list() }
        post("library", RequestParam.json().append("works_ids", listOf(102)))
        assertEquals("Gardens of Salt", shelf()[1].getJSONObject("works").getString("title"))
        // works_ids goes as a comma-separated string, here with a trailing comma.
        RestClient("library", String::class.java).delete(RequestParam.queryString().append("works_ids", "101,"))
        assertEquals(1, shelf().size)
        // remove_all=true must empty the reading history.
        RestClient("reading_history_v2", String::class.java).delete(RequestParam.queryString().append("remove_all", true))
        assertEquals(0, list("reading_history_v2").length())
    }

    @Test
    fun postedNotesProgressAndCommentsComeBack() {
        // A note posted for package 1012 comes back for that package with the poster's name.
        // Progress 0.5 comes back exactly and puts works 201 first in the reading history.
        post("works/101/annotations", RequestParam.json().append("package_id", 1012).append("text", "storm"))
        val note = list("works/101/annotations", RequestParam.queryString().append("package_id", 1012)).getJSONObject(0)
        assertEquals("storm by Reader", note.getString("text") + " by " + note.getJSONObject("user").getString("name"))
        post("works/201/progress", RequestParam.json().append("percent", 0.5))
        assertEquals(0.5, RestClient("works/201/progress", JSONObject::class.java).get().getDouble("percent"), 0.0)
        assertEquals("Night Train Stories", list("reading_history_v2").getJSONObject(0).getString("title"))
        // Twenty comments are posted. comment_page, asked with limit 20 and type 1 for the last
        // comment's id, must answer start 20, and an unknown id 999 is refused with
        // ArkBizException.
        val ids = (1..20).map { post("works/101/comments", RequestParam.json().append("text", "c$it")).getInt("id") }
        val page = { id: Int -> RestClient("comment_page", JSONObject::class.java).get(RequestParam.queryString().append("limit", 20).append("type", 1).append("id", id)) }
        assertEquals(20, page(ids.last()).getInt("start"))
        assertThrows(ArkBizException::class.java) { page(999) }
    }

    @Test
    fun ordersAnswerUnpaidAndOnlyWhatWasPaidCountsAsBought() {
        // A purchase order comes back unpaid and counts nothing as bought; only the server's
        // markPaid moves purchased_count from 0 to 1.
        assertFalse(post("alipay/purchase", RequestParam.json().append("uri", "reader://works/102")).getBoolean("is_paid"))
        val bought = { RestClient("mine/index", JSONObject::class.java).get().getInt("purchased_count") }
        assertEquals(0, bought())
        testServer.markPaid(102)
        assertEquals(1, bought())
    }
}
