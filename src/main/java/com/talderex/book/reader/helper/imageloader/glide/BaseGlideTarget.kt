/*
 * Glide target that forwards a loaded resource or a failure to an optional listener, tagging each
 * callback with its uri; failures carry a GlideLoadException because Glide passes only an error
 * drawable here.
 */
package com.talderex.book.reader.helper.imageloader.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talderex.book.reader.helper.imageloader.ImageLoaderListener

open class BaseGlideTarget<T : Any>(
    val uri: String,
    val listener: ImageLoaderListener<T>?
) : CustomTarget<T>() {
    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        listener?.onResourceReady(uri, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        //do nothing
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        listener?.onLoadFailed(uri, GlideLoadException())
    }
}
