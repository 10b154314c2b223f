/*
 * Holds kind navigation entries, each with a name, a link and optional cover URLs, plus an
 * optional type.
 */
package com.talderex.book.reader.entity.store

class EbookKindNavEntity(val data: EbookKindNavEntityData) : BaseIndexWidgetCardEntity() {

    data class EbookKindNavEntityData(val items: List<KindNav>, val type: String?) {
        data class KindNav(val cover_urls: List<String>?, val name: String, val uri: String)
    }
}
