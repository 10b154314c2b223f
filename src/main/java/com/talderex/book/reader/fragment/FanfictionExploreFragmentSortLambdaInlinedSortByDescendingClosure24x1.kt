package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.FandomIndex

/**
 * Orders fandoms by library_count, highest first, by swapping the arguments to compareValues. For
 * example, counts 5 and 9 put 9 first.
 */
class FanfictionExploreFragmentSortLambdaInlinedSortByDescendingClosure24x1 : Comparator<FandomIndex.Fandom> {
    override fun compare(o1: FandomIndex.Fandom, o2: FandomIndex.Fandom): Int {
        return compareValues(o2.library_count, o1.library_count)
    }
}
