/*
 * Pairs one tag with the works listed under it, as a widget card.
 */
package com.talderex.book.reader.entity.store

data class HotTagWidgetCardEntity(
    val data: Data
) : BaseIndexWidgetCardEntity() {
    data class Tag(
        val id: String?,
        val name: String,
        val uri: String,
    ) {
        /**
         * Declared in the class body, so equals, hashCode and copy ignore it.
         */
        var onClick: (Tag) -> Unit = {}
    }

    data class Data(
        val tag: Tag,
        val works_list: List<OriginalListWidgetCardEntity.OriginalListItem>,
    )
}
