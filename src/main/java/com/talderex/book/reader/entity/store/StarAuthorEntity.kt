/*
 * Describes a featured author with intro, read and works counts, and a list of popular works. The
 * author and each work both report tracking data, keyed by agent_id and works_id respectively.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.tracking.Trackable
import org.json.JSONException
import org.json.JSONObject

class StarAuthorEntity(
    override val id: String,
    val name: String,
    val intro: String,
    val avatar: String,
    val totalReadCount: Int,
    val totalWorksCount: Int,
    val popularWorksList: List<AuthorWorks>
) : Identifiable, Trackable {

    inner class AuthorWorks(
        val id: String,
        val title: String
    ) : Trackable {
        @get:Throws(JSONException::class)
        override val trackingData: JSONObject get() = JSONObject().put("works_id", id)
    }

    /**
     * A new JSONObject is built on each read, so changes a caller makes to it do not carry over to
     * the next read.
     */
    override val trackingData: JSONObject get() = JSONObject().put("agent_id", id)
}
