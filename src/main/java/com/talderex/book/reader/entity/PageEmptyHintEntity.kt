package com.talderex.book.reader.entity

import com.talderex.book.reader.R

/**
 * Only emptyTextHint is required; redirectDrawableRes defaults to null, and the image and button
 * text default to resources.
 */
data class PageEmptyHintEntity(
    val emptyTextHint: CharSequence,
    val showRedirect: Boolean = false,
    val redirectDrawableRes: Int? = null,
    val redirectBtnTextRes: Int = R.string.btn_read_works,
    val centerHint: Boolean = false,
    val showEmptyImg: Boolean = true,
    val emptyImg: Int = R.drawable.empty_list
) {
    /** A divider above the hint, where it follows other rows of a list. */
    var showTopDivider = false

    constructor(hintText: CharSequence, showTopDivider: Boolean) : this(emptyTextHint = hintText) {
        this.showTopDivider = showTopDivider
    }

    // Callers that name the empty page's image drawableRes.
    constructor(emptyTextHint: CharSequence, showRedirect: Boolean, drawableRes: Int) :
        this(emptyTextHint, showRedirect, emptyImg = drawableRes)
}
