/*
 * Compares three StringMatchUtil matchers with String.indexOf on one mixed Latin and CJK text. It
 * also checks that the Boyer-Moore matcher answers -1 for an empty pattern, an empty source or a
 * pattern longer than the source.
 */
package com.talderex.book.reader.libs

import org.junit.Assert.assertEquals
import org.junit.Test

/** The matchers behind the reader's in-book search find the same places as String.indexOf. */
class StringMatchUtilTest {

    private val matchers = listOf(
        StringMatchUtil.KMPStringMatcher(),
        StringMatchUtil.OptimizedKMPStringMatcher(),
        StringMatchUtil.BMStringMatcher()
    )

    @Test
    fun matchersAgreeWithIndexOf() {
        // The source repeats overlapping runs, so a matcher must report the first occurrence, not
        // a later one. "ABABB" occurs nowhere, and every matcher must then give -1 as indexOf
        // does.
        val source = "ABAABABAABAAB 读书，读好书"
        for (pattern in listOf("ABAB", "AAB", "BAAB", "好书", "ABABB", "B")) {
            for (matcher in matchers) {
                assertEquals("$matcher on $pattern", source.indexOf(pattern), matcher.indexOf(source, pattern))
            }
        }
    }

    @Test
    fun boyerMooreRejectsEmptyAndLongerPatterns() {
        val matcher = StringMatchUtil.BMStringMatcher()
        // String.indexOf gives 0 for an empty pattern, but this matcher must give -1, so these
        // cases are checked on their own.
        assertEquals(-1, matcher.indexOf("abc", ""))
        assertEquals(-1, matcher.indexOf("", "a"))
        assertEquals(-1, matcher.indexOf("ab", "abc"))
    }
}
