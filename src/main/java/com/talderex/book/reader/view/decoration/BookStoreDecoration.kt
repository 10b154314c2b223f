package com.talderex.book.reader.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the works cards that share a row of the store's grid: [space] pixels at the row's ends,
 * between the cards and below them. Full-width entries keep their own spacing.
 */
class BookStoreDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (spaceGridColumns(outRect, view, parent, space, space)) {
            outRect.bottom = space
        }
    }
}
