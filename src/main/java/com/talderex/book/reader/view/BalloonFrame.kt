package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.constant.ReaderConfig
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.util.Res

/** The balloon a reader popup menu sits in: frames [child] and draws the balloon behind it, with its arrow, in the reader theme's popup colour. */
class BalloonFrame(context: Context, child: View) : FrameLayout(context) {
    /** A view shown in the balloon. */
    interface BalloonFrameChild {
        /** Pixels at the child's top that the balloon's background leaves uncovered. */
        val backgroundTopPadding: Int
    }

    private val balloon = GradientDrawable().apply {
        cornerRadius = 4.dp.toFloat()
        setColor(Res.getReaderColor(ReaderConfig.COLOR_POPUP_BG))
    }
    private val arrow = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Res.getReaderColor(ReaderConfig.COLOR_POPUP_BG) }
    private val arrowSize = 6.dp
    private var arrowX = 0
    private var arrowUp = false

    init {
        setWillNotDraw(false)
        setPadding(0, arrowSize, 0, arrowSize)
        addView(child, child.layoutParams ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onDraw(canvas: Canvas) {
        val child = getChildAt(0) ?: return
        balloon.setBounds(child.left, child.top + ((child as? BalloonFrameChild)?.backgroundTopPadding ?: 0), child.right, child.bottom)
        balloon.draw(canvas)
        val x = arrowX.toFloat().coerceIn(child.left + 2f * arrowSize, child.right - 2f * arrowSize)
        val base = (if (arrowUp) balloon.bounds.top else child.bottom).toFloat()
        val tip = if (arrowUp) base - arrowSize else base + arrowSize
        canvas.drawPath(Path().apply { moveTo(x - arrowSize, base); lineTo(x + arrowSize, base); lineTo(x, tip); close() }, arrow)
    }

    /** Points the arrow at [x] of the frame: up from the balloon's top when [up] (it stands below what it points at), else down from its bottom. */
    fun pointAt(x: Int, up: Boolean) {
        arrowX = x
        arrowUp = up
        invalidate()
    }
}
