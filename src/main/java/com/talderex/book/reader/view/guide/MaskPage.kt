/*
 * Full-size overlay layout that fills itself with the translucent gray_black_105_alpha_50 color.
 * Because it is clickable, it takes the taps itself, so views behind it don't receive them; its
 * click handler only writes a log line.
 */
package com.talderex.book.reader.view.guide

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.PaintUtils

class MaskPage : RelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        // ViewGroups skip onDraw by default, so without this the gray fill would never be painted.
        setWillNotDraw(false)
        params {
            widthMatchParent()
            heightMatchParent()
        }
        setClickable(true)
        this.setOnClickListener {
            Logger.d("mask clicked")
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The paint is taken from PaintUtils and handed back to it as soon as the single rect is
        // drawn.
        val paint = PaintUtils.obtainPaint()
        paint.color = context.resources.getColor(R.color.gray_black_105_alpha_50)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        PaintUtils.recyclePaint(paint)
    }
}
