/*
 * Callbacks a reading-history page uses to drive its host's menu and tab title.
 */
package com.talderex.book.reader.fragment.shelf

interface ReadingHistoryContainer {
    fun showItemManage(show: Boolean)
    fun showItemClean(show: Boolean)
    fun exitMultiselectMode()
    fun refreshTabTitle()
}
