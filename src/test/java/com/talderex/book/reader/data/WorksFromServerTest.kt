/*
 * Follows works 101 from the API server through Manifest, TocRepo and PackMetaManager into
 * BookDataStoreManager. The manifest lists the owned packages, and the table of contents marks
 * which chapters are owned and is cached. The first chapter's package is downloaded from its url
 * and decrypted with its key and IV. A priced chapter gets a key only after the server marks it
 * paid.
 */
package com.talderex.book.reader.data

import com.talderex.book.reader.app.App
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.repo.PackMetaManager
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
    /**
     * Runs at construction, and JUnit builds a new instance per test, so each test starts from the
     * server's initial data.
     */
    private val server = useTestServer()

    @Test
    fun manifestTocAndFirstChapterLoadAndPricedChapterIsNotOwned() {
        assertEquals(listOf(1011, 1012), Manifest.loadFromNetwork(101).packages.map { it.packageId }) // the trial: the chapters owned

        val toc = TocRepo.getTocItemsFromRemote(101)
        assertEquals(listOf(true, true, false), toc.map { it.hasOwned })
        // The remote load must have left an equal list in the cache.
        assertEquals(toc, TocRepo.getTocItemsFromCache(101))

        val (first, priced) = PackMetaManager.loadPackagesFromRemote(101, toc[0].packageId, toc[2].packageId)
        // The third, priced chapter is not owned yet, so its meta comes without a key.
        assertNull(priced.key)
        val data = RestClient.getHttpClient().newCall(Request.Builder().url(first.url!!).build()).execute().body!!.bytes()
        BookDataStoreManager.useDataStore(101) {
            it.savePackage(toc[0].packageId, data, first.key!!, first.iv!!)
            assertTrue(it.readParagraphs(toc[0].packageId)[1].contains("The lamp was lit"))
        }

        server.markPaid(toc[2].packageId)
        assertTrue(PackMetaManager.loadPackagesFromRemote(101, toc[2].packageId).single().key != null)
        // Once it is paid, the manifest grows from two packages to three.
        assertEquals(3, Manifest.loadFromNetwork(101).packages.size)
    }
}
