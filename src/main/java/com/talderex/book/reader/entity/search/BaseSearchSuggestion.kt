/*
 * Models a search suggestion that renders its text with the characters matching key_words
 * highlighted, and picks an icon from its type string.
 */
package com.talderex.book.reader.entity.search

import com.talderex.book.reader.R
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.RichText

open class BaseSearchSuggestion : Identifiable {
    val type: String = ""
    open val text: String get() = ""
    var key_words: String = ""

    val displayText: RichText
        get() {
            val level1Text = text
            val displayText = RichText()

            val keyWords = key_words
            val strList = ArrayList<HighLightStr>()
            (level1Text.indices).forEach {
                strList.add(HighLightStr(level1Text[it].toString(), false))
            }

            // Performs a greedy in-order match, where index is the first text position still open.
            // For example, with text "Harry" and key_words "hy", h marks position 0 and y marks
            // position 4. A keyword character with no later match marks nothing and leaves index
            // unchanged.
            var index = 0
            keyWords.indices.forEach { i ->
                val c = keyWords[i]

                for (j in index..<level1Text.length) {
                    var isEqual = c == level1Text[j]

                    // Two letters are compared ignoring case. Any other pair must be exactly
                    // equal.
                    if (Character.isLetter(c) && Character.isLetter(level1Text[j])) {
                        isEqual = Character.toUpperCase(c) == Character.toUpperCase(level1Text[j])
                    }

                    if (isEqual) {
                        index = j + 1
                        strList[j].is_light = true
                        break
                    }
                }
            }

            // Appends each highlighted character with an orange themed span and every other
            // character as plain text.
            strList.forEach {
                if (it.is_light) {
                    displayText.appendWithSpans(it.string, ThemedForegroundColorSpan(R.color.orange))
                } else {
                    displayText.append(it.string)
                }
            }
            return displayText
        }

    val iconResId: Int
        get() =
            when (type) {
                AUTHOR -> R.drawable.ic_search_author
                FANDOM -> R.drawable.ic_search_fandom
                SEARCH_TAG -> R.drawable.ic_search_tag
                else -> R.drawable.ic_search_keyword
            }

    companion object {
        const val KEY_WORD = "keyword"
        const val WORKS = "works"
        const val AUTHOR = "author"
        const val FANDOM = "fandom"
        const val SEARCH_TAG = "tag"
    }

    /**
     * Returns the suggestion object itself as its identity.
     */
    override val id: Any
        get() = this
}
