/*
 * A 40dp circular share button: a FrameLayout that holds one ImageView inset by 8dp and paints its
 * own shadowed oval background. Setting icon loads a drawable resource into the image.
 * drawableStateChanged invalidates the view, so onDraw repaints the oval in a different fill while
 * the view is pressed or selected.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewStateUtils

class ProfileShareItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {

    val image: ImageView by lazy { ImageView(context) }

    /**
     * A null value leaves whatever image was last set in place.
     */
    var icon: Int? = null
        set(value) {
            field = value
            value?.let {
                image.setImageResource(it)
            }
        }

    init {
        params {
            width(40.dp)
            height(40.dp)
        }

        val padding = 8.dp
        setPadding(padding, padding, padding, padding)
        addView(image)
        // FrameLayout skips onDraw by default when it has no background, so without this line the
        // oval would never be painted.
        setWillNotDraw(false)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The oval spans the full bounds, padding included, so the icon sits centred on it 8dp in
        // from the edge.
        canvas.drawOval(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            PaintUtils.obtainPaint().also {
                it.setShadowLayer(2f.dp, 0.8f.dp, 0.8f.dp, Res.getColor(R.color.gray_black_105_alpha_10))
                it.color = if (ViewStateUtils.isSelectedOrPressed(drawableState)) {
                    getThemedColor(R.attr.blue5_f8f9f9)
                } else {
                    getThemedColor(R.attr.white_ffffff)
                }
                it.style = Paint.Style.FILL
            },
        )

    }

}
