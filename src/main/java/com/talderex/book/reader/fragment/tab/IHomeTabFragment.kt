/*
 * Paging and reselect hooks that a home tab fragment implements.
 */
package com.talderex.book.reader.fragment.tab

interface IHomeTabFragment {
    fun scrollToPrevPage()
    fun scrollToNextPage()
    fun onReselected()
}
