/*
 * Declares one interface with a single no-argument callback, onReselected, for classes to
 * implement.
 */
package com.talderex.book.reader.fragment.tab

interface HomeTabFragmentCallback {
    fun onReselected()
}
