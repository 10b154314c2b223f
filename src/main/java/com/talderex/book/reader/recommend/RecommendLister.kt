/*
 * Fetches recommendation items for one channel in pages of 10 through the wrapped rest lister. It
 * marks the end of the list once a page comes back shorter than the limit.
 */
package com.talderex.book.reader.recommend

import com.talderex.book.reader.manager.EndlessListerWrapper
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.QueryString
import com.talderex.book.reader.util.Pref

class RecommendLister(val repo: RecommendRepo, val channel: String):
        EndlessListerWrapper<RecommendItem>(repo.restClientLister,repo.restClient, RecommendItem::class.java) {

    init {
        lister.limit = 10
        lister.loadedCount = 0
    }


    override fun getLoadedCount(): Int {
        return lister.loadedCount
    }

    @Throws(RestException::class)
    override fun loadMore(): List<RecommendItem> {

        // The channel filter is set again before each page request.
        lister.filter(QueryString().append("channel", channel))

        val list = lister.loadMore()
        // A short page marks the end, e.g. 7 items against limit 10 sets hasMore to false; a full
        // page of 10 leaves it true, so the next request may return nothing.
        if (list.size < lister.limit) {
            hasMore.set(false)
        }
        return list
    }

    /**
     * Reads the value stored in app preferences under REC_HASH_VERSION_KEY.
     */
    private fun getHashVersion(): String {
        return Pref.ofApp().getString(REC_HASH_VERSION_KEY)
    }

    private fun setHashVersion(version: String) {
        Pref.ofApp().set(REC_HASH_VERSION_KEY, version)
    }

    /**
     * Each flag is a separate bit, so ONLY_ORIGINAL and ONLY_EBOOKS combine to 3, while ALL is 0
     * with no bit set.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Params {
        companion object {
            const val ALL = 0
            const val ONLY_ORIGINAL = 1
            const val ONLY_EBOOKS = 1 shl 1
        }
    }

    companion object {

        const val HASH_PARAM_NAME = "hash"
        const val ONLY_ORIGINAL_PARAM_NAME = "only_original"
        const val ONLY_EBOOK_PARAM_NAME = "only_ebooks"
        const val REC_HASH_VERSION_KEY = "rec_hash_version_key"

    }

}
