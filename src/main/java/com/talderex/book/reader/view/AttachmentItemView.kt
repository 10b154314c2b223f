/*
 * Thumbnail tile for one attachment image: it shows a placeholder icon until an image is loaded
 * from a URI, bitmap or URL, and has an optional cancel tip that reports removal to a listener.
 * The loaders return the view for chaining. The owner supplies the listener and toggles the tip
 * with removable.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ItemAttachmentImageBinding
import com.talderex.book.reader.drawable.PaddingDrawable
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils

class AttachmentItemView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context!!, attrs, defStyle) {
    interface OnActionListener {
        fun onRemoveClicked(view: AttachmentItemView?)
    }

    val binding: ItemAttachmentImageBinding =
        ItemAttachmentImageBinding.inflate(inflator(this), this)

    /**
     * Runs before mUri and mOnActionListener are initialised; the click handler reads the listener
     * only when tapped.
     */
    init {
        init()
    }

    private var mUri: Uri? = null
    private var mOnActionListener: OnActionListener? = null

    fun setOnActionListener(listener: OnActionListener?) {
        mOnActionListener = listener
    }

    private fun init() {
        binding.roundTipCancel.text("\u00D7")
            .textSize(Res.getDimension(R.dimen.general_font_size_normal))
            .backgroundColorResId(R.attr.gray_black_333333)
            .textColorResId(R.attr.white_ffffff)
            .showTipTail(false)

        binding.roundTipCancel.setOnClickListener {
            mOnActionListener?.onRemoveClicked(this)
        }

        val defaultImage = Res.getDrawableWithTint(R.drawable.v_default_image, R.array.light_blue)
        // The tinted default icon is wrapped in PaddingDrawable with shrinkTo(0.3f) and set before
        // any loader call.
        binding.attachmentImage.setImageDrawable(PaddingDrawable(defaultImage).shrinkTo(0.3f))
    }

    fun uri(uri: Uri?): AttachmentItemView {
        // Only uri() records the source; a null argument to any loader leaves the current image as
        // it is.
        mUri = uri
        uri?.let { ImageLoaderUtils.displayImage(it, binding.attachmentImage) }
        return this
    }

    fun bitmap(bitmap: Bitmap?): AttachmentItemView {
        bitmap?.let { ImageLoaderUtils.displayImage(it, binding.attachmentImage) }
        return this
    }

    fun url(url: String?): AttachmentItemView {
        url?.let { ImageLoaderUtils.displayImage(it, binding.attachmentImage) }
        return this
    }

    fun removable(show: Boolean) {
        ViewUtils.showIf(show, binding.roundTipCancel)
    }

    fun adjustAttachmentStyle() {
        // Sets a 90dp image height, no left or top margin and a 6dp right margin; nothing applies
        // until commit.
        ViewUtils.of(binding.attachmentImage)
            .height(Utils.dp2pixel(90f))
            .leftMargin(0)
            .rightMargin(Utils.dp2pixel(6f))
            .topMargin(0)
            .commit()
    }
}
