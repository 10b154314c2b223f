/*
 * Click callback that ignores the View it receives and toggles the expanded state of the
 * ParagraphView it was built with.
 */
package com.talderex.book.reader.view.card

import android.view.View
import com.talderex.book.reader.view.ParagraphView

internal class WorksAgentCardClosure1x1x4x2(private val paragraph: ParagraphView) : (View) -> Unit {
    override fun invoke(view: View) {
        paragraph.toggleExpandedStatus()
    }
}
