package com.talderex.book.reader.util

/**
 * The lines of a text, split at line breaks (\n, \r\n or \r), spans kept; empty lines are
 * skipped, and a null or empty text has none.
 */
class LineBreakIterator(private val text: CharSequence?) : Iterator<CharSequence> {
    private var start = 0
    private var next: CharSequence? = null

    private fun advance(): CharSequence? {
        val text = text ?: return null
        while (start < text.length) {
            var end = start
            while (end < text.length && text[end] != '\n' && text[end] != '\r') end++
            val line = text.subSequence(start, end)
            start = end + 1
            if (end < text.length && text[end] == '\r' && start < text.length && text[start] == '\n') start++
            if (line.isNotEmpty()) return line
        }
        return null
    }

    override fun hasNext(): Boolean {
        if (next == null) next = advance()
        return next != null
    }

    override fun next(): CharSequence {
        if (!hasNext()) throw NoSuchElementException()
        return next!!.also { next = null }
    }
}
