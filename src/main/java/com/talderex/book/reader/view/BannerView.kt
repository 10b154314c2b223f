/*
 * Image view that shows a banner picture, sizes its height from its width by a fixed ratio, and
 * opens a link when tapped. setData loads the image, installs the click handler and attaches
 * tracking data in one call, though setImage and either setLinkUri overload can also be called
 * alone. Each tap opens the link, sends an analytics event carrying it, then calls onClick, which
 * does nothing by default.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.store.BannerData
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.ImageLoaderUtils

open class BannerView: AppCompatImageView {
    /**
     * Called last in each click handler, after the page is opened and the event is sent; replacing
     * it leaves those steps unchanged.
     */
    var onClick: (view: View) -> Unit = {}

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    fun setData(banner: BannerData) {
        setImage(banner.img)
        setLinkUri(banner.uri)

        setTrackDataAndView(banner.trackingData)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Only the width spec is used, and the height spec is ignored. With the default ratio, a
        // 1000 px width gives 1000 × 0.29411766 ≈ 294.1, which toInt truncates to 294 px.
        // Subclasses change this by overriding imageRatio.
        val height = width * imageRatio
        setMeasuredDimension(width, height.toInt())
    }

    open val imageRatio: Float
        get() = 0.29411766f

    fun setImage(imageUrl: String?) {
        ImageLoaderUtils.displayImage(imageUrl, this, imageSize = ImageSize.original)
    }

    fun setLinkUri(uri: String) {
        val linkUri = uri

        // Each call replaces the view's single click listener, so only the most recently set link
        // is opened.
        setOnClickListener {
            PageOpenHelper.from(this).open(linkUri)
            Analysis.sendEventWithExtra("banner", "click", linkUri)

            this.onClick(this)
        }
    }

    fun setLinkUri(uri: Uri) {
        val linkUri = uri

        setOnClickListener {
            PageOpenHelper.from(this).open(linkUri)
            Analysis.sendEventWithExtra("banner", "click", linkUri.toString())

            this.onClick(this)
        }
    }
}
