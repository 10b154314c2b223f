/*
 * Shows one image from a URL as a full-width list item. onCreateViewHolder builds the views in
 * code: a FrameLayout holding one AppCompatImageView. onBindViewHolder takes that image view as
 * child 0 and asks ImageLoaderUtils to load the URL at original size.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.util.ImageLoaderUtils
import com.drakeet.multitype.ItemViewBinder

class SimpleImageViewBinder : ItemViewBinder<SimpleImageViewBinder.Companion.ImageEntity, SimpleImageViewBinder.Holder>() {
    companion object {
        data class ImageEntity(val url: String)
    }

    /**
     * When the view is not yet attached, rootView is the view itself, so the holder wraps the
     * FrameLayout built below.
     */
    inner class Holder(val view: View) : RecyclerView.ViewHolder(view.rootView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = Holder(FrameLayout(parent.context).apply {
        params {
            widthMatchParent()
            heightWrapContent()
        }

        addView(AppCompatImageView(parent.context).apply {
            params {
                widthMatchParent()
                heightWrapContent()
            }

            // With full width and wrap_content height, this lets the image's aspect ratio set the
            // row height.
            adjustViewBounds = true
        })
    })

    override fun onBindViewHolder(holder: Holder, item: ImageEntity) {
        val url = item.url
        // The casts depend on the layout built in onCreateViewHolder, where child 0 is the only
        // child and is an ImageView.
        ImageLoaderUtils.displayImage(url, (holder.view as ViewGroup).getChildAt(0) as ImageView, imageSize = ImageSize.original)
    }
}
