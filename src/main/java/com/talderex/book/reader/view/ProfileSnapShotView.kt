/*
 * Builds a profile share snapshot. attach stores the share view and sets up the base snapshot
 * layout in its unchecked mode. initWithData then stitches the share view's image and a
 * width-scaled capture of the bottom info strip into one bitmap, which is shown in a 10dp rounded
 * container. That container is the contentView, and exportImage renders it. Because shareView is
 * lateinit, attach must run before initWithData or link reads it.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.createBitmap
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.exportToImage
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.fragment.share.snapshot.ProfileSnapshotShareView
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.ToastUtils

class ProfileSnapShotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SnapShotView(context, attrs, defStyle) {
    var works: BaseWorks? = null
    private val contentContainer: ViewGroup by lazy {
        RoundedFrameLayout(context).apply {
            cornerRadius = 10.dp
        }
    }
    private lateinit var shareView: ProfileSnapshotShareView
    override fun initWithData() {
        super.initWithData()
        // A null works counts as not pre-included and gets the second caption.
        qrCodeDesc?.text = if (works?.isPreIncludedWorks() == true) {
            "识别二维码加入书架"
        } else "识别二维码开始阅读"
        val image = shareView.getImage()
        // If the bottom strip cannot be captured, a toast is shown and the method returns, leaving
        // the container empty.
        val bottomInfoContainer = bottomInfoContainer?.exportToImage()
        if (bottomInfoContainer == null) {
            ToastUtils.showToast("图片生成失败，请重试")
            return
        }
        // Scales the strip to the image's width and keeps its aspect ratio; for example, a 540×100
        // strip under a 1080-wide image becomes 200 tall.
        val bottomInfoHeight =
            (bottomInfoContainer.height * image.width / bottomInfoContainer.width.toFloat())
        val result = createBitmap(
            image.width,
            (image.height + bottomInfoHeight).toInt()
        )
        val canvas = Canvas(result)
        val paint = PaintUtils.obtainPaint()
        canvas.drawBitmap(image, 0f, 0f, paint)
        image.recycle()
        // The destination rect runs from the image's bottom edge to the canvas bottom, so the
        // strip is stretched to the scaled height computed above.
        canvas.drawBitmap(
            bottomInfoContainer,
            null,
            Rect(0, image.height, image.width, canvas.height),
            paint
        )
        bottomInfoContainer.recycle()
        // The live strip is hidden because its pixels are now part of the stitched bitmap.
        this.bottomInfoContainer?.gone()
        // FIT_CENTER with adjustViewBounds lets the ImageView's height follow the bitmap's aspect
        // ratio inside the rounded container.
        contentContainer.addView(ImageView(context).also {
            it.scaleType = ImageView.ScaleType.FIT_CENTER
            it.adjustViewBounds = true
            it.setImageBitmap(result)
        })
    }

    fun attach(shareView: ProfileSnapshotShareView) {
        this.shareView = shareView
        setup(false)
        rootView?.setPadding(
            5.dp, 5.dp, 5.dp, 5.dp
        )
        launchLogo?.gone()
    }

    override val contentView: View get() {
        return contentContainer
    }

    override val link: String get() {
        return shareView.getLink()
    }

    /**
     * Exports only the rounded container, not the whole view.
     */
    override fun exportImage(): Bitmap? {
        return contentView.exportToImage()
    }
}
