/*
 * A full-width, centred text item for a chart-type choice that switches its text colour with the
 * checked state: the primary alpha colour when checked and the themed gray otherwise.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.view.IndicatedTextView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding

class ChartTypeItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : IndicatedTextView(context, attrs, defStyle) {

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        if (checked) {
            this.textColor = getColor(R.color.primary_alpha_200)
        } else {
            this.textColor = getThemedColor(R.attr.gray_black_333333)
        }
    }

    init {
        this.params {
            widthMatchParent()
            heightWrapContent()
        }
        verticalPadding = 16.dp
        gravity = Gravity.CENTER
        // It starts with the unchecked colour, so the item looks right before setChecked is first
        // called.
        textColor = getThemedColor(R.attr.gray_black_333333)
        // setTextSize with only a float is in sp units.
        setTextSize(14f)
    }
}
