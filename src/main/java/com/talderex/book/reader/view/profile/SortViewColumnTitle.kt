/*
 * Adds a sort button to a column title that opens a bottom sheet with two switches, one for
 * reversed chapter order and one for showing abstracts. The switches start from _displayOption,
 * which must be assigned before the first click. Each flip is passed to optionListener as a toggle
 * rather than a new value. cacheCallback is asked to preload before the sheet is built.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.talderex.book.reader.R
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.ColumnChapterItemViewBinder
import com.google.android.material.bottomsheet.BottomSheetDialog

class SortViewColumnTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewColumnTitle(context, attrs, defStyleAttr) {
    /**
     * Read only when the sheet opens, and it throws there if it was never assigned.
     */
    lateinit var _displayOption: ColumnChapterItemViewBinder.ChapterDisplayOption
    var optionListener: ListDisplayOptionListener? = null
    var cacheCallback: ChapterCacheCallback? = null

    companion object {
        enum class SequenceType {
            ASCEND,
            DESCEND
        }

        /**
         * Maps the reverse flag to an order: true gives DESCEND and false gives ASCEND.
         */
        fun getSequenceType(reverse: Boolean): SequenceType {
            if (reverse) {
                return SequenceType.DESCEND
            } else {
                return SequenceType.ASCEND
            }
        }
    }

    init {
        setButton(str(R.string.sort), object : ViewColumnTitle.OnButtonClickCallback {
            override fun onClick() {
                showListDisplayOptionDialog()
            }
        })
    }

    private fun showListDisplayOptionDialog() {
        // Always passes false here, whatever the current reverse setting is.
        cacheCallback?.preLoadCacheIfNeeded(false)
        val bottomSheetDialog = BottomSheetDialog(context, 0)
        bottomSheetDialog.setContentView(View.inflate(context, R.layout.dialog_column_profile_list_option, null))
        // The !! expects the dialog layout to contain both switches; if one is missing, opening
        // the sheet throws.
        val switchReverse: SwitchCompat = bottomSheetDialog.findViewById(R.id.switch_reverse)!!
        val reverseTrackDrawable = switchReverse.trackDrawable
        // When checked, the track is tinted green, and in every other state gray, both at alpha 60
        // out of 255.
        DrawableCompat.setTintList(reverseTrackDrawable, ColorStateList(arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        ), intArrayOf(
            ColorUtils.setAlphaComponent(Res.getColor(R.color.green), 60),
            ColorUtils.setAlphaComponent(Res.getColor(R.color.gray), 60))))
        val switchShowAbstract: SwitchCompat = bottomSheetDialog.findViewById(R.id.switch_show_abstract)!!
        val abstractTrackDrawable = switchShowAbstract.trackDrawable
        DrawableCompat.setTintList(abstractTrackDrawable, ColorStateList(arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        ), intArrayOf(
            ColorUtils.setAlphaComponent(Res.getColor(R.color.green), 60),
            ColorUtils.setAlphaComponent(Res.getColor(R.color.gray), 60))))

        // The starting states are set before the listeners are attached, so these assignments do
        // not send toggles.
        switchReverse.isChecked = _displayOption.isReverse
        switchShowAbstract.isChecked = _displayOption.showAbstract

        // The new checked value is dropped, so the listener must keep its own state in step with
        // each flip.
        switchReverse.setOnCheckedChangeListener { _, _ ->
            optionListener?.toggleReverseDisplay()
        }
        switchShowAbstract.setOnCheckedChangeListener { _, _ ->
            optionListener?.toggleAbstractDisplay()
        }
        bottomSheetDialog.show()
    }

    interface ListDisplayOptionListener {
        fun toggleReverseDisplay()
        fun toggleAbstractDisplay()
    }

    interface ChapterCacheCallback {
        fun preLoadCacheIfNeeded(reverse: Boolean)
    }
}
