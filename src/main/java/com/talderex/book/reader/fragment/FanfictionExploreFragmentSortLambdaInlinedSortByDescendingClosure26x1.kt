package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.FandomIndex

/**
 * Orders fandoms by comment_count, highest first, by swapping the arguments to compareValues. For
 * example, counts 2 and 7 put 7 first.
 */
class FanfictionExploreFragmentSortLambdaInlinedSortByDescendingClosure26x1 : Comparator<FandomIndex.Fandom> {
    override fun compare(o1: FandomIndex.Fandom, o2: FandomIndex.Fandom): Int {
        return compareValues(o2.comment_count, o1.comment_count)
    }
}
