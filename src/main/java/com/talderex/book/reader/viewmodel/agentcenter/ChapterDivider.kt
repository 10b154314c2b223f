/*
 * Holds a divider's title, optionally with an adjacent draft chapter, plus two fixed volume
 * titles.
 */
package com.talderex.book.reader.viewmodel.agentcenter

import com.talderex.book.reader.entity.agentcenter.ChapterDraftItem

data class ChapterDivider(
    val title: String = "",
    val chapterData: ChapterDraftItem? = null
) {
    companion object {

        const val MAIN_TITLE = "正文卷"
        const val EXTRA_TITLE = "番外卷"

    }
}
