/*
 * Serves canned JSON responses from the app's assets for API requests. Both methods build the
 * asset name the same way: they strip "/api/v2/", turn slashes into dots and lowercase the rest,
 * so "/api/v2/works/4119334/manifest" becomes "mock/works.4119334.manifest.json". hasTestData also
 * checks the whitelist below, while getTestDataStream opens whatever matching asset exists.
 */
package com.talderex.book.reader.test

import com.talderex.book.reader.app.App
import com.talderex.book.reader.helper.Logger
import java.io.InputStream

object MockRouter {
    const val MOCK_DATA_PATH = "mock"
    val DEBUG_REQEUST = arrayListOf(
        "original_index",
        "original_index.biggie_works_list",
        "original_index.biggie_meta",
        "works.list_meta",
        "mine.index",
        "people.unread",
        "original_index.tab",
        "works.4119334.manifest",
        "works.110225054.rally",
        "works.10380402.price",
        "works.49182289.price"
    )


    fun hasTestData(path: String): Boolean {
        val values = App.get().assets.list(MOCK_DATA_PATH)
        val realPath = path.replace("/api/v2/", "").replace("/", ".").lowercase()
        // Elvis binds tighter than &&, so a missing asset folder counts as no data, and a request
        // needs both a matching asset file and an entry in DEBUG_REQEUST.
        return values?.contains("$realPath.json") ?: false && DEBUG_REQEUST.contains(realPath)
    }

    fun getTestDataStream(path: String): InputStream? {
        try {
            val realPath = path.replace("/api/v2/", "").replace("/", ".").lowercase()
            val filePath = "$MOCK_DATA_PATH/$realPath.json"
            Logger.d("mock data found: $filePath")
           return  App.get().assets.open(filePath)
        }catch (e: Exception){
            // A missing asset makes open throw, and the caller gets null instead.
            return null
        }

    }
}
