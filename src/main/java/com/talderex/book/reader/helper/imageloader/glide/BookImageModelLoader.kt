/*
 * Claims models starting with "ark:" and builds a load whose cache key is just the model string,
 * with BookImageDataFetcher doing the reading; width and height play no part in that key.
 */
package com.talderex.book.reader.helper.imageloader.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream

internal class BookImageModelLoader : ModelLoader<String, InputStream> {
    override fun buildLoadData(
        model: String,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        return ModelLoader.LoadData(ObjectKey(model), BookImageDataFetcher(model))
    }

    override fun handles(model: String): Boolean {
        return model.startsWith("ark:")
    }
}
