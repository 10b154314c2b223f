/*
 * Builds a header row: a full-width vertical container holding one bold, single-line title that
 * truncates with an ellipsis at the end, followed by a horizontal divider. Each of the three
 * constructors builds the same hierarchy, so code creation and XML inflation produce identical
 * views. Callers set the text through the write-only title property, which forwards to titleView.
 * container and titleView expose the built views so callers can adjust them.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.constant.textSizeLarge
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.horizontalDivider
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.util.Font
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.lines
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class UgcItemHeaderView : LinearLayout {

    /**
     * This property is write-only: reading it throws UnsupportedOperationException, so callers
     * needing the current text must read titleView.text.
     */
    var title: CharSequence
        get() = throw UnsupportedOperationException("get method for title is not allowed")
        set(v) {
            titleView.text = v
        }

    /**
     * lateinit because it is assigned inside the builder lambda rather than directly in the
     * constructor body. Setting title works only after a constructor has run.
     */
    lateinit var titleView: TextView
    /**
     * Not lateinit, so Kotlin requires every constructor to assign it, which each one does with
     * the same vertical layout.
     */
    var container: LinearLayout

    constructor(context: Context) : super(context) {
        // The inner layout spans this view's width and wraps its height, so the header grows only
        // with the title's padding and the divider.
        container = verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            titleView = text {
                horizontalPadding = pageHorizontalPadding
                verticalPadding = verticalPaddingMedium
                setFontSize(textSizeLarge)
                textColor = getThemedColor(R.attr.gray_black_333333)
                typeface = Font.Typeface_SANS_SERIF_BOLD
                backgroundColor = getThemedColor(R.attr.white_ffffff)
                // A single line with END truncation keeps the header at a fixed height, cutting
                // long titles with an ellipsis.
                lines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            // Added after the title inside the same vertical layout, so the divider always sits
            // directly below the title.
            horizontalDivider()
        }
    }

    /**
     * Same hierarchy as the Context-only constructor, used when inflating from XML. Any styling
     * change must be repeated in all three constructors to keep them alike.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        container = verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            titleView = text {
                horizontalPadding = pageHorizontalPadding
                verticalPadding = verticalPaddingMedium
                setFontSize(textSizeLarge)
                textColor = getThemedColor(R.attr.gray_black_333333)
                typeface = Font.Typeface_SANS_SERIF_BOLD
                backgroundColor = getThemedColor(R.attr.white_ffffff)
                lines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            horizontalDivider()
        }
    }

    /**
     * Builds the identical header, passing defStyle to LinearLayout. The children still use
     * hardcoded styling rather than values from attrs or the style.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        container = verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            titleView = text {
                horizontalPadding = pageHorizontalPadding
                verticalPadding = verticalPaddingMedium
                setFontSize(textSizeLarge)
                textColor = getThemedColor(R.attr.gray_black_333333)
                typeface = Font.Typeface_SANS_SERIF_BOLD
                backgroundColor = getThemedColor(R.attr.white_ffffff)
                lines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            horizontalDivider()
        }
    }
}
