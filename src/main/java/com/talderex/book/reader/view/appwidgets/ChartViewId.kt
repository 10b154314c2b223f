/*
 * Holds the view ids of one chart row: cover, texts and clickable root.
 */
package com.talderex.book.reader.view.appwidgets

data class ChartViewId(
        val cover: Int,
        val title: Int,
        val dec: Int,
        val tag: Int,
        val root: Int
)
