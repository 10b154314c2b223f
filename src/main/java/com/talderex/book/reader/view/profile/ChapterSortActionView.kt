/*
 * Provides a text view that, when tapped, opens a bottom sheet with two switches: one for
 * reversing chapter order and one for showing abstracts. The switches start from the values in
 * _displayOption, and each flip is reported to optionListener, which carries out the actual state
 * change. _displayOption must be assigned before the first tap. getSequenceType turns a reverse
 * flag into an ascending or descending order.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat

import com.talderex.book.reader.R
import com.talderex.book.reader.viewbinder.ColumnChapterItemViewBinder
import com.google.android.material.bottomsheet.BottomSheetDialog

import org.jetbrains.anko.find

class ChapterSortActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        enum class SequenceType {
            ASCEND, DESCEND
        }

        /**
         * The reverse flag maps to an order: true gives DESCEND and false gives ASCEND.
         */
        fun getSequenceType(reverse: Boolean): SequenceType {
            return if (reverse) SequenceType.DESCEND else SequenceType.ASCEND
        }
    }

    /**
     * When this is null, switch flips in the dialog are dropped without effect.
     */
    var optionListener: ListDisplayOptionListener? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which the
     * first tap would trigger.
     */
    lateinit var _displayOption: ColumnChapterItemViewBinder.ChapterDisplayOption

    init {
        setOnClickListener {
            showListDisplayOptionDialog()
        }
    }

    private fun showListDisplayOptionDialog() {
        // A new dialog is built on every tap, so its switches reflect _displayOption as it stands
        // at that moment.
        val dialog = BottomSheetDialog(context, 0).apply {
            setContentView(
                View.inflate(context, R.layout.dialog_column_profile_list_option, null)
            )
        }

        val switchReverse = dialog.find<SwitchCompat>(R.id.switch_reverse)
        val switchAbstract = dialog.find<SwitchCompat>(R.id.switch_show_abstract)

        switchReverse.isChecked = _displayOption.isReverse
        switchAbstract.isChecked = _displayOption.showAbstract

        // The listeners are set after isChecked so the initial sync does not fire toggles. They
        // ignore the new checked value and only call toggle, so optionListener has to track the
        // current state itself.
        switchReverse.setOnCheckedChangeListener { _, _ -> optionListener?.toggleReverseDisplay() }
        switchAbstract.setOnCheckedChangeListener { _, _ -> optionListener?.toggleAbstractDisplay() }

        dialog.show()
    }


    interface ListDisplayOptionListener {
        fun toggleReverseDisplay()
        fun toggleAbstractDisplay()
    }
}
