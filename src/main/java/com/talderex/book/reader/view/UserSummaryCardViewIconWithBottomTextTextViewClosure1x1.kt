package com.talderex.book.reader.view

import android.widget.LinearLayout
import com.talderex.book.reader.extension.ViewParams

/** Each icon-with-text cell takes an equal share of the row's width. */
internal object UserSummaryCardViewIconWithBottomTextTextViewClosure1x1 : Function1<ViewParams<LinearLayout.LayoutParams>, Unit> {
    override fun invoke(p1: ViewParams<LinearLayout.LayoutParams>) {
        p1.width(0)
        p1.weight(1)
    }
}
