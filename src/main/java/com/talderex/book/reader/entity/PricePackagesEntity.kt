/*
 * Describes one group of single-package entries in a price list; getTitleStr labels it by the
 * range of entries it covers, with a free icon after it when the group is free.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.R
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText

data class PricePackagesEntity(
    val partIndex: Int,
    val startIndex: Int,
    val free: Boolean,
    var checked: Boolean,
    var expanded: Boolean,
    val packages: List<PriceSinglePackageEntity>,
    val checkDisable: Boolean,
) {


    fun getTitleStr(): RichText {
        // Both branches give the same number when partIndex is 0: with startIndex 0 and 10
        // packages the label reads "1-10".
        val start = if (partIndex == 0) {
            (startIndex + 1).toString()
        } else {
            (partIndex * 10 + 1 + startIndex).toString()
        }

        val end = (partIndex * 10 + packages.size + startIndex).toString()
        return RichText()
            .append(start)
            .append("-")
            .append(end)
            .append(' ')
            .appendIconIf(
                free,
                IconFontSpan(R.drawable.free)
                    .useOriginalColor()
                    .verticalOffsetRatio(-0.05f)
            )
    }
}
