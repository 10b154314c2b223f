/*
 * A grid cell that shows a works kind's name and, if asked, its count, filled in by bindData. Each
 * constructor builds the same tree: the outer vertical layout takes a state-list background, and
 * an inner layout holds a single-line name text and a count text that starts gone. Callers set the
 * two flags before bindData, which reads them on each call. bindData only ever shows the count or
 * centers the name, so a reused view keeps what an earlier bind set.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.setBackgroundDrawableArray
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.margin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.verticalLayout

class WorksKindTextItemView : LinearLayout, ViewBinder<WorksKind> {

    lateinit var worksKindText: TextView
    lateinit var worksKindCount: TextView

    /**
     * Read only inside bindData, so a change has no effect until the next bind.
     */
    var nameCenterAligned = false
    var showWorksKindCount = false

    constructor(context: Context): super(context) {
        // The inner layout's own background covers all but its one-pixel margin, so this outer
        // drawable shows as a thin border around the cell.
        setBackgroundDrawableArray(R.array.bg_gridview_item)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        verticalLayout {
            // The WRAP_CONTENT sizes are replaced at once by matchParent, so the inner layout
            // fills the cell minus the margin.
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                width = matchParent
                height = matchParent
                margin = 1
            }

            verticalPadding = verticalPaddingNormal
            horizontalPadding = horizontalPaddingNormal

            background = Res.getDrawable(R.drawable.bg_list_item_day)

            worksKindText = text {
                setTextColorArray(R.array.blue_n_arr)
                maxLines = 1
            }

            worksKindCount = secondaryText {
                // Gone takes no space, so the name stays centered alone until bindData shows the
                // count.
                gone()
            }
        }
    }

    /**
     * Same setup as the single-argument constructor; this form is used when the view is inflated
     * from XML.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        setBackgroundDrawableArray(R.array.bg_gridview_item)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        verticalLayout {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                width = matchParent
                height = matchParent
                margin = 1
            }

            verticalPadding = verticalPaddingNormal
            horizontalPadding = horizontalPaddingNormal

            background = Res.getDrawable(R.drawable.bg_list_item_day)

            worksKindText = text {
                setTextColorArray(R.array.blue_n_arr)
                maxLines = 1
            }

            worksKindCount = secondaryText {
                gone()
            }
        }
    }

    /**
     * Same setup again, also applying the given default style.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        setBackgroundDrawableArray(R.array.bg_gridview_item)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        verticalLayout {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                width = matchParent
                height = matchParent
                margin = 1
            }

            verticalPadding = verticalPaddingNormal
            horizontalPadding = horizontalPaddingNormal

            background = Res.getDrawable(R.drawable.bg_list_item_day)

            worksKindText = text {
                setTextColorArray(R.array.blue_n_arr)
                maxLines = 1
            }

            worksKindCount = secondaryText {
                gone()
            }
        }
    }

    override fun bindData(worksKind: WorksKind) {
        // Without a name the name text is cleared and the count is hidden
        if (worksKind.name.isNullOrEmpty()) {
            worksKindText.text = ""
            // Invisible rather than gone, so the cell keeps its height next to cells that show a
            // count.
            worksKindCount.invisible()
            return
        }

        worksKindText.text = worksKind.name
        if (showWorksKindCount) {
            // visible() hands back the view so its text can be set in the same line, for example
            // worksCount 12 shows as "12".
            worksKindCount.visible().text = worksKind.worksCount.toString()
        }

        if (nameCenterAligned) {
            // When the flag is false, gravity is left as it was, not reset.
            worksKindText.gravity = centerHorizontal
        }
    }
}
