/*
 * Opens a purchase bottom sheet for the captured view's works, passing its id under "key_works_id"
 * and following the reader's dark mode.
 */
package com.talderex.book.reader.view.chapter

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.fragment.PurchaseWorksBottomFragment

import org.jetbrains.anko.support.v4.withArguments

internal class LastPageViewUpdateViewsClosure1x2(private val view: LastPageView) :
    () -> Unit {
    override fun invoke() {
        val bottomFragment = PurchaseWorksBottomFragment().withArguments(
                "key_works_id" to view.mWorksId)
        bottomFragment.show(PageOpenHelper.from(view).followReaderDarkMode())
    }
}
