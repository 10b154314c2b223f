/*
 * Keeps recommendation drafts as JSON in the user's content cache, stored under a key the caller
 * chooses, while target holds the current recommendation target for the life of the view model.
 * The companion functions touch only the cache, so a draft outlives any one view model.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.ViewModel
import com.talderex.book.reader.entity.RecommendTarget
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.util.Pref
import com.google.gson.Gson

class RecViewModel : ViewModel() {
    var target: RecommendTarget? = null

    data class RecData(val title: String, val content: String, val reader_tags: List<Tag>?)

    companion object {
        fun putData(key: String, data: RecData) {
            Pref.ofUserUgcCache().set(key, Gson().toJson(data))
        }

        /**
         * Any parse error is swallowed and gives null; Gson also returns null for a null or empty
         * stored string.
         */
        fun getData(key: String): RecData? {
            var data: RecData? = null
            try {
                data = Gson().fromJson(
                    Pref.ofUserUgcCache().getString(key),
                    RecData::class.java
                )
            } catch (e: Exception) {

            }
            return data
        }

        fun remove(key: String) {
            Pref.ofUserUgcCache().remove(key)
        }
    }

}
