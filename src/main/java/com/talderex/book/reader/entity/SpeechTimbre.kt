package com.talderex.book.reader.entity

import androidx.annotation.DrawableRes

/**
 * A voice speech can read with: the engine's speaker id, its name and a line on how it sounds,
 * and the icon it is shown with.
 */
data class SpeechTimbre(
    val id: String,
    val title: String,
    val description: String,
    @DrawableRes val icon: Int
)
