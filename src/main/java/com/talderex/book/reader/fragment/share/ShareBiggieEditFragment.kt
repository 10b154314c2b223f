/*
 * Builds the complicated content title by wrapping the plain content title in a RichText and
 * converting it back to a string.
 */
package com.talderex.book.reader.fragment.share

import com.talderex.book.reader.util.RichText

@Suppress("unused")
class ShareBiggieEditFragment : ShareUrlEditFragment() {
    override val complicatedContentTitle: String
        get() = RichText().append(contentTitle).toString()
}
