/*
 * Scroll listener that sets an optional app bar's background from each vertical scroll step a
 * RecyclerView reports, using the themed page colour or transparent.
 */
package com.talderex.book.reader.fragment.tab

import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.util.Res
import com.google.android.material.appbar.AppBarLayout
import org.jetbrains.anko.setBackgroundColor

class MineFragmentOnViewCreatedClosure4(
    private val bar: AppBarLayout?,
    private val fragment: MineFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only a downward step (positive dy) paints the page colour. A negative dy leaves the bar
        // as it was, so the colour sticks until dy is 0.
        if (dy > 0) {
            bar!!.setBackgroundColor(fragment.getThemedColor(R.attr.background_page))
        }
        if (dy == 0) bar!!.setBackgroundColor(Res.getColor(R.color.transparent))
    }
}
