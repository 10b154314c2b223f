/*
 * Another author shape, carrying the library count and follow state, with popular works as
 * StarAuthorWorks. It tracks by the same agent_id key as StarAuthorEntity.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.tracking.Trackable
import org.json.JSONException
import org.json.JSONObject

class StarAuthorEntity2(
    override val id: String,
    val name: String,
    val avatar: String,
    val inLibraryCount: Int,
    val totalWorksCount: Int,
    val isFollowing: Boolean,
    val popularWorksList: List<StarAuthorWorks>
) : Identifiable, Trackable {

    /**
     * True only when there is exactly one work; an empty list gives false.
     */
    val isOnlyOneWork get() = popularWorksList.size == 1

    @get:Throws(JSONException::class)
    override val trackingData: JSONObject get() = JSONObject().put("agent_id", id)
}
