/*
 * Lets a host drive export selection in a fragment and receive data-change and selection
 * callbacks.
 */
package com.talderex.book.reader.fragment.ugc

import com.talderex.book.reader.entity.Exportable

interface UgcExportableFragment {
    fun setOnDataChangedCallback(callback: (Boolean) -> Unit)
    fun setOnItemSelectCallback(callback: (List<Exportable.ExportData>) -> Unit)
    fun onStartSelect()
    fun onExitSelect()
    fun onSelectAll()
}
