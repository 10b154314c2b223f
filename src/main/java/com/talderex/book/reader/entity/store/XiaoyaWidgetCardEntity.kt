/*
 * Holds one Xiaoya card for an index widget: its title, text, issue and uri.
 */
package com.talderex.book.reader.entity.store

class XiaoyaWidgetCardEntity(val data: XiaoyaData) : BaseIndexWidgetCardEntity() {

    inner class XiaoyaData(
        val title: String,
        val text: String,
        val issue: String,
        val uri: String
    )
}
