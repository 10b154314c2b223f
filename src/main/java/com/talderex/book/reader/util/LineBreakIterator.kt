package com.talderex.book.reader.util

/**
 * The lines of a text, split at each line break ("\n", "\r\n" or "\r"), spans kept; a null or
 * empty text has no lines.
 */
class LineBreakIterator(private val text: CharSequence?) : Iterator<CharSequence> {
    private var start = 0

    override fun hasNext(): Boolean = text != null && start < text.length

    override fun next(): CharSequence {
        val text = text ?: throw NoSuchElementException()
        if (start >= text.length) throw NoSuchElementException()
        var end = start
        while (end < text.length && text[end] != '\n' && text[end] != '\r') end++
        val line = text.subSequence(start, end)
        start = when {
            end < text.length - 1 && text[end] == '\r' && text[end + 1] == '\n' -> end + 2
            else -> end + 1
        }
        return line
    }
}
