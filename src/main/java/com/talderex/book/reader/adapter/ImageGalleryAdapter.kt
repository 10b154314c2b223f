/*
 * Gives a ViewPager one TouchImageView for each image URI. Each view is made when its page is
 * needed and removed from the container when the pager drops it.
 */
package com.talderex.book.reader.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.view.TouchImageView

/**
 * Pages of images, one a page, each zoomable by touch.
 */
class ImageGalleryAdapter(private val images: List<Uri>, private val context: Context?) : PagerAdapter() {

    override fun getCount() = images.size

    /**
     * instantiateItem returns the view itself as the page object, so identity decides the match.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Uses the container's context when none was given.
        val image = TouchImageView(context ?: container.context)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ImageLoaderUtils.displayImage(images[position], image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
