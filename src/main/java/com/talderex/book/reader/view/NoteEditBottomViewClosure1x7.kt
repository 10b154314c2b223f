package com.talderex.book.reader.view

import android.widget.LinearLayout
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.params
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.wrapContent

internal class NoteEditBottomViewClosure1x7(private val layout: _LinearLayout, private val owner: NoteEditBottomView) : (ShareCopyToView) -> Unit {
    override fun invoke(it: ShareCopyToView) {
        // -2 is wrap_content; the width and height lines below restate that value.
        var layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(-2, -2)
        layoutParams.width = wrapContent
        layoutParams.height = wrapContent

        it.layoutParams = layoutParams
        // Applied after the params are set so the 10 dp left margin lands on them and is not
        // overwritten.
        it.params {
            leftMargin(10.dp)
        }
        // Hidden in send-only mode, like the divider.
        it.goneIf(owner.onlySend)
    }
}
