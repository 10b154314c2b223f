/*
 * Glide factory that returns a new stateless BookImageModelLoader on each build; it needs no other
 * loaders from the multi-factory and has nothing to release in teardown.
 */
package com.talderex.book.reader.helper.imageloader.glide

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

object BookImageModelLoaderFactory : ModelLoaderFactory<String, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        return BookImageModelLoader()
    }

    override fun teardown() {
        //do nothing
    }
}
