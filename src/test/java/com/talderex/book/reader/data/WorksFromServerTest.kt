package com.talderex.book.reader.data

import apiserver.ApiServer
import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.cipher.ArkKeyPair
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Pref
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One works' manifest, table of contents and first chapter come from the API server through the app's client and store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WorksFromServerTest {
    private val server = ApiServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun manifestTocAndFirstChapterLoadAndPricedChapterIsNotOwned() {
        Pref.ofApp().set("app_api_host", server.host)
        val manifest = RestClient("works/101/manifest", Map::class.java).get()
        assertEquals(3, (manifest["packages"] as List<*>).size)

        val toc = RestClient("works/101/toc", TocItem::class.java).lister().list()
        assertEquals(listOf(true, true, false), toc.map { it.hasOwned })
        assertEquals(30, toc[2].price)

        val metas = RestClient("works/101/packages", Map::class.java).lister().apply {
            setListByPost(true)
            addRequestParams(RequestParam.json().append("pk", ArkKeyPair.getPublic()).append("package_ids", listOf(toc[0].packageId, toc[2].packageId)))
        }.list()
        assertNull(metas[1]["key"])
        val first = metas[0]
        val data = RestClient.getHttpClient().newCall(Request.Builder().url(first["url"] as String).build()).execute().body!!.bytes()
        BookDataStoreManager.useDataStore(101) {
            it.savePackage(toc[0].packageId, data, first["key"] as String, first["iv"] as String)
            val paragraphs = it.readParagraphs(toc[0].packageId)
            assertTrue(paragraphs[1].contains("The lamp was lit"))
        }
    }
}
