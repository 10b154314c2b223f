package com.talderex.book.reader.lib.hyphenate

import com.talderex.book.reader.app.App
import com.talderex.book.reader.helper.Logger

/**
 * English hyphenation patterns (Liang's, one a line, such as "hy3ph"), read once from the asset
 * [PATTERN_FILE] when the app ships it. A pattern maps its letters to the break weights between
 * them: "hy3ph" gives "hyph" with weight 3 between "y" and "p".
 */
object Hyphenate {
    private const val PATTERN_FILE = "hyphenate/en_us.pat"

    @Volatile
    private var patterns: Map<String, IntArray>? = null

    @JvmStatic
    @Synchronized
    fun initPatterns() {
        if (patterns != null) return
        patterns = try {
            App.get().assets.open(PATTERN_FILE).bufferedReader().useLines { lines ->
                lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("%") }
                    .associate { pattern ->
                        val letters = pattern.filter { !it.isDigit() }
                        val weights = IntArray(letters.length + 1)
                        var pos = 0
                        pattern.forEach { if (it.isDigit()) weights[pos] = it - '0' else pos++ }
                        letters to weights
                    }
            }
        } catch (e: Exception) {
            Logger.d("hyphenate: no patterns (%s)", e.message)
            emptyMap()
        }
    }
}
