package com.talderex.book.reader.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** Quotes and profiles lay out one paragraph per line of their text. */
class LineBreakIteratorTest {
    @Test
    fun splitsAtEachKindOfLineBreak() {
        assertEquals(listOf("a", "", "b", "c"), LineBreakIterator("a\n\nb\r\nc").asSequence().map { it.toString() }.toList())
        assertEquals(emptyList<CharSequence>(), LineBreakIterator(null).asSequence().toList())
    }
}
