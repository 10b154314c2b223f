/*
 * A FrameLayout that draws a soft filled rounded rectangle as its shadow and then clips itself and
 * its children to the same rounded shape. The corner radius comes from the round_corner attribute,
 * defaulting to 4 dp. onSizeChanged rebuilds the clip path for the new size, and draw uses it. The
 * shadow is painted before the clip is applied.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res

open class ShadowFrameLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
  /**
   * In pixels. The clip path picks up a change to this only at the next size change.
   */
  var cornerRadius = 4.dp

  init {
    attrs?.let {
      val array = context.obtainStyledAttributes(
        attrs,
        R.styleable.ShadowFrameLayout,
        defStyle,
        0
      )

      cornerRadius = array.getDimensionPixelSize(
        R.styleable.ShadowFrameLayout_round_corner,
        cornerRadius
      )

      array.recycle()
    }

    // Layouts skip drawing by default, so this flag is cleared to make the view's own drawing run.
    setWillNotDraw(false)
  }

  private val path = Path()
  /**
   * Assigned first in onSizeChanged. resetPath reads it, so it must not run before the first size
   * change.
   */
  private lateinit var rectF: RectF


  private fun drawShadow(canvas: Canvas?) {
    val paint = PaintUtils.obtainPaint().apply {
      // The blur is 2 dp, offset 0.8 dp right and down, in the same translucent color as the fill.
      setShadowLayer(2f.dp, 0.8f.dp, 0.8f.dp, Res.getColor(R.color.gray_black_105_alpha_10))
      color = Res.getColor(R.color.gray_black_105_alpha_10)
      style = Paint.Style.FILL
    }
    canvas?.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
    resetPath()
  }

  override fun draw(canvas: Canvas) {
    if (hasShadow()) {
      drawShadow(canvas)
    }
    // Until the first size change the path is empty, so clipping to it would hide all content.
    val saveCount = canvas.save()
    canvas.clipPath(path)
    super.draw(canvas)
    canvas.restoreToCount(saveCount)
  }

  private fun resetPath() {
    path.apply {
      reset()
      addRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
      close()
    }
  }

  /**
   * Overriding to return false skips the shadow fill, while the rounded clip still applies.
   */
  override fun hasShadow(): Boolean = true
}
