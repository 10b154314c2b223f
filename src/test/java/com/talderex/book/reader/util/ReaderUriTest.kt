/*
 * Builds purchase and download uris with ReaderUri and reads each one's type, ids and works id
 * back through ReaderUriUtils.
 */
package com.talderex.book.reader.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Purchase and download uris read back with the types the payment and download code test. */
@RunWith(RobolectricTestRunner::class)
class ReaderUriTest {
    @Test
    fun eachItemReadsBackItsTypeAndIds() {
        val packs = ReaderUri.packs(12, listOf(3, 4))
        // A uri for several packages of works 12 reads back type 5 and both package ids, in order.
        assertEquals(5, ReaderUriUtils.getType(packs))
        assertEquals(listOf(3, 4), ReaderUriUtils.getPackageIds(packs))
        assertEquals(12, ReaderUriUtils.getWorksId(packs))
        // Single-package, audio and wish-list uris each read back their own type.
        assertEquals(2, ReaderUriUtils.getType(ReaderUri.pack(12, 3)))
        assertEquals(101, ReaderUriUtils.getType(ReaderUri.audio(12, listOf("a"))))
        assertEquals(100, ReaderUriUtils.getType(ReaderUri.wishList()))
    }
}
