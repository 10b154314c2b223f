/*
 * Sets wrap-content, bottom-aligned layout params on each view passed to it.
 */
package com.talderex.book.reader.view.item

import android.view.View
import com.talderex.book.reader.constant._bottom
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.wrapContent

internal class NoteDetailItemViewClosure1x2x8(private val layout: _FrameLayout) : (View) -> Unit {
    override fun invoke(view: View) {
        // The layout's scope supplies lparams, so the params match this frame layout.
        with(layout) {
            view.lparams(wrapContent, wrapContent) {
                gravity = _bottom
            }
        }
    }
}
