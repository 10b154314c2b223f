/*
 * Uploads local image Uris one at a time, each as a multipart "file" post to the attachments
 * endpoint, and returns either the new ids or the Attachment results.
 */
package com.talderex.book.reader.manager

import android.net.Uri
import com.talderex.book.reader.entity.Attachment
import com.talderex.book.reader.network.param.RequestParam

object AttachmentManager : BaseManager<Attachment>(
    "attachments",
    Attachment::class.java
) {
    fun uploadImageAttachments(images: List<Uri>): List<String> {
        return images.map {
            // The !! makes one null result throw, which stops the rest of the list from uploading.
            postWithHttpUrlConnection(
                RequestParam.multiPart().append("file", it)
            )!!.id
        }
    }

    fun uploadAttachments(images: List<Uri>?): List<Attachment?> {
        // A null or empty list returns an empty list and sends no request.
        return images
            ?.takeIf { it.isNotEmpty() }
            ?.map {
                postWithHttpUrlConnection(
                    RequestParam.multiPart().append("file", it),
                    true
                )
            }
            ?: listOf()
    }
}
