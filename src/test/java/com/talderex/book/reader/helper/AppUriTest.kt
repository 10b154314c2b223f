/*
 * Checks AppUri in both directions: Uris built by its factory methods and parsed link strings both
 * go through AppUri.getType. Each must give the type number expected, and -1 for a path it does
 * not know.
 */
package com.talderex.book.reader.helper

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Links the app builds or names open the pages UriOpenHelper gives their types. */
@RunWith(RobolectricTestRunner::class)
class AppUriTest {
    /**
     * Parses with Uri.parse first, so the string cases reach the same getType as the built Uris.
     */
    private fun type(uri: String) = AppUri.getType(Uri.parse(uri))

    @Test
    fun linksReadBackAsThePagesTheyOpen() {
        assertEquals(100, AppUri.getType(AppUri.worksProfile(12)))
        assertEquals(304, AppUri.getType(AppUri.reader(12, 3)))
        // The reader link carries its second argument as the "package" query parameter, read back
        // as text.
        assertEquals("3", AppUri.reader(12, 3).getQueryParameter("package"))
        assertEquals(1110, AppUri.getType(AppUri.worksMessage(12, "t", 5)))
        assertEquals(7, type("ark://p/account/coupon"))
        assertEquals(1101, type("ark://p/vote_mine"))
        assertEquals(1120, type("https://links.books.example/people/12"))
        assertEquals(-1, type("ark://p/no_such_page"))
    }
}
