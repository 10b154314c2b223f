package com.talderex.book.reader.utils.ImageLoader

import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * An SVG picture is drawn in software: the view of a loaded picture gets a software layer (a
 * hardware canvas cannot draw every picture), and gets its own layer back when the load fails.
 */
class SvgSoftwareLayerSetter : RequestListener<PictureDrawable> {
    private fun viewOf(target: Target<PictureDrawable>?): ImageView? = (target as? ImageViewTarget<*>)?.view

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<PictureDrawable>, isFirstResource: Boolean
    ): Boolean {
        viewOf(target)?.setLayerType(ImageView.LAYER_TYPE_NONE, null)
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable, model: Any, target: Target<PictureDrawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        viewOf(target)?.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null)
        return false
    }
}
