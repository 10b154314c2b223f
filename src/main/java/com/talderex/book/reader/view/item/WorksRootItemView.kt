/*
 * Shows one full-width row of a works kind list as a text view, bound from either a mixed kind
 * item or a root item. setChecked keeps the checked state in isSelected and changes the look by
 * device type. Normal devices get the primary colour. E-ink devices get bold text plus a short
 * vertical bar on the left, which onDraw paints from isSelected.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.app.App
import com.talderex.book.reader.entity.BaseMixedKindItem
import com.talderex.book.reader.entity.WorksRootItem
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding

open class WorksRootItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defAttrs: Int = 0) : AppCompatTextView(context, attrs, defAttrs), ViewBinder<BaseMixedKindItem> {
    companion object {
        /**
         * Pixel sizes and the bar colour are worked out once, when the companion object first
         * loads.
         */
        private val EINK_LEFT_LINE_WIDTH = 2.dp
        private val EINK_LEFT_LINE_HEIGHT = 20.dp
        private val EINK_LEFT_LINE_MARGIN_LEFT = 2.dp
        private val EINK_LEFT_LINE_COLOR = Res.getColor(R.color.blue_black)
    }

    init {
        params { widthMatchParent() }
        gravity = Gravity.CENTER_VERTICAL
        verticalPadding = 10.dp
        horizontalPadding = 15.dp

        textColor = getThemedColor(R.attr.gray_black_333333)
    }


    /**
     * A null item clears the text but leaves the last checked state and styling in place.
     */
    override fun bindData(item: BaseMixedKindItem?) {
        text = item?.name
        item?.let {
            setChecked(it.checked)
        }
    }

    /** A root kind of the works list shows as a mixed kind item does: its name and checked state. */
    fun bindData(item: WorksRootItem?) {
        text = item?.name
        item?.let {
            setChecked(it.checked)
        }
    }

    fun setChecked(checked: Boolean) {
        isSelected = checked
        textColor = if (checked && !App.get().isEInkManufactur) {
            Res.getColor(R.color.semantic_primary)
        } else {
            getThemedColor(R.attr.gray_black_333333)
        }

        // Bold is used only on e-ink, where the colour change is not applied.
        val isChecked = checked && App.get().isEInkManufactur
        setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)

        // Forces a redraw so onDraw adds or removes the e-ink bar at once.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isSelected || !App.get().isEInkManufactur) {
            return
        }
        // The paint comes from a shared pool and is returned after drawing.
        val paint = PaintUtils.obtainPaint()
        paint.strokeWidth = EINK_LEFT_LINE_WIDTH.toFloat()
        paint.color = EINK_LEFT_LINE_COLOR
        // The bar is centred 2dp + 1dp = 3dp from the left edge and runs 10dp above and below the
        // vertical centre, 20dp in all.
        canvas.drawLine(EINK_LEFT_LINE_MARGIN_LEFT + EINK_LEFT_LINE_WIDTH / 2.toFloat(), height / 2.toFloat() - EINK_LEFT_LINE_HEIGHT / 2.toFloat(),
                EINK_LEFT_LINE_MARGIN_LEFT + EINK_LEFT_LINE_WIDTH / 2.toFloat(), height / 2.toFloat() + EINK_LEFT_LINE_HEIGHT / 2.toFloat(),
                paint)
        PaintUtils.recyclePaint(paint)
    }
}
