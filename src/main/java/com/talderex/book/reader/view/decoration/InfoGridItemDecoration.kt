package com.talderex.book.reader.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res

/**
 * Spaces the half-width cards of a channel's grid: the page's horizontal padding at the row's
 * ends and between the two columns, and the same below each card.
 */
class InfoGridItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding)
        if (spaceGridColumns(outRect, view, parent, space / 2, space)) {
            outRect.bottom = space / 2
        }
    }
}
