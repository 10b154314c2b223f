package com.talderex.book.reader.app

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Stands in for the device's media store (the system's `media` provider, which Robolectric does
 * not have): an inserted image is a file under the shared storage's folder it names (Pictures
 * unless `relative_path` says otherwise), named by its display name (a '/' made '_'), written through its uri's output stream (handed to the
 * host's content resolver, as a device's file descriptors are not at hand) and deleted with it.
 */
class MediaStoreStandIn : ContentProvider() {
    private val files = ConcurrentHashMap<Long, File>()
    private val lastId = AtomicLong()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val folder = values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_PICTURES
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)?.replace('/', '_') ?: "Image"
        val id = lastId.incrementAndGet()
        val file = File(Environment.getExternalStoragePublicDirectory(folder), "$id-$name").apply { parentFile?.mkdirs() }
        files[id] = file
        return ContentUris.withAppendedId(uri, id).also { shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { FileOutputStream(file) } }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) =
        if (files.containsKey(ContentUris.parseId(uri))) 1 else 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) =
        if (files.remove(ContentUris.parseId(uri))?.delete() == true) 1 else 0

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri) = "image/jpeg"
}
