/*
 * Lays out a ReaderNoteItemView inside a FrameLayout with full width, wrapped height and the
 * detail view's top item margin. It also makes a tap post a request on the event bus to show that
 * note's detail.
 */
package com.talderex.book.reader.view.item

import android.widget.FrameLayout

import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderPanelShowNoteDetailRequest
import com.talderex.book.reader.view.reader.ReaderNoteItemView

import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko._LinearLayout

internal class NoteDetailItemViewSpecialInlinedVerticalLayoutLambda1(
    private val frameLayout: _FrameLayout,
    private val linearLayout: _LinearLayout,
    private val noteDetailItemView: NoteDetailItemView
) : Function1<ReaderNoteItemView, Unit> {
    override operator fun invoke(it: ReaderNoteItemView) {
        // The width is set to fill the parent, so only the height wraps.
        val lParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
            width = matchParent
            height = wrapContent
            topMargin = noteDetailItemView.topItemMargin
        }
        it.layoutParams = lParams
        it.setOnClickListener {
            // The annotation is read from noteDetailItemView.noteItem when the tap happens, not
            // when the listener is attached, so the current note is what gets sent.
            EventBusUtils.post(ReaderPanelShowNoteDetailRequest(noteDetailItemView.noteItem.annotation, true))
        }
    }
}
