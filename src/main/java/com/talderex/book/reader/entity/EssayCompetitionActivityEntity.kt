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
        /** An image drawn by the card at the given size and offset (dp), when the tag has one. */
        val icon: Icon? = null,
    ) {
        data class Icon(val url: String?, val size: Size?, val position: Position?)

        data class Size(val width: Float, val height: Float)

        data class Position(val x: Float, val y: Float)
    }
}
