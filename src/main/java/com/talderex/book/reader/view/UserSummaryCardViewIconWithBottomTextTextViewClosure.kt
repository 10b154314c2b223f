/*
 * Styles a TextView as a small, blue, horizontally centered label with a large icon above its
 * text, and makes a tap hand that same TextView to the init callback. strRes and iconRes choose
 * the text and icon for each instance.
 */
package com.talderex.book.reader.view

import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.textSizeSmall
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setDrawableTopLarge
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.libs.str

import org.jetbrains.anko.sdk25.listeners.onClick

internal class UserSummaryCardViewIconWithBottomTextTextViewClosure(
        private val strRes: Int,
        private val iconRes: Int,
        private val init: (tv: TextView) -> Unit
) : Function1<TextView, Unit> {

    override fun invoke(p1: TextView) {
        // Layout params come from the shared
        // UserSummaryCardViewIconWithBottomTextTextViewClosure1x1 object, so every label styled
        // here gets the same params.
        p1.params(UserSummaryCardViewIconWithBottomTextTextViewClosure1x1)
        p1.text = str(strRes)
        p1.setFontSize(textSizeSmall)
        p1.setTextColorArray(R.array.blue)
        p1.setDrawableTopLarge(iconRes)
        p1.gravity = centerHorizontal
        // init runs only when the view is tapped, not while styling, and it receives the fully
        // styled view.
        p1.onClick { init(p1) }
    }

}
