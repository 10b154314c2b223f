/*
 * Each click passes the clicked view unchanged to the stored function as its only argument.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View

/**
 * 将函数包装为 View.OnClickListener。
 */
class ShelfWorksListItemInlinedSamIAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }
}
