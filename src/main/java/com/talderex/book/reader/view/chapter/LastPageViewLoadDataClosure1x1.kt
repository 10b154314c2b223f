/*
 * Calls updateViews on the captured view, ignoring the view argument that invoke receives.
 */
package com.talderex.book.reader.view.chapter

internal class LastPageViewLoadDataClosure1x1(private val view: LastPageView) :
    (LastPageView) -> Unit {
    override fun invoke(it: LastPageView) {
        view.updateViews()
    }
}
