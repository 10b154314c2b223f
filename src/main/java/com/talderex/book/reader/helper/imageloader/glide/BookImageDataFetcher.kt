package com.talderex.book.reader.helper.imageloader.glide

import android.net.Uri
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.talderex.book.reader.content.pack.WorksData
import java.io.InputStream

class BookImageDataFetcher(val model: String) : DataFetcher<InputStream> {
    override fun getDataClass(): Class< InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        // Data comes from local book content, so it is reported as LOCAL rather than remote.
        return DataSource.LOCAL
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val uri = Uri.parse(model)
        // Delivered synchronously on the calling thread; any exception from WorksData is not
        // caught here and goes to the caller.
        callback.onDataReady(WorksData.getInputStream(uri))
    }



    /**
     * The fetch completes inside loadData, so there is nothing in flight to cancel.
     */
    override fun cancel() {
        // do nothing
    }

    override fun cleanup() {
        // do nothing
    }
}
