/*
 * Describes a chart author by name, avatar and intro, plus a kind label with its own colour.
 */
package com.talderex.book.reader.entity.store.chart

data class ChartBiggieAuthor(val name: String, val avatar: String, val intro: String, val kind: Kind) {

    data class Kind(val color: String, val id: Int, val name: String)
}
