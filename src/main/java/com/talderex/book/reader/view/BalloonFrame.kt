package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.constant.ReaderConfig
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.util.Res

/** The balloon a reader popup menu sits in: frames [child] and draws the balloon behind it, in the reader theme's popup colour. */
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

    init {
        setWillNotDraw(false)
        addView(child, child.layoutParams ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onDraw(canvas: Canvas) {
        val child = getChildAt(0) ?: return
        balloon.setBounds(child.left, child.top + ((child as? BalloonFrameChild)?.backgroundTopPadding ?: 0), child.right, child.bottom)
        balloon.draw(canvas)
    }
}
