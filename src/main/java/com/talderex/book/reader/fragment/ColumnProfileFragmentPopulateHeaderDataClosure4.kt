/*
 * Click handler that discards its view argument and simply runs the wrapped author-click action.
 */
package com.talderex.book.reader.fragment

import android.view.View

internal class ColumnProfileFragmentPopulateHeaderDataClosure4(private val clickAuthor: ColumnProfileFragmentPopulateHeaderDataClosure2) : (View?) -> Unit {
    override fun invoke(it: View?) {
        clickAuthor.invoke()
    }

}
