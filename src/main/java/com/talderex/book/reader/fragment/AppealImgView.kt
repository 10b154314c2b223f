/*
 * Provides a single image slot for an appeal form. Tapping the image opens ImagePickerFragment as
 * an activity, and a picked Uri is shown cropped, stored in img and reported through onAdd. The
 * close control stays hidden until a pick; tapping it resets the scale type, calls onDelete and
 * clears img. The base-class form members return constant values here.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import com.talderex.book.reader.databinding.ViewAccountAppealImgBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.ImageLoaderUtils

class AppealImgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    checkBtnState: () -> Unit
) : AppealView(context, attrs, defStyle, checkBtnState) {

    override fun hasData(): Boolean {
        return false
    }

    override val dataKey: String
        get() = ""

    override suspend fun getDataValue(): Any {
        return ""
    }

    val binding = ViewAccountAppealImgBinding.inflate(inflator(), this, true)
    var img: Uri? = null

    var onAdd: () -> Unit = {}
    var onDelete: () -> Unit = {}

    init {
        binding.close1.gone()
        binding.close1.setOnClickListener {
            binding.img1.scaleType = ImageView.ScaleType.CENTER
            onDelete()
            // onDelete runs before img is cleared, so a callback that reads img still sees the
            // removed Uri.
            img = null
        }

        binding.close1.enlargeTouchArea(10.dp, 10.dp, 10.dp, 10.dp)

        binding.img1.setOnClickListener {
            ImagePickerFragment {
                // A null result is ignored, leaving the current image and img unchanged.
                it?.let { uri -> onImagePicked(uri) }
            }.showAsActivity(this)
        }
    }


    private fun onImagePicked(uri: Uri) {
        binding.close1.visible()
        binding.img1.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoaderUtils.displayImage(uri.toString(), binding.img1)
        img = uri
        onAdd()
    }

}
