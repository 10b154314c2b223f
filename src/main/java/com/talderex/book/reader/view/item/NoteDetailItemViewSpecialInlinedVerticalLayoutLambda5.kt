package com.talderex.book.reader.view.item

import android.view.View
import android.widget.FrameLayout

import com.talderex.book.reader.constant._top

import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.wrapContent

internal class NoteDetailItemViewSpecialInlinedVerticalLayoutLambda5(
    private val frameLayout: _FrameLayout,
    private val linearLayout: _LinearLayout,
    private val noteDetailItemView: NoteDetailItemView
) : Function1<View, Unit> {
    override operator fun invoke(it: View) {
        // Both sides stay wrapContent, so the view keeps its measured size; only gravity and top
        // margin change.
        val lParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
            gravity = _top
            topMargin = noteDetailItemView.topItemMargin
        }
        it.layoutParams = lParams
    }
}
