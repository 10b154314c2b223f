// Stand-in for AndroidPicker WheelPicker's DateWheelLayout (not served by any registry): year,
// month and day wheels (the framework's NumberPicker) kept within a range.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar

class DateWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val yearWheel = NumberPicker(context)
    private val monthWheel = NumberPicker(context)
    private val dayWheel = NumberPicker(context)
    private var start = DateEntity(1900, 1, 1)
    private var end = DateEntity(2100, 12, 31)
    private var formatter: DateFormatter? = null
    private var listener: OnDateSelectedListener? = null
    private var resetWhenLinkage = true

    init {
        orientation = HORIZONTAL
        for (wheel in listOf(yearWheel, monthWheel, dayWheel)) {
            wheel.wrapSelectorWheel = false
            // Fires for every value the framework NumberPicker passes through while scrolling, so
            // the listener can hear intermediate dates, unlike the library's own wheel view, which
            // reports a selection once scrolling settles.
            wheel.setOnValueChangedListener { _, _, _ -> relink(); listener?.onDateSelected(yearWheel.value, monthWheel.value, dayWheel.value) }
            addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setRange(startValue: DateEntity, endValue: DateEntity, defaultValue: DateEntity) {
        start = startValue
        end = endValue
        yearWheel.minValue = start.year
        yearWheel.maxValue = end.year
        yearWheel.value = defaultValue.year
        relink()
        monthWheel.value = defaultValue.month
        relink()
        dayWheel.value = defaultValue.day
    }

    fun setDateMode(@DateMode mode: Int) {
        yearWheel.visibility = if (mode == DateMode.MONTH_DAY) GONE else VISIBLE
        dayWheel.visibility = if (mode == DateMode.YEAR_MONTH) GONE else VISIBLE
    }

    fun setDateFormatter(formatter: DateFormatter) {
        this.formatter = formatter
        yearWheel.setFormatter { formatter.formatYear(it) }
        monthWheel.setFormatter { formatter.formatMonth(it) }
        dayWheel.setFormatter { formatter.formatDay(it) }
    }

    fun setResetWhenLinkage(reset: Boolean) {
        resetWhenLinkage = reset
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        this.listener = listener
    }

    /** Bounds the month wheel by the range's year ends and the day wheel by the month's length. */
    private fun relink() {
        val year = yearWheel.value
        val month = monthWheel.value
        monthWheel.minValue = if (year == start.year) start.month else 1
        monthWheel.maxValue = if (year == end.year) end.month else 12
        if (resetWhenLinkage && month != monthWheel.value) dayWheel.value = 1
        val length = Calendar.getInstance().apply { set(year, monthWheel.value - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayWheel.minValue = if (year == start.year && monthWheel.value == start.month) start.day else 1
        dayWheel.maxValue = if (year == end.year && monthWheel.value == end.month) end.day else length
    }
}
