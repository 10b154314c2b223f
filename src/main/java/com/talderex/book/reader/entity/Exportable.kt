package com.talderex.book.reader.entity

import com.talderex.book.reader.content.page.Position

interface Exportable {
    /**
     * The works id, start position and text content to export.
     */
    val exportData: ExportData

    data class ExportData(
        val worksId: String,
        val startPosition: Position,
        val content: CharSequence,
    )
}
