/*
 * Gallery page whose legend sits in a wrapper view; initView inflates the layout and finds the
 * wrapper before the parent setup, and scroll checks are answered by that wrapper.
 */
package com.talderex.book.reader.view.page

import android.content.Context
import android.view.View
import com.talderex.book.reader.R

class PureTextGalleryPageView(context: Context) : AbsGalleryPageView(context) {
    private var scrollView: View? = null

    override fun initView() {
        inflate(context, R.layout.legend_page_view_gallery, this)
        scrollView = findViewById(R.id.gallery_legend_wrapper)
        super.initView()
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        // This throws if it is called before initView has found the wrapper, or if the layout
        // lacks that id.
        return scrollView!!.canScrollHorizontally(direction)
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return scrollView!!.canScrollVertically(direction)
    }
}
