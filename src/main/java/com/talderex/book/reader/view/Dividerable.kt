package com.talderex.book.reader.view

interface Dividerable {

    /**
     * @return whether should add divider at the bottom of the item
     */
    fun shouldAddDivider(): Boolean
}
