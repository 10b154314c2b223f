/*
 * Previews one Attachment read from the fragment arguments, in one of two layouts. An image fills
 * the screen with the action bar hidden, and tapping it offers to save it to the gallery through a
 * bottom dialog. A file shows a thumbnail, its name and an open button, which hands a FileProvider
 * content URI and the MIME type to SelectFileHelper. If the argument is missing or is not an
 * Attachment, both the image and the file container stay hidden.
 */
package com.talderex.book.reader.fragment.message

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.Attachment
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.CommonDialog
import com.talderex.book.reader.fragment.DialogFragmentBase
import com.talderex.book.reader.helper.SelectFileHelper
import com.talderex.book.reader.helper.imageloader.ImageLoaderListener
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.FileUtils
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.widget.Button
import com.talderex.book.reader.widget.TextView

class PreviewFragment : BaseFragment() {
    private var photo: ImageView? = null
    /**
     * The safe cast turns a missing or wrongly typed argument into null rather than an exception.
     */
    private val attachment: Attachment? by lazy {
        arguments?.get(ATTACHMENT) as? Attachment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_review, container, false) as ViewGroup
        photo = view.findViewById(R.id.preview_iv)
        if (attachment?.isImage() == true) {
            actionBar.hide()
        }
        // The load runs for every attachment type, but the view is shown only for images on the
        // next line.
        ImageLoaderUtils.displayImage(attachment?.getUri(), photo)
        photo?.showIf(attachment?.isImage() == true)

        photo?.setOnClickListener {
            // Inside run, this@run is the dialog itself. Confirm saves and then dismisses, and
            // cancel only dismisses.
            BottomConfirmDialog().run {
                setLocal(DialogFragmentBase.Local.BOTTOM)
                dialogListener = object : CommonDialog.DialogListener {
                    override fun onConfirm() {
                        savePhoto()
                        this@run.dismissDialog()
                    }

                    override fun onCancel() {
                        this@run.dismissDialog()
                    }
                }
                show(this@PreviewFragment)
            }
        }

        val fileIc: ImageView = view.findViewById(R.id.file_ic)
        val fileName: TextView = view.findViewById(R.id.file_name)
        if (attachment?.isFile() == true) {
            setTitle(attachment?.filename)
            // The placeholder shows while loading. On success the drawable is set by hand in the
            // listener, and a failure is ignored.
            ImageLoaderUtils.displayImage(attachment?.thumbnailUrl, fileIc, R.drawable.ic_file_placeholder, 0,
                listener = object : ImageLoaderListener<Drawable> {
                    override fun onLoadFailed(uri: String, e: Throwable?) {

                    }

                    override fun onResourceReady(uri: String, resource: Drawable) {
                        fileIc.setImageDrawable(resource)
                    }
                })
            fileName.text = attachment?.filename
        }

        val button: Button = view.findViewById(R.id.btn_open_file)
        button.setOnClickListener {
            openFile()
        }

        val fileContainer: LinearLayout = view.findViewById(R.id.file_container)
        // The container's visibility follows isFile, just as the photo's follows isImage.
        fileContainer.showIf(attachment?.isFile() == true)

        return view
    }

    /**
     * Loads the bitmap from attachment.url, which is not the getUri value used for display.
     * Writing to the gallery runs in doAsync, off the main thread. A toast appears only when
     * saveImageToGallery returns a non-empty result. A failed load or save is silent.
     */
    fun savePhoto() {
        ImageLoaderUtils.loadImage(
            attachment?.url, null,
            object : ImageLoaderListener<Bitmap> {
                override fun onLoadFailed(uri: String, e: Throwable?) {

                }

                override fun onResourceReady(uri: String, resource: Bitmap) {
                    doAsync {
                        if (!ImageLoaderUtils.saveImageToGallery(resource).isNullOrEmpty()) {
                            ToastUtils.showToast("保存成功")
                        }
                    }
                }

            })
    }

    /**
     * Builds the URI only and downloads nothing. The name is the id joined directly to the
     * filename and then normalized; for example, id 42 and "a.pdf" give
     * normalizeFilename("42a.pdf") inside the works-message attachment directory.
     */
    private fun openFile() {
        val file = SelectFileHelper(PageOpenHelper.from(this))
        val path =
            FileProvider.getUriForFile(
                requireContext(),
                "com.talderex.book.reader.provider",
                FilePath.worksMessageAttachment(FileUtils.normalizeFilename(attachment?.id.toString() + attachment?.filename))
            )

        // Without a MIME type, nothing is opened.
        attachment?.mime_type?.let {
            file.open(
                path,
                requireContext(),
                it
            )
        }
    }

    companion object {
        /**
         * Key under which callers must put the Attachment in the arguments.
         */
        const val ATTACHMENT = "attachment"
    }
}
