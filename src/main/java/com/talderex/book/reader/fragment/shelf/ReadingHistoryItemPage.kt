/*
 * Menu and mode callbacks a host sends to a reading-history page, which receives its container
 * through setContainer.
 */
package com.talderex.book.reader.fragment.shelf

interface ReadingHistoryItemPage {
    fun onMenuItemClear()
    fun onMenuItemStartMultiselect()
    fun onMenuItemSelectAll()

    fun onExitMultiselectMode()

    fun setContainer(container: ReadingHistoryContainer)
}
