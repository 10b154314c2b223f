/*
 * Sizes a ShareCopyToView to wrap its content, gives it a 10 dp left margin and ties its
 * visibility to the owner's onlySend flag.
 */
package com.talderex.book.reader.view

import android.widget.LinearLayout
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.params
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.wrapContent

internal class NoteEditBottomViewClosure1x7(private val layout: _LinearLayout, private val owner: NoteEditBottomView) : (ShareCopyToView) -> Unit {
    override fun invoke(it: ShareCopyToView) {
        // The width and height lines below restate wrap_content.
        var layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
        layoutParams.width = wrapContent
        layoutParams.height = wrapContent

        it.layoutParams = layoutParams
        it.params {
            leftMargin(10.dp)
        }
        // Uses the same onlySend check as the divider closure, so one flag controls both views.
        it.goneIf(owner.onlySend)
    }
}
