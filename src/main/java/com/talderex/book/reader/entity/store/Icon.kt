package com.talderex.book.reader.entity.store

import com.talderex.book.reader.util.ThemedUtils

data class Icon(
    val light: String? = null,
    val dark: String? = null
) {
    // Dark variant in dark mode when one is set, light variant otherwise
    fun getIcon(): String {
        // An empty dark string counts as unset, so it falls back to light.
        return if (ThemedUtils.isUsingDarkMode() && !dark.isNullOrEmpty()) {
            dark
        } else light
            ?: ""
    }
}
