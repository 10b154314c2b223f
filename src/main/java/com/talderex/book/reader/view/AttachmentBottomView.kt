/*
 * Lets a user pick up to 9 gallery images, shows each as a removable thumbnail and keeps their
 * URIs in pick order. The photo helper is created when the view attaches to a window, and each
 * pick arrives through onPhotoSelected, which appends the URI to the list and a thumbnail to the
 * container. Removing a thumbnail drops both its view and its URI. Tapping a thumbnail opens a
 * preview with its position and the whole list. attachmentsUriList hands out the same list that
 * these steps change.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewAttachmentBinding
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AttachmentPreviewFragment
import com.talderex.book.reader.helper.ImageResourceHelper
import com.talderex.book.reader.helper.SelectPhotoHelper
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils

open class AttachmentBottomView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), SelectPhotoHelper.OnPhotoSelectedListener {

    private val binding = ViewAttachmentBinding.inflate(inflator(this), this, true)

    /**
     * Runs before the fields below are initialised, so init() only installs listeners that read
     * those fields later.
     */
    init {
        init()
    }

    private var mSelectPhotoHelper: SelectPhotoHelper? = null
    private val mSelectedImageList = ArrayList<Uri>()

    private fun init() {
        binding.btnAddAttachment.text = RichText.singleIcon(R.drawable.v_add_attachment)
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The helper exists only once the view is attached to a window, and the add button
                // dereferences it.
                mSelectPhotoHelper = SelectPhotoHelper(PageOpenHelper.from(v), this@AttachmentBottomView)
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
        binding.attachmentContainer.setEmptyHint(R.string.hint_add_screenshot)
        binding.btnAddAttachment.setOnClickListener {
            // With the limit of 9, a pick is allowed while 0 to 8 images are held; at 9 the tap
            // shows a toast instead.
            if (mSelectedImageList.size < ATTACHMENT_LIMIT) {
                mSelectPhotoHelper!!.selectPhotoFromGallery()
            } else {
                ToastUtils.showToast(Res.getString(R.string.toast_attachment_limit, ATTACHMENT_LIMIT))
            }
        }
    }

    override fun onPhotosSelected(uris: List<Uri>) {
    }

    override fun onPhotoSelected(helper: ImageResourceHelper) {
        // A missing uri adds nothing.
        val uri = helper?.uri ?: return
        mSelectedImageList.add(uri)
        AttachmentItemView(context).also {
            binding.attachmentContainer.addView(it)
            it.removable(true)
            it.uri(uri)
            it.setOnActionListener(object : AttachmentItemView.OnActionListener {
                override fun onRemoveClicked(view: AttachmentItemView?) {
                    binding.attachmentContainer.removeView(view)
                    // remove drops the first equal URI; duplicate picks are equal, so the count
                    // still comes out right.
                    mSelectedImageList.remove(uri)
                }
            })
            it.setOnClickListener {
                // Passes this thumbnail's position in the container and the whole URI list.
                AttachmentPreviewFragment().withArguments(
                    "index" to binding.attachmentContainer.getIndexOfChild(it),
                    "images" to mSelectedImageList
                ).also { fragment -> fragment.showAsActivity(this@AttachmentBottomView) }
            }
        }
    }

    val attachmentsUriList: List<Uri>
        get() {
            // Returns the backing list itself, so callers see later additions and removals.
            return mSelectedImageList
        }

    fun isAttachmentEmpty(): Boolean {
        return attachmentsUriList.size == 0
    }

    companion object {
        private const val ATTACHMENT_LIMIT = 9
    }
}
