/*
 * Describes one group of audio tracks in a price list, where checked and expanded can change while
 * its position and track list stay fixed.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.R
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText

data class PriceAudioTrackEntity(
    val partIndex: Int,
    val startIndex: Int,
    val free: Boolean,
    var checked: Boolean,
    var expanded: Boolean,
    val packages: List<WorkAudioTrack>,
    val checkDisable: Boolean,
) {


    fun getTitleStr(): RichText {
        val start = if (partIndex == 0) {
            (startIndex + 1).toString()
        } else {
            (partIndex * 10 + 1 + startIndex).toString()
        }

        // With partIndex 2, startIndex 0 and 10 tracks, start is 21 and end is 30, giving "21-30";
        // the free icon follows only when free is true.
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
