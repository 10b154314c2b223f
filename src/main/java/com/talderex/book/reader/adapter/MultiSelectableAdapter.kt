/*
 * Lets callers switch an adapter in or out of selection mode and ask it to refresh.
 */
package com.talderex.book.reader.adapter

interface MultiSelectableAdapter {
    fun setInSelectionMode(inSelectionMode: Boolean)
    fun refresh()
}
