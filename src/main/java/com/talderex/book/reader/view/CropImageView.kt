/*
 * Shows an image under a crop box with a portrait frame 1.5 times taller than wide, and turns a
 * finished crop into a content Uri. Touches go to the crop box, and crop() asks it to finish. Its
 * callback hands a RectF to the private onCrop, which cuts that region from the image, writes it
 * as a PNG and passes a FileProvider Uri to the public onCrop.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import com.talderex.book.reader.constant.screenHeightPx
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.databinding.ViewCropImageBinding
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.ToastUtils
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

/**
 * 编辑作品的图片裁剪View
 */

class CropImageView : FrameLayout, ReaderPanel {
    /**
     * Inflated in a property initializer with attachToParent true, so the child views exist before
     * the constructor body configures them.
     */
    private val binding = ViewCropImageBinding.inflate(inflator(), this, true)
    var onCrop: (uri: Uri) -> Unit = {}

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        binding.apply {
            cropBox.onCrop = { this@CropImageView.onCrop(it) }

            //默认竖图
            cropBox.ratio = 1.5f
            cropImage.fitRecf = (
                    RectF(
                            getDpF(15),
                            getDpF(35),
                            screenWidthPX - getDpF(15),
                            screenHeightPx - getDpF(35)
                    ).apply {
                        // Keeps the frame at the crop box's 1.5 ratio. Example at 3 px per dp on a
                        // 1080 px wide screen: left 45 and right 1035 give width 990, so bottom =
                        // 105 + 990 × 1.5 = 1590.
                        bottom = (this.top + this.width() * 1.5).toFloat()
                    }
            )
        }
    }

    fun crop() {
        binding.cropBox.crop()
    }

    fun setImage(uri: String) {
        ImageLoaderUtils.displayImage(Uri.parse(uri), binding.cropImage)
    }

    fun setImage(uri: Uri) {
        ImageLoaderUtils.displayImage(uri, binding.cropImage)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return binding.cropBox.onTouchEvent(event)
    }

    private fun onCrop(rectF: RectF) {
        val bitmap = binding.cropImage.getImageBitmap(rectF)
        val date = Date()
        val cropBitmap = FilePath.worksCover("works_temp_cover" + date.time + ".png")
        FileOutputStream(cropBitmap).also { fos ->
            try {
                // compress reports failure by returning false, so that result is turned into an
                // IOException to share the toast path below.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) throw IOException("compress failed")
                fos.flush()
            } catch (e: IOException) {
                // A failed write is toasted and onCrop is not invoked.
                ToastUtils.showToast(e.toString())
                return
            } finally {
                fos.close()
            }
        }
        // The authority string must match the app's declared FileProvider, or getUriForFile
        // throws. The path is rebuilt from the same timestamp, so it names the file just written.
        onCrop.invoke(FileProvider.getUriForFile(context, "com.talderex.book.reader.provider", FilePath.worksCover("works_temp_cover" + date.time + ".png")))
    }
}
