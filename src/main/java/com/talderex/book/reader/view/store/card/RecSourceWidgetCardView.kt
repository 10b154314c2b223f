/*
 * Builds a full-width card whose bordered box holds a row with a label and a bold title, followed
 * by a body text block. The init block creates all three child views and stores them in the
 * lateinit fields. bindRecResourceData then fills those fields from a SourceWidgetCardEntity, so
 * it can be called once construction has finished.
 */
package com.talderex.book.reader.view.store.card

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.*
import com.talderex.book.reader.entity.store.SourceWidgetCardEntity
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.util.CharUtils
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.*

class RecSourceWidgetCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    lateinit var title: TextView
    lateinit var recContent: TextView
    // Assigned inside init, so it is set before any bind call can reach it.
    lateinit var titleLabel: WidgetLabelView

    init {
        horizontalPadding = pageHorizontalPadding
        verticalPadding = verticalPaddingMedium

        params {
            widthMatchParent()
            heightWrapContent()
        }
        backgroundColor = getColor(R.color.day_page_bg)

        // The outer padding stays on this FrameLayout, so the bordered background is inset from
        // the page edges rather than drawn flush with them.
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            horizontalPadding = horizontalPaddingMedium
            verticalPadding = verticalPaddingMedium
            backgroundDrawable = Res.getDrawable(R.drawable.bg_blue_border)

            linearLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                gravity = centerVertical
                titleLabel =
                    viewFactory({ WidgetLabelView(context) }, {
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                    })
                // The title sits after the label in the same centred row, separated from it by a
                // small left margin.
                title =
                    text {
                        layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            leftMargin = horizontalPaddingSmall
                        }
                        setFontSize(textSizeMedium)
                        typeface = Typeface.DEFAULT_BOLD
                        textColor = getColor(R.color.day_content_text)
                    }
            }

            recContent = text {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                    topMargin =
                        dimen(R.dimen.general_subview_vertical_padding_normal)
                }
                setFontSize(textSizeMedium)
                textColor = getColor(R.color.day_content_text)
                // The multiplier of 1.2 gives the body text 20% extra line height, with no extra
                // fixed spacing.
                setLineSpacing(1f, 1.2f)
            }
        }
    }

    fun bindRecResourceData(_data: SourceWidgetCardEntity) {
        // The label always shows the fixed text "推荐" on a sky-blue background, whatever the entity
        // holds.
        titleLabel.showFor("推荐").bgColor(R.color.sky_blue)
        title.text = _data.data.title
        // The text must not be empty, because last() throws on an empty string. When the final
        // character is a soft line break, exactly that one character is dropped, so "abc" followed
        // by a break is shown as "abc".
        if (CharUtils.isSoftLineBreak(_data.data.text.last())) {
            recContent.text = _data.data.text.dropLast(1)
        } else {
            recContent.text = _data.data.text
        }
    }
}
