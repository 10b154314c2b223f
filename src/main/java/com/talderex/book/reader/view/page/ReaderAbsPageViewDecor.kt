package com.talderex.book.reader.view.page

import android.graphics.Canvas
import java.io.Serializable

/**
 * 组件在 PageView 上的绘制类
 * @param y 组件在纵向上的位置
 *
 */
abstract class ReaderAbsPageViewDecor(val y: Int) : Serializable {


    /**
     * Draws the decoration onto the page canvas, with y giving its vertical position.
     */
    abstract fun onDraw(canvas: Canvas)

}
