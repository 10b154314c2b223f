/*
 * Describes an author card as a titled link plus a StarAuthorEntity profile. The title tracks
 * itself apart from the card by building its own JSON from the title name and the encoded link
 * URI.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.tracking.Trackable

import org.json.JSONObject

class AuthorWidgetCardEntity(val data: AuthorData) : BaseIndexWidgetCardEntity() {

    inner class AuthorData(
        val title: AuthorTitle,
        val info: StarAuthorEntity
    )

    inner class AuthorTitle(
        val text: String,
        val link: AuthorTitleLink
    ) : Trackable {
        /**
         * Starts from an empty JSONObject rather than the card's base data, so no widget id, type
         * or position appears in this title's tracking.
         */
        override val trackingData get() = JSONObject()
            .put("title_name", text)
            .put("uri", link.uri.encodeUri())
    }

    inner class AuthorTitleLink(
        val text: String,
        val uri: String
    )
}
