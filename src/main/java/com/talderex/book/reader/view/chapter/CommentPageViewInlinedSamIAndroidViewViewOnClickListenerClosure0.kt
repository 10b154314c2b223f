/*
 * Adapts a (View) -> Unit function into a View.OnClickListener by passing each clicked view to it.
 */
package com.talderex.book.reader.view.chapter

import android.view.View

class CommentPageViewInlinedSamIAndroidViewViewOnClickListenerClosure0(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        function.invoke(view)
    }
}
