package com.talderex.book.reader.entity.agentcenter

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * Describes a dialog's text and sized title icon, with an id taken from its content hash.
 */
data class FinalizeDialog(
    val text: String,
    val titleIcon: TitleIcon
) : Identifiable {

    /**
     * Dialogs with equal content share an id.
     */
    override val id: Any
        get() = hashCode()

    data class TitleIcon(
        val url: String,
        val width: Int,
        val height: Int
    )
}
