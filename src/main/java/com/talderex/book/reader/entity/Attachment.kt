/*
 * Describes a serializable message attachment by id, mime type, name, URL, thumbnail and size. The
 * mime type decides whether it counts as an image or a file. Only non-image attachments with a URL
 * are looked up on disk, under a name built from the normalized id plus filename.
 */
package com.talderex.book.reader.entity

import android.net.Uri

import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.FileUtils

import java.io.Serializable

class Attachment(
    override val id: String = "",
    var mime_type: String? = null,
    var filename: String? = null,

    /**
     * [url] 可以做为消息内容 Uri
     */
    val url: String? = null,

    var thumbnailUrl: String? = null,

    var size: Long = 0,
) : Identifiable,
    Serializable {

    var localUri: Uri? = null

    // stored by setUri; getUri always derives the value from url
    private var uri: Uri? = null

    /**
     * The URL is parsed again on each call, and a null url gives null.
     */
    fun getUri(): Uri? = url?.let { Uri.parse(it) }

    fun setUri(uri: Uri?) {
        this.uri = uri
    }

    /**
     * A null or blank mime type makes both isImage and isFile false.
     */
    fun isImage(): Boolean = !mime_type.isNullOrBlank() && mime_type?.contains("image") == true

    fun isFile(): Boolean = !mime_type.isNullOrBlank() && mime_type?.contains("image") == false

    /**
     * For id "a1" and filename "b.pdf", the lookup uses the normalized form of "a1b.pdf"; a null
     * filename is appended as "null".
     */
    fun isSaved(): Boolean =
        if (isImage()) false
        else !url.isNullOrBlank() && FilePath.worksMessageAttachment(FileUtils.normalizeFilename(id + filename)).exists()
}
