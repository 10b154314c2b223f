/*
 * A vertical, full-width row that shows a blue section title with a right arrow, with a horizontal
 * divider beneath it, and opens a link when the title is tapped. The init block builds the title
 * view for every constructor. setKindLink later fills the title's text and click target from a
 * payload. Calling setKindLink again rebinds both, because each call sets a new click listener on
 * the same view.
 */
package com.talderex.book.reader.view.store.card.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.textSizeNormal
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.entity.store.KindLinkWidgetEntity
import com.talderex.book.reader.extension.horizontalDivider
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setDrawableRight
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.libs.iconStr

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.verticalPadding

class KindLinkWidgetContentView : LinearLayout {
    /**
     * No initializer is needed because init, which runs after any of the three constructors,
     * always assigns it.
     */
    var sectionName: TextView
    var worksKind: WorksKind? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        params {
            widthMatchParent()
            heightWrapContent()
        }
        orientation = VERTICAL

        sectionName = text {
            params {
                widthMatchParent()
                heightWrapContent()
            }
            horizontalPadding = horizontalPaddingNormal
            verticalPadding = verticalPaddingMedium
            setTextColorArray(R.array.blue)
            setFontSize(textSizeNormal)
            setDrawableRight(R.drawable.v_arrow_right)
        }
        // Added after sectionName, so in this vertical layout the divider sits below the title.
        horizontalDivider(nop)
    }

    fun setKindLink(payload: KindLinkWidgetEntity.Payload?) {
        with(sectionName) {
            // iconStr combines the v_toc drawable with the title. A null payload passes a null
            // title.
            text = iconStr(R.drawable.v_toc, payload?.title)
            onClick {
                // The uri comes from the payload captured by this call, and is read when the tap
                // happens. A null payload passes a null uri to openUrl.
                openUrl(payload?.uri)
            }
        }
    }
}
