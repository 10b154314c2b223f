package com.talderex.book.reader.view.store.card.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.talderex.book.reader.entity.store.BannerData
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.view.store.IndicatedViewPager

/**
 * The store's banners, one a page: each shows its image and opens its uri.
 */
class LinksWidgetContentView : IndicatedViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    var mLinks: List<BannerData> = emptyList()
        private set

    var data: List<BannerData>
        get() = mLinks
        set(value) {
            mLinks = value
            populateData()
        }

    override fun getPageCount() = mLinks.size

    override fun getPageView(page: Int): View {
        val link = mLinks[page]
        return ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoaderUtils.displayImage(link.img, this)
            setTrackDataAndView(link.trackingData)
            setOnClickListener { openUrl(link.uri) }
        }
    }
}
