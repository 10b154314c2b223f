/*
 * Reads book-embedded images for Glide by parsing the model into a Uri and opening its stream
 * through WorksData; the stream is kept so cleanup can close it once Glide has finished decoding.
 */
package com.talderex.book.reader.helper.imageloader.glide

import android.net.Uri
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.util.IOUtils
import java.io.InputStream

class BookImageDataFetcher(val model: String) : DataFetcher<InputStream> {
    private var inputStream: InputStream? = null

    override fun getDataClass(): Class< InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        // Reported as local data, which Glide takes into account when deciding what to put in its
        // disk cache.
        return DataSource.LOCAL
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val uri = Uri.parse(model)
        val stream = WorksData.getInputStream(uri)
        inputStream = stream
        callback.onDataReady(stream)
    }



    override fun cancel() {
        // do nothing
    }

    override fun cleanup() {
        IOUtils.closeSilently(inputStream)
        inputStream = null
    }
}
