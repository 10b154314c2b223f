/*
 * Uploads an image, together with a share target, URL and text, to the "image/rec" resource as a
 * multipart request.
 */
package com.talderex.book.reader.repo

import android.graphics.Bitmap
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.BitmapUtils

object ImageRepo : BaseManager<DummyEntity>("image/rec", DummyEntity::class.java) {
    @Throws(DataLoadException::class)
    fun share(shareTo: ShareTo, image: Bitmap, url: String?, text: String = "") {
        // The bitmap is encoded as PNG, which is lossless, so the quality value of 100 does not
        // change its output.
        val params = RequestParam.multiPart()
            .appendShareTo(shareTo)
            .append("url", url)
            .append("text", text)
            .append(
                "image", BitmapUtils.getCompressedBits(
                    image,
                    Bitmap.CompressFormat.PNG,
                    100
                )
            )
        // Uses the HttpURLConnection path instead of the default post, and any result is
        // discarded.
        postWithHttpUrlConnection(params)
    }
}
