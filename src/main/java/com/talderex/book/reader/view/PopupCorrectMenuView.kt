/*
 * Builds a small popup menu holding one correction button, an icon-and-text label inside a
 * wrap-content vertical layout, created entirely in init with Anko helpers.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.center
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.textSizeSmall
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.extension.fontSize
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.textColorArray
import com.talderex.book.reader.util.RichText
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class PopupCorrectMenuView(context: Context) : FrameLayout(context) {
    /**
     * Assigned in init, so it is set once construction finishes; callers reach the button through
     * this field.
     */
    lateinit var correctBtn: TextView

    init {
        verticalLayout {
            // The layout wraps its content, with a horizontalPaddingNormal margin on each side.
            lparams(wrapContent, wrapContent) {
                horizontalMargin = horizontalPaddingNormal
            }

            correctBtn = text(RichText.textWithIcon(R.drawable.v_correction, R.string.menu_text_selection_correct)) {
                horizontalPadding = horizontalPaddingMedium
                verticalPadding = verticalPaddingNormal
                compoundDrawablePadding = dip(3)
                fontSize = textSizeSmall
                // Text colours come from the white_arr array resource.
                textColorArray = R.array.white_arr
                gravity = center
            }
        }
    }
}
