/*
 * Turns a search result into a WorksListEntity for list display. toWorksListEntity creates the
 * entity with a false constructor flag and assigns most inherited BaseWorks fields to it one by
 * one. The author text is chosen by a fallback chain. A few nullable values are turned into empty
 * strings.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.WorksV2

open class SearchWorks : BaseWorks() {
    /**
     * Only read when writer is null or empty, and then its name wins over get_author().
     */
    var author: WorksV2.Author? = null

    /**
     * Each call returns a new entity, and changes on it do not reach this object's own fields.
     */
    fun toWorksListEntity(): WorksListEntity {
        val worksListEntity = WorksListEntity(false)
        worksListEntity.id = this.id
        worksListEntity.title = this.title
        worksListEntity.subtitle = this.subtitle
        worksListEntity.translator = this.translator
        worksListEntity.abstractText = this.abstractText
        worksListEntity.cover = this.cover
        worksListEntity.coverUrl = this.coverUrl
        worksListEntity.price = this.price
        worksListEntity.publisher = this.publisher
        worksListEntity.averageRating = this.averageRating
        worksListEntity.ratingCount = this.ratingCount
        worksListEntity.readCount = this.readCount
        worksListEntity.isInWishlist = this.isInWishlist
        worksListEntity.promotion = this.promotion
        worksListEntity.unit = this.unit
        worksListEntity.in_library_count = this.in_library_count
        worksListEntity.agentId = this.agentId
        worksListEntity.agent_user_id = this.agent_user_id
        worksListEntity.isInBundle = this.isInBundle
        worksListEntity.rally = this.rally
        worksListEntity.series = this.series
        worksListEntity.identities = this.identities
        worksListEntity.rebateEvent = this.rebateEvent
        worksListEntity.cover_label = this.cover_label
        worksListEntity.highlight_tags = this.highlight_tags
        worksListEntity.vip = this.vip
        worksListEntity.limitedVip = this.limitedVip
        worksListEntity.rec_vote_count = this.rec_vote_count
        worksListEntity.price_time = this.price_time
        worksListEntity.is_contract_signed = this.is_contract_signed
        worksListEntity.isBundle = this.isBundle
        worksListEntity.isSalable = this.isSalable
        worksListEntity.chapter_onsale_time = this.chapter_onsale_time
        worksListEntity.rootKind = this.rootKind

        // For example, writer "Li" gives "Li" whatever author holds. Writer "" with author null
        // falls to get_author(), and if that is also null the result is "".
        if (this.writer.isNullOrEmpty()) {
            val author = this.author
            worksListEntity.author = author?.name ?: this.get_author() ?: ""
        } else {
            worksListEntity.author = this.writer ?: ""
        }

        worksListEntity.copyright_info = this.copyright_info
        worksListEntity.kind_name = this.kind_name
        // A null finalized_cn becomes "", so the entity never gets null here.
        worksListEntity.finalized_cn = this.finalized_cn ?: ""
        worksListEntity.isAudio = this.isAudio
        worksListEntity.audio_narrators = this.audio_narrators
        worksListEntity.kind_ids = this.kind_ids
        worksListEntity.selling_point = this.selling_point
        worksListEntity.is_xmly_audio = this.is_xmly_audio
        worksListEntity.audio_source_authors = this.audio_source_authors
        worksListEntity.tags = this.tags
        // The root kind name goes through the getter and setter pair, not through a field
        // assignment like the values above.
        worksListEntity.setRootKindName(this.getRootKindName())

        return worksListEntity
    }
}
