/*
 * A tab title cell: a FrameLayout holding one centered TextView that wraps its width, fills its
 * parent's height and takes its size, colors and horizontal padding from shared constants and
 * resources. setTabTitle only replaces the text, so styling is fixed at construction.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.center
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.textSizeNormal
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.text
import org.jetbrains.anko.horizontalPadding

class TabTitleItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val title: TextView =
        text {
            params {
                widthWrapContent()
                heightMatchParent()
            }
            gravity = center
            setFontSize(textSizeNormal)
            setTextColorArray(R.array.tab_item_text_color)
            horizontalPadding = horizontalPaddingMedium
        }

    init {
        // These layout params apply to the cell itself, matching the inner title: wrap width,
        // match height.
        params {
            widthWrapContent()
            heightMatchParent()
        }
    }

    fun setTabTitle(titleStr: CharSequence) {
        this.title.text = titleStr
    }
}
