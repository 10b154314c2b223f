package com.talderex.book.reader.helper

import android.net.Uri
import com.talderex.book.reader.constant.Host

/**
 * The web pages of the store's items, as they are shared: https://<web host>/<kind>/<id>/.
 * The works page path is the one the app's matchers know ("ebook/#").
 */
object StoreUriHelper {

    @JvmStatic
    fun works(worksId: Int): Uri = page("ebook", worksId)

    @JvmStatic
    fun bundle(bundleId: Int): Uri = page("bundle", bundleId)

    @JvmStatic
    fun review(reviewId: Int): Uri = page("review", reviewId)

    @JvmStatic
    fun note(noteId: Int): Uri = page("annotation", noteId)

    @JvmStatic
    fun topic(topicId: Int): Uri = page("topic", topicId)

    @JvmStatic
    fun promotion(promotionId: Int): Uri = page("promotion", promotionId)

    @JvmStatic
    fun bookList(bookListId: Int): Uri = page("booklist", bookListId)

    private fun page(kind: String, id: Int): Uri = Uri.Builder()
        .scheme("https")
        .authority(Host.webHost)
        .appendPath(kind)
        .appendPath(id.toString())
        .appendPath("")
        .build()
}
