/*
 * Builds a 64 by 30 dp rounded container holding a ButtonBlue whose click calls the owner's
 * onClickSend.
 */
package com.talderex.book.reader.view

import android.content.Context
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.widget.ButtonBlue

internal class NoteEditBottomViewClosure1x9(private val owner: NoteEditBottomView) : (Context) -> RoundedLinearLayout {
    override fun invoke(it: Context): RoundedLinearLayout {
        return RoundedLinearLayout(it).apply {
            params {
                height(30.dp)
                width(64.dp)
            }
            // 100 dp is more than half the 30 dp height, so the radius is larger than the box
            // itself.
            cornerRadius = 100.dp
            addView(ButtonBlue(context).apply {
                text = "发表"
                textSize = 13f
                // The owner is read at click time, so the send runs whatever onClickSend does
                // then.
                setOnClickListener { owner.onClickSend() }
            })
        }
    }
}
