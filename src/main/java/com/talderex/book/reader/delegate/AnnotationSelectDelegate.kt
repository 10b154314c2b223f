/*
 * Keeps the checked state of a list of CheckableData items and turns the attached adapter's
 * selection mode on and off. init must run first, because before it every call leaves data alone
 * and skips the adapter. Each toggle or select-all refreshes the adapter and passes the export
 * data of the checked items to the registered callback.
 */
package com.talderex.book.reader.delegate

import com.talderex.book.reader.adapter.MultiSelectableAdapter
import com.talderex.book.reader.entity.CheckableData
import com.talderex.book.reader.entity.Exportable

class AnnotationSelectDelegate {
    private var mAdapter: MultiSelectableAdapter? = null
    private var dataList: List<CheckableData>? = null
    private var selectCallback: ((List<Exportable.ExportData>) -> Unit)? = null

    var selectionMode = false
        set(value) {
            field = value
            // The setter forwards every change, so onStartSelect and onExitSelect reach the
            // adapter.
            mAdapter?.setInSelectionMode(value)
        }

    fun init(mAdapter: MultiSelectableAdapter, dataList: List<CheckableData>) {
        this.mAdapter = mAdapter
        this.dataList = dataList
    }

    fun handleItemChecked(checkableData: CheckableData) {
        checkableData.isChecked = !checkableData.isChecked
        mAdapter?.refresh()
        onSelectItemChange()
    }

    private fun onSelectItemChange() {
        // The callback receives null while no data list has been set
        @Suppress("UNCHECKED_CAST")
        (selectCallback as ((List<Exportable.ExportData>?) -> Unit)?)
            ?.invoke(dataList?.filter { it.isChecked && it is Exportable }?.map { (it as Exportable).exportData })
    }

    fun onStartSelect() {
        selectionMode = true
    }

    fun onSelectAll() {
        // Uncheck everything when all items are already checked, otherwise check all
        val allChecked = dataList?.filter { !it.isChecked }?.isEmpty() ?: false
        dataList?.forEach {
            it.isChecked = !allChecked
        }
        mAdapter?.refresh()
        onSelectItemChange()
    }

    fun onExitSelect() {
        selectionMode = false
        // Clears the checks without a refresh or a callback, so the callback's last selection
        // still stands.
        dataList?.forEach {
            it.isChecked = false
        }
    }

    fun setOnItemSelectCallback(callback: (List<Exportable.ExportData>) -> Unit) {
        // Only one callback is kept, and a later one replaces it.
        selectCallback = callback
    }
}
