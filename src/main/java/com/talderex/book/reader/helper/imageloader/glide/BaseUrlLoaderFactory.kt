/*
 * Glide factory for BaseUrlLoader: it asks the multi-factory for whichever GlideUrl-to-InputStream
 * loader is registered and wraps it, so BaseUrlLoader supplies only the URL and headers while that
 * loader does the fetch.
 */
package com.talderex.book.reader.helper.imageloader.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

object BaseUrlLoaderFactory : ModelLoaderFactory<String, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        val loader: ModelLoader<GlideUrl, InputStream> = multiFactory.build(
            GlideUrl::class.java,
            InputStream::class.java
        )
        return BaseUrlLoader(loader)
    }
    override fun teardown() {}
}
