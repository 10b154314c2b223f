package com.talderex.book.reader.entity

/**
 * The essay competition an essay takes part in, shown as a tag on its card: the tag's name and
 * colour (a colour string, or none for the view's own colour).
 */
data class EssayCompetitionActivityEntity(
    val id: Int,
    val title: String?,
    val uri: String?,
    val tag: Tag,
) {
    data class Tag(
        val name: String,
        val color: String?,
    )
}
