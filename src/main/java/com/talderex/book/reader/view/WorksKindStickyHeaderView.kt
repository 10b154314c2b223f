/*
 * Builds a selectable header row for a WorksKind: a text column, a right-arrow icon beside it and
 * a divider below. The text column holds an optional alternate-name line above the main name line.
 * Each constructor builds the same view tree with Anko DSL builders and keeps references to the
 * row container and its text views. setWorksKind fills in the texts and shows or hides the
 * alternate line. setCheck and resetCheck switch the row between a highlighted look and the
 * default look by changing the container background and the text colors. The last WorksKind passed
 * in is stored and exposed through worksKind.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.textSizeNormal
import com.talderex.book.reader.constant.verticalPaddingLarge
import com.talderex.book.reader.constant.verticalPaddingTiny
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.horizontalDivider
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class WorksKindStickyHeaderView : LinearLayout {
    /**
     * These are lateinit because they are assigned inside builder lambdas, and the compiler cannot
     * count such an assignment as initialization in the constructor.
     */
    lateinit var worksKindIndexName: TextView
    lateinit var worksKindIndexAltName: TextView
    /**
     * Assigned directly in each constructor body, so it can be a plain var; setCheck and
     * resetCheck recolor this row rather than the whole view, which also holds the divider.
     */
    var container: LinearLayout
    lateinit var rightArrowBtn: TextView
    /**
     * Holds the last value given to setWorksKind and stays null until the first call.
     */
    var worksKindData: WorksKind? = null

    val worksKind: WorksKind?
        get() = worksKindData

    /**
     * All three constructors build an identical tree, so any layout change must be copied into
     * each one to keep code-built and XML-inflated instances the same.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL

        container = linearLayout {
            backgroundColor = getThemedColor(R.attr.white_ffffff)
            verticalLayout {
                // A width of 0 with weight 1 makes the text column take all leftover width, which
                // pushes the arrow to the right edge.
                layoutParams = LinearLayout.LayoutParams(0, wrapContent, 1f)
                horizontalPadding = horizontalPaddingMedium
                verticalPadding = verticalPaddingLarge

                worksKindIndexAltName = text {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                    bottomPadding = verticalPaddingTiny
                    setTextColorArray(R.array.blue_n_arr)
                    // Hidden at first; setWorksKind shows it only when the kind has a non-empty
                    // altName.
                    gone()
                }

                worksKindIndexName = text {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                    setTextColorArray(R.array.blue_n_arr)
                }
            }

            rightArrowBtn = secondaryText(RichText.singleIcon(R.drawable.v_arrow_right)) {
                layoutParams = LinearLayout.LayoutParams(wrapContent.toInt(), matchParent.toInt())
                setFontSize(textSizeNormal)
                setTextColorArray(R.array.blue_n_arr)
                // The arrow's slot is as tall as the row (matchParent), so centering it vertically
                // lines it up with the text column.
                gravity = centerVertical
            }
        }

        // Added after the row, so in this vertical layout it is drawn beneath the row.
        horizontalDivider()

    }

    // Used for setup in XML
    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Builds the same tree as the single-argument constructor.
        orientation = VERTICAL

        container = linearLayout {
            backgroundColor = getThemedColor(R.attr.white_ffffff)
            verticalLayout {
                layoutParams = LinearLayout.LayoutParams(0, wrapContent, 1f)
                horizontalPadding = horizontalPaddingMedium
                verticalPadding = verticalPaddingLarge

                worksKindIndexAltName = text {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                    bottomPadding = verticalPaddingTiny
                    setTextColorArray(R.array.blue_n_arr)
                    gone()
                }

                worksKindIndexName = text {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                    setTextColorArray(R.array.blue_n_arr)
                }
            }

            rightArrowBtn = secondaryText(RichText.singleIcon(R.drawable.v_arrow_right)) {
                layoutParams = LinearLayout.LayoutParams(wrapContent.toInt(), matchParent.toInt())
                setFontSize(textSizeNormal)
                setTextColorArray(R.array.blue_n_arr)
                gravity = centerVertical
            }
        }

        horizontalDivider()

    }

    // Used for setup in XML
    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        // Builds the same tree as the single-argument constructor.
        orientation = VERTICAL

        container = linearLayout {
            backgroundColor = getThemedColor(R.attr.white_ffffff)
            verticalLayout {
                layoutParams = LinearLayout.LayoutParams(0, wrapContent, 1f)
                horizontalPadding = horizontalPaddingMedium
                verticalPadding = verticalPaddingLarge

                worksKindIndexAltName = text {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                    bottomPadding = verticalPaddingTiny
                    setTextColorArray(R.array.blue_n_arr)
                    gone()
                }

                worksKindIndexName = text {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                    setTextColorArray(R.array.blue_n_arr)
                }
            }

            rightArrowBtn = secondaryText(RichText.singleIcon(R.drawable.v_arrow_right)) {
                layoutParams = LinearLayout.LayoutParams(wrapContent.toInt(), matchParent.toInt())
                setFontSize(textSizeNormal)
                setTextColorArray(R.array.blue_n_arr)
                gravity = centerVertical
            }
        }

        horizontalDivider()

    }

    /**
     * Stores the value first, so worksKind matches what is shown even if a later line fails.
     */
    fun setWorksKind(value: WorksKind?) {
        worksKindData = value

        worksKindIndexName.text = "全部" + value?.name

        // The comparison with true treats a null value, a null altName and an empty altName the
        // same way and hides the line, for example after switching from a kind with altName
        // "Novel" (shown as "All Novel") to one without an altName.
        if (value?.altName?.isNotEmpty() == true) {
            worksKindIndexAltName.visible()
            worksKindIndexAltName.text = "All " + value?.altName
        } else {
            worksKindIndexAltName.gone()
        }
    }

    /**
     * Only the two name lines turn white on the blue_n background; the arrow keeps its blue_n_arr
     * colors.
     */
    fun setCheck() {
        container.backgroundColor = Res.getColor(R.color.blue_n)

        worksKindIndexAltName.setTextColorArray(R.array.white_arr)
        worksKindIndexName.setTextColorArray(R.array.white_arr)
    }

    /**
     * Restores the same background and text colors the constructors apply.
     */
    fun resetCheck() {
        container.backgroundColor = getThemedColor(R.attr.white_ffffff)

        worksKindIndexAltName.setTextColorArray(R.array.blue_n_arr)
        worksKindIndexName.setTextColorArray(R.array.blue_n_arr)
    }
}
