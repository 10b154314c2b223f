/*
 * Turns a text view into a dropdown selector that paints its own rounded background and opens a
 * list popup of dataList entries anchored below it. Clicking builds a fresh popup whose items mark
 * the current selectedIndex. Picking an item updates selectedIndex, which rewrites the text
 * through wrapText, then calls onSelected and closes the popup. The background uses pressedColor
 * while pressed or checked, and normalColor otherwise. dataList should be set before
 * selectedIndex, because the setter ignores indices while the list is null.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.lib.view.RelativePopupWindow
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewStateUtils
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow

class SpinnerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : IndicatedTextView(context, attrs, defStyle) {
    var dataList: List<String>? = null
    /**
     * When true, the popup gets a top margin, and the checked background keeps its rounded bottom
     * corners.
     */
    var pressRadius: Boolean = false

    /**
     * Serves both as the shadow radius and as the corner radius of the drawn background.
     */
    var radius = 0
        set(value) {
            field = value

            applyShadow(field)
        }

    var normalColor = R.attr.white_ffffff
    var pressedColor = R.attr.blue5_f8f9f9

    init {
        setBackgroundColor(getColor(R.color.transparent))

        setOnClickListener {
            val popup = ListPopupWindow(context)

            // A new item list is built on every click, so changes to dataList or selectedIndex
            // show the next time the popup opens; a null dataList gives an empty popup.
            val list = dataList?.run {
                mapIndexed { index, s ->
                    var result = ListPopupWindow.PopupItem(
                        title = s,
                        isChecked = index == selectedIndex,
                        listener = View.OnClickListener {
                            // The checked state is cleared before the index changes, so the
                            // background returns to normalColor as the new text is shown.
                            setChecked(false)
                            selectedIndex = index
                            onSelected(selectedIndex)

                            popup.dismiss()
                        }
                    )
                    result

                }
            } ?: listOf()
            popup.setDataList(list)
            // The popup matches the view's current width, so it lines up with the anchor it is
            // centered under.
            popup.width = width
            // Closing without a pick also clears the checked state, so the view never stays
            // highlighted after the popup is gone.
            popup.setOnDismissListener {
                setChecked(false)
            }

            if (pressRadius) {
                popup.topMargin()
            }

            popup.showOnAnchor(this@SpinnerTextView, RelativePopupWindow.VerticalPosition.BELOW, RelativePopupWindow.HorizontalPosition.CENTER)
        }
    }

    /**
     * 返回可操作文字
     */
    var wrapText: (String) -> String = { it }

    /**
     * An index outside 0 until dataList.size, or any index while dataList is null, is ignored and
     * keeps the old value. With three entries, 3 is dropped and 2 shows wrapText of the last
     * entry.
     */
    var selectedIndex = 0
        set(index) {
            dataList?.let {
                if (index >= 0 && index < it.size) {
                    field = index

                    if (index <= it.size) {
                        text = wrapText(it.get(index))
                    }
                }
            }
        }

    var onSelected: (Int) -> Unit = {}

    /**
     * Redrawing here lets onDraw pick up press changes, since the background color is computed at
     * draw time.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val color = if (ViewStateUtils.isPressed(this.drawableState)
            || isChecked()
        ) {
            pressedColor
        } else {
            normalColor
        }

        val paint = PaintUtils.obtainPaint()
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = Res.getThemeColor(context, color)

        canvas.drawRoundRect(
            0f, 0f, width.toFloat(), height.toFloat(), radius.toFloat(), radius.toFloat(), paint
        )

        // This squares the bottom corners so the background can meet the popup below. For example,
        // with height 40 and radius 8, it fills y 32 to 40 across the full width over the rounded
        // corners.
        if (isChecked() && !pressRadius) {
            canvas.drawRect(
                0f,
                (height - radius).toFloat(),
                width.toFloat(),
                height.toFloat(),
                paint
            )
        }

        // The background is painted before super.onDraw, so the text is drawn on top of it.
        super.onDraw(canvas)
    }

}
