/*
 * Click handler that ignores the clicked view and runs the given author-click action.
 */
package com.talderex.book.reader.fragment

import android.view.View

internal class ColumnProfileFragmentPopulateHeaderDataClosure3(private val clickAuthor: ColumnProfileFragmentPopulateHeaderDataClosure2) : (View?) -> Unit {
    override fun invoke(it: View?) {
        clickAuthor.invoke()
    }
}
