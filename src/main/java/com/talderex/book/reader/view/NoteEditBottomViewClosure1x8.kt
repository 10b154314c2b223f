/*
 * Builds an empty spacer view whose weight of 1 lets it take free space along the LinearLayout's
 * orientation.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.wrapContent

internal class NoteEditBottomViewClosure1x8(private val layout: _LinearLayout) : (Context) -> View {
    override fun invoke(it: Context): View {
        var result = View(it)
        result.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
            weight = 1f
            width = wrapContent
            // A plain int in pixels, not dp, so the spacer stays 1 px tall on every density.
            height = 1
        }
        return result
    }
}
