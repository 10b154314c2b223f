/*
 * A bold blue link button with a right arrow, placed inside a margined container whose
 * divider-colored background shows only as a thin edge around it. The inner TextView has a margin
 * of 1 on every side, so the container's divider_bg_color stays visible just around the button's
 * own highlight background. Binding happens only through the linkData setter, which sets the
 * button title and a tap action that opens the entity's uri.
 */
package com.talderex.book.reader.view.store.card.content

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingLarge
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.entity.store.KindParentLinkWidgetEntity
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setBackgroundDrawableArray
import com.talderex.book.reader.extension.setDrawableRight
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.text

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.verticalPadding

class KindParentLinkWidgetContentView : LinearLayout {
    /**
     * Always assigned in init, which runs after every constructor, so it needs no initializer.
     */
    var linkBtn: TextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        params {
            widthMatchParent()
            heightWrapContent()
            horizontalMargin(horizontalPaddingNormal)
            verticalMargin(verticalPaddingLarge)
        }
        setBackgroundDrawableArray(R.array.divider_bg_color)

        linkBtn = text {
            params {
                widthMatchParent()
                heightWrapContent()
                // This 1-unit gap on each side is what leaves a strip of the parent's divider
                // background visible as a border.
                margin(1)
            }

            horizontalPadding = horizontalPaddingNormal
            verticalPadding = verticalPaddingMedium
            typeface = Typeface.DEFAULT_BOLD
            setTextColorArray(R.array.blue)
            setBackgroundDrawableArray(R.array.page_highlight_bg_color)
            setDrawableRight(R.drawable.v_arrow_right)
        }
    }

    // Write-only: binds the link's title and target to linkBtn
    var linkData: KindParentLinkWidgetEntity
        get() = throw UnsupportedOperationException("get method for KindParentLinkEntity is not supported")
        set(v) {
            // Each assignment replaces the text and the click listener, so the most recently
            // assigned entity decides what a tap opens.
            with(linkBtn) {
                text = v.payload.title
                onClick {
                    openUrl(v.payload.uri)
                }
            }
        }

}
