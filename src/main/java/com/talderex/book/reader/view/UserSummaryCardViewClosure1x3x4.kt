/*
 * Builds a GiftFragment_ via its builder and calls showAsActivity with the given TextView.
 */
package com.talderex.book.reader.view

import android.widget.TextView

import com.talderex.book.reader.fragment.GiftFragment_

internal object UserSummaryCardViewClosure1x3x4 : Function1<TextView, Unit> {
    override fun invoke(p1: TextView)  {
        GiftFragment_.builder().build().showAsActivity(p1)
    }
}
