package com.talderex.book.reader.data

import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.cipher.ArkKeyPair
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.TocRepo
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One works' manifest, table of contents and first chapter come from the API server through the app's repos and store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WorksFromServerTest {
    private val server = useTestServer()

    /** The package metas of [ids], asked for as PackMetaManager asks (a lister by POST, with the device's key). */
    private fun metas(ids: List<Int>) = RestClient("works/101/packages", Map::class.java).lister().apply {
        addRequestParams(RequestParam.json().append("pk", ArkKeyPair.getPublic()).append("package_ids", ids))
        setListByPost(true)
    }.list()

    @Test
    fun manifestTocAndFirstChapterLoadAndPricedChapterIsNotOwned() {
        val manifest = RestClient("works/101/manifest", Map::class.java).get()
        assertEquals(3, (manifest["packages"] as List<*>).size)

        val toc = TocRepo.getTocItemsFromRemote(101)
        assertEquals(listOf(true, true, false), toc.map { it.hasOwned })
        assertEquals(toc, TocRepo.getTocItemsFromCache(101))

        val (first, priced) = metas(listOf(toc[0].packageId, toc[2].packageId))
        assertNull(priced["key"])
        val data = RestClient.getHttpClient().newCall(Request.Builder().url(first["url"] as String).build()).execute().body!!.bytes()
        BookDataStoreManager.useDataStore(101) {
            it.savePackage(toc[0].packageId, data, first["key"] as String, first["iv"] as String)
            assertTrue(it.readParagraphs(toc[0].packageId)[1].contains("The lamp was lit"))
        }

        server.markPaid(toc[2].packageId)
        assertTrue(metas(listOf(toc[2].packageId)).single()["key"] is String)
    }
}
