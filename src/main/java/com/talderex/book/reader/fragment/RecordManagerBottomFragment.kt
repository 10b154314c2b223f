/*
 * Bottom sheet that applies add-to-shelf or delete to records, either to the current ones or to
 * all of them depending on the select-all radio button. totalCount and enableDelete are read once
 * when the content view is inflated, so they must be set before the sheet is shown. onAction is
 * read only at click time. Every button closes the sheet.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.onClick
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment

import kotlin.annotation.AnnotationRetention

class RecordManagerBottomFragment : BaseBottomSheetDialogFragment() {
    var totalCount = 0
    var enableDelete = false

    // item is one of CheckedItem, action one of Action.
    var onAction: (item: Int, action: Int) -> Unit = { _, _ ->
        // do nothing
    }
    private var btnSelectAll: RadioButton? = null

    override fun onCreateDialogContentView(): View {
        return LayoutInflater.from(context)
                .inflate(R.layout.frag_record_manage, null).apply {
                    btnSelectAll = findViewById(R.id.select_all)
                    // A totalCount below zero omits the count; 0 still shows "(0)".
                    btnSelectAll?.text = "全选所有 ${if (totalCount > -1) "(${totalCount})" else ""}"

                    findViewById<View>(R.id.add_to_shelf).onClick {
                        // The scope comes from the radio button's state at click time.
                        onAction.invoke(if (btnSelectAll?.isChecked == true) {
                            CheckedItem.ALL
                        } else {
                            CheckedItem.CURRENT
                        }, Action.ADD_TO_SHELF)
                        // dismissAllowingStateLoss closes the sheet without throwing even if the
                        // host's state is already saved.
                        dismissAllowingStateLoss()
                    }

                    findViewById<View>(R.id.cancel).onClick {
                        dismissAllowingStateLoss()
                    }

                    // Hidden unless enableDelete was true at inflation; the click handler is
                    // attached either way.
                    findViewById<View>(R.id.delete).also { it.showIf(enableDelete) }.onClick {
                        onAction.invoke(if (btnSelectAll?.isChecked == true) {
                            CheckedItem.ALL
                        } else {
                            CheckedItem.CURRENT
                        }, Action.REMOVE)
                        dismissAllowingStateLoss()
                    }
                }
    }

    /**
     * Source-retained annotations that only hold the int constants passed to onAction.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class CheckedItem {
        companion object {
            const val CURRENT = 0
            const val ALL = 1
            const val SELECTED = 2
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Action {
        companion object {
            const val ADD_TO_SHELF = 0
            const val REMOVE = 1
        }
    }
}
