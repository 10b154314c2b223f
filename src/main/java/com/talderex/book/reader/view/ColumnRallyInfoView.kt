/*
 * Shadowed card that decides whether a column's rally panel should appear and then fills it with a
 * season-specific child view. setData runs shouldDisplay on a background thread under a lock on
 * this view, and that check records the accepted rally info. The UI-thread step then shows the
 * card, swaps in a child view chosen by season and passes it the rally info, column id and chapter
 * id. Elevation and shadow are set once at construction and are smaller inside the reader
 * activity.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.talderex.book.reader.entity.ColumnRally
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.customShadowColor
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.isViewInReaderActivity
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.repo.WorksV2Repo

class ColumnRallyInfoView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    FrameLayout(context, attrs, defStyle) {
    /**
     * The last rally info that shouldDisplay accepted. It is compared by equality, so an equal
     * info is turned down rather than drawn again.
     */
    private var rallyInfo: ColumnRally? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        this.clipChildren = false
        this.apply {
            if (isViewInReaderActivity) {
                customShadowColor()
                applyElevation(2.dpF)
                applyShadow(2.dp)
            } else {
                applyElevation(4.dpF)
                applyShadow(4.dp)
            }
        }
    }

    /**
     * Returns true and stores the info only if all of these hold: the column has a rally,
     * show_pre_profile is not true, the info differs from the stored one, and the rally is normal
     * or not ended. A null columnRally is filled from the repo lookup.
     */
    fun shouldDisplay(column: WorksV2, columnRally: ColumnRally?): Boolean {
        if (column.rally == null) {
            return false
        }
        val columnRallyInfo = columnRally ?: WorksV2Repo.getColumnRallyInfo(column.id)

        if (column.rally?.show_pre_profile == true) {
            return false
        }

        if (rallyInfo == columnRallyInfo) {
            return false
        }

        // A null is_normal counts as not normal, so an ended rally with no flag is hidden.
        if (column.rally?.is_normal != true && columnRallyInfo.is_ended) {
            return false
        }
        this.rallyInfo = columnRallyInfo
        return true
    }

    /** The column whose rally is shown; setting it looks the rally info up and shows it. */
    var column: WorksV2? = null
        set(value) {
            field = value
            setData(value, null)
        }

    fun setData(column: WorksV2?, columnRally: ColumnRally?, chapterId: Int = 0) {
        doAsync {
            column?.let { v ->
                val shownInfo = synchronized(this@ColumnRallyInfoView) {
                    if (!shouldDisplay(v, columnRally)) {
                        return@doAsync
                    }
                    this@ColumnRallyInfoView.rallyInfo
                }

                uiThread {
                    visible()

                    removeAllViews()
                    // A null rally or season becomes 0 and, like any value other than 1 to 4,
                    // selects the S5 view.
                    val view = when (v.rally?.season ?: 0) {
                        1 -> ColumnRallyInfoViewS1(context)
                        2 -> ColumnRallyInfoViewS2(context)
                        3 -> ColumnRallyInfoViewS3(context)
                        4 -> ColumnRallyInfoViewS4(context)
                        else -> ColumnRallyInfoViewS5(context)
                    }

                    addView(view)
                    // Captured together with the shouldDisplay check; when it is null, the view is added
                    // but left unfilled.
                    val rallyInfo: ColumnRally = shownInfo
                        ?: return@uiThread
                    view.setRallyInfo(rallyInfo, v.id, chapterId)
                }
            }
        }
    }
}
