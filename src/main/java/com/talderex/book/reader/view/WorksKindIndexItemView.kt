/*
 * Shows one works kind as a list row: an optional alternate name above the name, with the works
 * count below. Each constructor builds the same vertical child layout in code. bindData fills that
 * layout from a WorksKind, while setChecked and largeSize restyle it for the selected state and a
 * bigger layout. bindData only touches the texts and the alt name visibility, so the styling set
 * by the other two stays in place across binds.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.textSizeLarge
import com.talderex.book.reader.constant.textSizeSNormal
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.constant.verticalPaddingTiny
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.textColor

open class WorksKindIndexItemView : LinearLayout, ViewBinder<WorksKind> {

    /**
     * All four view fields are set in each constructor, so they exist before any bindData,
     * setChecked or largeSize call.
     */
    lateinit var container: LinearLayout

    lateinit var worksKindIndexName: TextView

    lateinit var worksKindIndexAltName: TextView

    lateinit var secondaryInfo: TextView

    constructor(context: Context) : super(context) {
        layoutParams = LayoutParams(matchParent, wrapContent)
        // Children are added top to bottom: alt name (hidden until bound), name, then count. The
        // padding on the inner layout insets all three.
        container = verticalLayout {
            layoutParams = LayoutParams(matchParent, wrapContent)
            worksKindIndexAltName = text {
                gone()
                bottomPadding = verticalPaddingTiny
            }
            worksKindIndexName = text()
            secondaryInfo = secondaryText {
                topPadding = verticalPaddingTiny
            }
            horizontalPadding = horizontalPaddingMedium
            verticalPadding = verticalPaddingMedium
        }
    }

    /**
     * Only setting true changes the text sizes; setting false leaves the current sizes as they
     * are.
     */
    var largeSize: Boolean = false
        set (value) {
            field = value

            if (value) {
                worksKindIndexName.textSize = textSizeLarge
                secondaryInfo.textSize = textSizeSNormal
            }
        }

    override fun bindData(value: WorksKind?) {
        worksKindIndexName.text = value?.name
        secondaryInfo.text = value?.worksCount.toString()

        // The alt name row shows only for a non-null, non-empty altName. Otherwise it is hidden
        // again, so a reused row drops an earlier item's alt name.
        if (value != null && (value.altName?.isNotEmpty() ?: false)) {
            worksKindIndexAltName.visible()
            worksKindIndexAltName.text = value.altName
        } else {
            worksKindIndexAltName.gone()
        }
    }

    /**
     * Same layout build as the one-argument constructor; a layout change has to be made in all
     * three constructors.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutParams = LayoutParams(matchParent, wrapContent)
        container = verticalLayout {
            layoutParams = LayoutParams(matchParent, wrapContent)
            worksKindIndexAltName = text {
                gone()
                bottomPadding = verticalPaddingTiny
            }
            worksKindIndexName = text()
            secondaryInfo = secondaryText {
                topPadding = verticalPaddingTiny
            }
            horizontalPadding = horizontalPaddingMedium
            verticalPadding = verticalPaddingMedium
        }
    }

    /**
     * Passes attrs and defStyle to LinearLayout, then builds the same children.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        layoutParams = LayoutParams(matchParent, wrapContent)
        container = verticalLayout {
            layoutParams = LayoutParams(matchParent, wrapContent)
            worksKindIndexAltName = text {
                gone()
                bottomPadding = verticalPaddingTiny
            }
            worksKindIndexName = text()
            secondaryInfo = secondaryText {
                topPadding = verticalPaddingTiny
            }
            horizontalPadding = horizontalPaddingMedium
            verticalPadding = verticalPaddingMedium
        }
    }

    /**
     * 设置状态如果是选中的 checked = true
     */
    fun setChecked(checked: Boolean) {
        // Checked rows use a fixed blue background with white text; unchecked rows use a themed
        // selector drawable with dark gray text.
        if (checked) {
            background = Res.getDrawable(R.drawable.bg_list_item_blue_day_reverse)
            worksKindIndexName.textColor = getThemedColor(R.attr.white_ffffff)
            worksKindIndexAltName.textColor = getThemedColor(R.attr.white_ffffff)
            secondaryInfo.textColor = getThemedColor(R.attr.white_ffffff)
        } else {
            background = getThemedDrawable(R.drawable.selector_theme_blue5__blue10)
            worksKindIndexName.textColor = getThemedColor(R.attr.gray_black_333333)
            worksKindIndexAltName.textColor = getThemedColor(R.attr.gray_black_333333)
            secondaryInfo.textColor = getThemedColor(R.attr.gray_black_333333)
        }
    }
}
