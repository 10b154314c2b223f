/*
 * Sets up the bar's divider view: applies a builder step, stores the view on the owner, sets a
 * themed background and ties visibility to onlySend.
 */
package com.talderex.book.reader.view

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.util.ViewUtils
import org.jetbrains.anko.backgroundColor

internal class NoteEditBottomViewClosure1x5(private val owner: NoteEditBottomView) : (View) -> Unit {
    override fun invoke(view: View) {
        ViewUtils.Builder(view).apply(NoteEditBottomViewClosure1x5x1).commit()
        // Kept on the owner so NoteEditBottomView can reach the divider after this closure
        // returns.
        owner.divider = view
        (view).backgroundColor = view.getThemedColor(R.attr.gray50_dddddd)
        view.goneIf(owner.onlySend)
    }
}
