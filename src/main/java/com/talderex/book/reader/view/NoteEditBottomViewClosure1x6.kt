/*
 * Makes a ShareCopyToView for the linear layout.
 */
package com.talderex.book.reader.view

import android.content.Context
import org.jetbrains.anko._LinearLayout

internal class NoteEditBottomViewClosure1x6(private val layout: _LinearLayout) : (Context) -> ShareCopyToView {
    override fun invoke(it: Context): ShareCopyToView {
        // Uses the captured layout's context, so the Context argument to invoke is ignored.
        val context = layout.context
        return ShareCopyToView(context)
    }
}
