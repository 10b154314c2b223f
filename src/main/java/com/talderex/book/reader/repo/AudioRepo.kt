/*
 * Loads audio works metadata from the "works" endpoint at API version 2. It is backed by a
 * pinnable cache that combines memory with one file per works id. getAudio adds an X-Includes
 * header naming the fields to return, then requests the works from the remote side. Track lists
 * come from a sub-manager scoped to the works id.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.WorkAudioTrack
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.cache.BaseFileCache
import com.talderex.book.reader.manager.cache.MemoryCache
import com.talderex.book.reader.manager.cache.PinnableCache
import com.talderex.book.reader.util.FilePath
import java.io.File
import java.util.concurrent.TimeUnit

object AudioRepo : BaseManager<WorksV2>("works", WorksV2::class.java) {
    fun getAudio(worksId: Int): WorksV2 {
        // The pieces are concatenated into one comma-separated header value, so every piece except
        // the last must end in a comma or two field names run together.
        mRestClient.addHeader(
            "X-Includes",
            "finalized_cn,is_finalize,can_use_coupon," + "chart_rank_info,audio_source_authors," +
                    "is_track_salable,audio_source_works,selling_point,is_audio,audio_narrators," +
                    "is_xmly_audio," +
                    "agent_id,agent_user_id," +
                    "agent_name,author,tags,kind_ids,is_auto_pricing,root_kind,identities,profile_tags,id,title,subtitle,abstract," +
                    "cover_url,average_rating,no_rating_reason,is_in_wishlist,rating_count,unit,price," +
                    "cover_label," +
                    "promotion," +
                    "rebate_event," +
                    "limited_vip," +
                    "limited_reading," +
                    "vip," +
                    "is_in_library," +
                    "related_audio_works," +
                    "has_owned," +
                    "last_purchase_time," +
                    "publish_time," +
                    "is_in_bundle," +
                    "real_price"
        )
        // Uses getFromRemote rather than get, so this path asks the server instead of reading the
        // cache first.
        return getFromRemote(worksId)
    }

    /**
     * An object's init runs on first access, so the version and cache are configured before any
     * method here is called.
     */
    init {
        version(2)
        cache(PinnableCache<WorksV2>(
            MemoryCache(),
            object : BaseFileCache<WorksV2>(WorksV2::class.java) {
                override fun getFile(id: Any): File {
                    // Ids must be Int; any other type fails this cast with ClassCastException.
                    return FilePath.worksMeta(id as Int)
                }
            },
            WorksV2::class.java
        )).maxStaleness(TimeUnit.MINUTES.toMillis(1))
    }

    fun getAudioTrackLister(worksId: Int): Lister<WorkAudioTrack> {
        // The sub-manager is scoped to this works id and lists its "audio_tracks".
        return getSubManagerForId(
            worksId, "audio_tracks",
            WorkAudioTrack::class.java
        ).list()
    }
}
