/*
 * Holds an audio work's id, title, cover URL and narrators.
 */
package com.talderex.book.reader.entity

data class AudioWork(
    val id: String?,

    val title: String?,

    val coverUrl: String?,

    val audioNarrators: List<String>?
) {
    /**
     * For example, ["A","B"] gives "A B", and a null list gives null.
     */
    val audioNarratorString: String?
        get() = audioNarrators?.joinToString(" ")

}
