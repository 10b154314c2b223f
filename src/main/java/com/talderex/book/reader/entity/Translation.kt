/*
 * A translation result whose fields are all optional. It reports a constant id of 1 to
 * Identifiable, so every instance shares that id.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable
import com.google.gson.annotations.SerializedName

data class Translation(
    val query: String? = null,
    val basic: Basic? = null,
    var translation: MutableList<String>? = null,
    var providerName: String? = null
): Identifiable {
    override val id: Any get() = 1
    class Basic {
        /**
         * Gson maps the hyphenated JSON key onto this field, because the key is not a valid Kotlin
         * name.
         */
        @SerializedName("uk-phonetic")
        var ukPhonetic: String? = null

        @SerializedName("us-phonetic")
        var usPhonetic: String? = null

        var explains: MutableList<String>? = null
    }
}
