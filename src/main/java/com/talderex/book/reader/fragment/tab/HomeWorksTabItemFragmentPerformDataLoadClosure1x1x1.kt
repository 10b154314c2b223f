/*
 * Wraps a call to the fragment's performDataLoad as a no-argument function value.
 */
package com.talderex.book.reader.fragment.tab

internal class HomeWorksTabItemFragmentPerformDataLoadClosure1x1x1(private val fragment: HomeWorksTabItemFragment) :
    Function0<Unit> {
    override fun invoke(): Unit = this.fragment.performDataLoad()
}
