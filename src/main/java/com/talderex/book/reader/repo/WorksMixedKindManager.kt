/*
 * Keeps one list of mixed kinds per channel in memory after the first server load. getMixedKinds
 * checks the channel's field through getFromMemoryCache, and only on a miss lists from the server
 * filtered by "source", stores the result in the matching field and returns it. Any channel other
 * than "ebook" or "original" reads and writes the audio slot.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.BaseMixedKindItem
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.network.param.QueryString

object WorksMixedKindManager : BaseManager<BaseMixedKindItem?>("works/mixed_kinds", BaseMixedKindItem::class.java) {
    var ebook: List<BaseMixedKindItem?>? = null
    var audio: List<BaseMixedKindItem?>? = null
    var original: List<BaseMixedKindItem?>? = null

    fun getFromMemoryCache(channel: String): List<BaseMixedKindItem?>? {
        return when (channel) {
            "ebook" -> {
                ebook
            }
            "original" -> {
                original
            }
            else -> {
                audio
            }
        }
    }

    fun getMixedKinds(channel: String): List<BaseMixedKindItem?> {
        // Only a null field counts as a miss, so an empty list that was loaded once is returned
        // again without a new request.
        getFromMemoryCache(channel)?.let {
            return it
        }

        val kinds = mRestClient
                .lister()
                .filter(QueryString().append("source", channel))
                .list()

        when (channel) {
            "ebook" -> {
                ebook = kinds
            }
            "original" -> {
                original = kinds
            }
            else -> {
                audio = kinds
            }
        }

        return kinds
    }
}
