/*
 * Draws a vertical line down the left edge with an expand label at its lower part, and passes
 * clicks on that label to a callback. The label's binding is inflated in the property initializer
 * and the paints are set up in init. onDraw then reads the label's top and bottom to split the
 * line into a dashed part above the label and a solid part beside it. On a click the listener runs
 * first, and the view then calls gone().
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewExpandContentBinding
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils

/* 用于
*   需要显示并可展开的 view
*
*  elements:
*       1. 虚线
*       2. 实线
*       3. 展开按钮
* */
class ExpandContentView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attr, defStyle) {

    private val binding = ViewExpandContentBinding.inflate(inflator(), this, true)
    val dashPaint = Paint()
    val dashPath = Path()
    val strockPaint = Paint()
    val strockPath = Path()

    init {
        // ViewGroups skip onDraw by default; without this call the lines in onDraw would not be
        // drawn.
        setWillNotDraw(false)
        binding.expandText.text = RichText().appendWithSpans("展开上下文",ThemedForegroundColorSpan(R.array.dark_green))

        dashPaint.setColor(Res.getColor(R.color.green_105))
        dashPaint.setStyle(Paint.Style.STROKE)//空心
        dashPaint.setStrokeWidth(Utils.dp2pixel(4f).toFloat());//线的粗细
        // The intervals are 3dp on and 3dp off with phase 0, so the line starts with a dash at the
        // top.
        dashPaint.setPathEffect(DashPathEffect(floatArrayOf(Utils.dp2pixel(3f).toFloat(), Utils.dp2pixel(3f).toFloat()), 0f))

        strockPaint.setColor(Res.getColor(R.color.green_105))
        strockPaint.setStyle(Paint.Style.STROKE)//空心
        strockPaint.setStrokeWidth(Utils.dp2pixel(4f).toFloat());//线的粗细
    }

    var listener: ExpandCallback? = null
        set(value) {
            field = value
            // The click handler is installed on every assignment, even a null one, and it reads
            // listener only when the click happens.
            binding.expandText.setOnClickListener {
                listener?.onExpandClick()
                gone()
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both paths run along x = 0 and the 4dp stroke is centred on the path, so only its right
        // half, about 2dp, falls inside the view.
        dashPath.moveTo(0f, 0f)
        dashPath.lineTo(0f, binding.expandText.top.toFloat())
        strockPath.moveTo(0f, binding.expandText.top.toFloat())
        strockPath.lineTo(0f, binding.expandText.bottom.toFloat())
        //draw
        canvas.drawPath(dashPath, dashPaint);
        canvas.drawPath(strockPath, strockPaint);
    }

    fun setCanExpand(can: Boolean) {
        if (can){
            visible()
        }else{
            gone()
        }
    }
    interface ExpandCallback {
        fun onExpandClick()
    }
}
