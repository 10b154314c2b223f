/*
 * Holds one bulletin card's title, text, link target, cover and banner strings.
 */
package com.talderex.book.reader.entity.store

class BulletinWidgetCardEntity(val data: BulletinData) : BaseIndexWidgetCardEntity() {
    inner class BulletinData(
        val title: String,
        val text: String,
        val uri: String,
        val cover: String,
        val banner: String
    )
}
