/*
 * Holds a snapshot of a rich-text editor's state: alignment, block type, inline styles, toolbar
 * and undo/redo flags, word and paragraph counts, save and preview fields, and an optional table
 * of contents. As a data class, its equality compares every constructor field, including the
 * nested lists and the TOC.
 */
package com.talderex.book.reader.entity.agentcenter

data class EditorState(
    val alignment: String,
    val block_type: String,
    val disabled_buttons: List<String>,
    val inline_styles: InlineStyles,
    val redo_disabled: Boolean,
    val undo_disabled: Boolean,
    val word_count_number: Int,
    val can_safely_save: Boolean,
    val preview_url: String,
    @get:JvmName("is_on_saleProperty")
    val is_on_sale: Boolean,
    val paragraph_typesetting: String,
    @get:JvmName("is_chapterProperty")
    val is_chapter: Boolean,
    val title_focused: Boolean,
    val remove_format_disabled: Boolean,
    val toc: Toc?,
    val saved: Boolean?,
    val hasMenu: Boolean?,
    val readOnly: Boolean?,
    val submitName: String?,
    val worksStatus: String?,
    val canEdit: Boolean?,
    val paragraph_count: Int
) {
    /**
     * The getter of is_on_sale gets another JVM name so this function can own the JVM signature
     * is_on_sale() without a clash; is_chapter works the same way.
     */
    fun is_on_sale(): Boolean = is_on_sale

    fun is_chapter(): Boolean = is_chapter

    data class Toc(
        val show: Boolean,
        val list: List<EditorToc>,
        val currentIndex: Int
    ) {
        /**
         * checked is mutable yet part of equals and hashCode, so toggling it changes an entry's
         * equality.
         */
        data class EditorToc(
            val title: String,
            val level: Int,
            val block_key: String,
            var checked: Boolean = false
        )
    }

    companion object {
        /**
         * As an Array, it compares by reference, and its elements can be reassigned.
         */
        val DISABLED_BUTTONS_ARR = arrayOf(
            "BOLD", "CODE", "ITALIC", "STRIKETHROUGH", "UNDERLINE",
            "unstyled", "header-one", "header-two", "header-three", "header-four", "header-five", "header-six", "unordered-list-item", "ordered-list-item", "blockquote", "code-block", "atomic",
            "LINK", "FOOTNOTE",
            "alignments", "headlines"
        )
    }
}
