/*
 * Row view that inflates its layout into itself and exposes title, hint and top/bottom padding as
 * properties. Their setters write straight into the inflated views. The constructor reads these
 * values once from XML attributes, and a click anywhere on the row calls onClick.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewUserNewProfileItemBinding
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding

class TextRightArrowItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * Declared first, so it exists by the time init and the setters use it.
     */
    val binding =  ViewUserNewProfileItemBinding.inflate(inflator(), this, true)

    var onClick: () -> Unit = {}

    var title: String = ""
        set(value) {
            field = value
            binding.apply {
                // Inside apply, the binding's title view wins name lookup over this property, so
                // this sets that view's text; hint below works the same way.
                title.text = value
            }
        }

    var hint: String = ""
        set(value) {
            field = value
            binding.apply {
                hint.text = value
            }
        }

    /**
     * The initial value skips the setter, so clRoot keeps its layout padding unless this is
     * assigned, which applyAttrs does only when attrs is present.
     */
    var itemTopPadding: Int = getDp(16)
        set(value) {
            field = value
            binding.apply {
                clRoot.topPadding = value
            }
        }

    var itemBottomPadding: Int = getDp(16)
        set(value) {
            field = value
            binding.apply {
                clRoot.bottomPadding = value
            }
        }

    init {
        params {
            widthMatchParent()
            heightWrapContent()
        }
        applyAttrs(attrs, defStyle)
        // The listener reads onClick at click time, so a callback assigned later is used.
        setOnClickListener{
            onClick()
        }
    }

    private fun applyAttrs(attrs: AttributeSet?, defStyle: Int) {
        if (attrs != null) {
            // Missing paddings fall back to getDp(16) and missing strings become empty. Each value
            // goes through its setter, so the views update, and the array is recycled after the
            // last read.
            val ta = context.obtainStyledAttributes(
                attrs, R.styleable.TextRightArrowItemView, defStyle, 0
            )
            ta.getString(R.styleable.TextRightArrowItemView_textRightTitle).also {
                title = it.orEmpty()
            }
            ta.getString(R.styleable.TextRightArrowItemView_textRightHint).also {
                hint = it.orEmpty()
            }
            ta.getDimensionPixelSize(R.styleable.TextRightArrowItemView_textRightTopPadding, getDp(16)).also{
                itemTopPadding = it
            }
            ta.getDimensionPixelSize(R.styleable.TextRightArrowItemView_textRightBottomPadding, getDp(16)).also{
                itemBottomPadding = it
            }
            ta.recycle()
        }
    }
}
