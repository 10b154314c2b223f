/*
 * Draws a CodeParagraph inside a text view. setCodeParagraphData stores it with a zero base left
 * margin, and onMeasure gives it the width left after horizontal padding. The view's height is the
 * paragraph height plus vertical padding, and onDraw paints the paragraph at offset 0 after the
 * text view's own drawing.
 */
package com.talderex.book.reader.view.reader

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talderex.book.reader.content.paragraph.CodeParagraph

class CodeParagraphView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {

    private var mCodeParagraph: CodeParagraph? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val horizontalSpace = width - this.paddingLeft - this.paddingRight
        val verticalSpace = this.paddingTop + this.paddingBottom
        // With no paragraph set the content height falls back to 1, so padding of 8 and 8 gives a
        // measured height of 17.
        val height = verticalSpace + (this.mCodeParagraph?.height ?: 1f)
        this.mCodeParagraph?.setWidth(horizontalSpace)
        setMeasuredDimension(width, height.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.mCodeParagraph?.draw(canvas, 0f)
    }

    fun setCodeParagraphData(data: CodeParagraph) {
        mCodeParagraph = data
        data?.setBaseLeftMargin(0f)
    }
}
