/*
 * Queries MediaStore on a background thread for the ids of the external images, newest first,
 * turns each id into a content uri, and hands the list to a three-column grid on the UI thread.
 * The permission helpers (the WithPermissionCheck calls and
 * onRequestPermissionsResult(requestCode, grantResults)) choose which permission to ask for. Once
 * it is granted they call loadImages or loadImages2; otherwise they call the rationale, denied or
 * never-ask callbacks here. A tap on a cell passes that cell's uri to onPick.
 */
package com.talderex.book.reader.fragment

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.util.ToastUtils
import permissions.dispatcher.PermissionRequest

/**
 * Picks one image of the device's gallery: the images (newest first) in a grid, read once the
 * storage (or, from Android 13, media) permission is granted. The picked image's uri goes to the
 * pick listener; a picker opened with a listener in its constructor then closes, one given
 * [setOnPick] is closed by its caller.
 */
class ImagePickerFragment(private var onPick: (Uri?) -> Unit = {}) : BaseFragment() {

    // Cleared by setOnPick; pick reads it to decide whether the picker closes itself.
    private var finishOnPick = true
    private var list: RecyclerView? = null
    // Backs the adapter. It is replaced only on the UI thread, in one step after the query, so the
    // adapter never sees a half-filled list.
    private val images = mutableListOf<Uri>()

    fun setOnPick(listener: (Uri?) -> Unit) {
        onPick = listener
        finishOnPick = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = ImageAdapter()
            list = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("选择图片")
        // Android 13 (API 33) and newer ask for READ_MEDIA_IMAGES through the "2" variants; older
        // versions ask for READ_EXTERNAL_STORAGE. Both paths end in loadImages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) loadImages2WithPermissionCheck()
        else loadImagesWithPermissionCheck()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the dispatcher's handler, which matches the request code (0 or 1)
        // and calls the granted or denied callback.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun loadImages() {
        // A failing query shows its error as a toast on the UI thread.
        doAsync({ e -> runOnUiThreadSafe { ToastUtils.showToast(e) } }) {
            val found = mutableListOf<Uri>()
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Only the _ID column is read. If query returns null, found stays empty and the
            // no-images toast is shown.
            requireContext().contentResolver.query(collection, arrayOf(MediaStore.Images.Media._ID), null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
                while (cursor.moveToNext()) found.add(ContentUris.withAppendedId(collection, cursor.getLong(0)))
            }
            runOnUiThreadSafe {
                images.clear()
                images.addAll(found)
                list?.adapter?.notifyDataSetChanged()
                if (found.isEmpty()) ToastUtils.showToast("没有图片")
            }
        }
    }

    fun loadImages2() = loadImages()

    // The rationale callbacks proceed at once; for the request classes, proceeding asks for the
    // permission again with the same request code.
    fun onRationalForGallery(request: PermissionRequest) = request.proceed()

    fun onRationalForGallery2(request: PermissionRequest) = request.proceed()

    fun onGalleryDenied() = ToastUtils.showToast("需要读取相册的权限")

    fun onGalleryDenied2() = onGalleryDenied()

    fun onGalleryNeverAskAgain() = ToastUtils.showToast("请在系统设置中允许读取相册")

    fun onGalleryNeverAskAgain2() = onGalleryNeverAskAgain()

    private fun pick(uri: Uri) {
        onPick(uri)
        // With finishOnPick false the picker stays open and can deliver further picks.
        if (finishOnPick) finish()
    }

    private inner class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Square cells a third of the screen width, matching the grid's three columns.
            val size = parent.resources.displayMetrics.widthPixels / 3
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val uri = images[position]
            val image = holder.itemView as ImageView
            Glide.with(image).load(uri).into(image)
            // The listener captures this position's uri, and each rebind of a recycled view
            // replaces it.
            image.setOnClickListener { pick(uri) }
        }

        override fun getItemCount() = images.size
    }
}
