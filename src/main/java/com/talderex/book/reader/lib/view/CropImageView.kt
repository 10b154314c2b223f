/*
 * Setting cropType to CROP_FILL puts the view in matrix mode, and the view then computes the
 * matrix itself. Every input that changes the result (size, drawable, cropType, cropAlign)
 * recomputes it through applyCrop. Scale types set from outside are kept aside and restored when
 * filling stops.
 */
package com.talderex.book.reader.lib.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that, with cropType CROP_FILL, scales the image to cover the whole view and crops
 * what overflows, keeping the side(s) cropAlign names (ALIGN_* flags, combined with "or"; 0
 * keeps the centre). With CROP_NONE it draws as its scaleType says.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Starts as the scale type the parent constructor set.
     */
    private var originalScaleType: ScaleType? = scaleType

    var cropType = CROP_NONE
        set(value) {
            field = value
            if (value == CROP_FILL) {
                super.setScaleType(ScaleType.MATRIX)
            } else {
                originalScaleType?.let { super.setScaleType(it) }
            }
            applyCrop()
        }

    var cropAlign = 0
        set(value) {
            field = value
            applyCrop()
        }

    /**
     * While filling, a new scale type is only remembered, so matrix mode stays.
     */
    override fun setScaleType(scaleType: ScaleType?) {
        originalScaleType = scaleType
        if (cropType != CROP_FILL) super.setScaleType(scaleType)
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        applyCrop()
        return changed
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyCrop()
    }

    /**
     * Scales by the larger ratio so both sides cover the view. Example: for a 100x100 view and a
     * 200x100 image, scale is max(0.5, 1) = 1, extraW is 100 and extraH is 0, so the centred dx is
     * -50. LEFT is checked before RIGHT and TOP before BOTTOM, so when both flags of a pair are
     * set, the first one wins.
     */
    private fun applyCrop() {
        if (cropType != CROP_FILL) return
        val d = drawable ?: return
        val viewW = (width - paddingLeft - paddingRight).toFloat()
        val viewH = (height - paddingTop - paddingBottom).toFloat()
        val imageW = d.intrinsicWidth.toFloat()
        val imageH = d.intrinsicHeight.toFloat()
        // Before layout, or with a drawable that has no intrinsic size, nothing is computed and
        // the previous matrix stays.
        if (viewW <= 0 || viewH <= 0 || imageW <= 0 || imageH <= 0) return
        val scale = maxOf(viewW / imageW, viewH / imageH)
        val extraW = imageW * scale - viewW
        val extraH = imageH * scale - viewH
        val dx = when {
            cropAlign and ALIGN_LEFT != 0 -> 0f
            cropAlign and ALIGN_RIGHT != 0 -> -extraW
            else -> -extraW / 2
        }
        val dy = when {
            cropAlign and ALIGN_TOP != 0 -> 0f
            cropAlign and ALIGN_BOTTOM != 0 -> -extraH
            else -> -extraH / 2
        }
        imageMatrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, dy)
        }
    }

    companion object {
        const val CROP_NONE = 0
        const val CROP_FILL = 1

        const val ALIGN_LEFT = 1
        const val ALIGN_RIGHT = 2
        const val ALIGN_TOP = 4
        const val ALIGN_BOTTOM = 8
    }
}
