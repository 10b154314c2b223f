// Stand-in for AndroidPicker WheelPicker's OptionWheelLayout (not served by any registry): one
// wheel (the framework's NumberPicker) over a list of options.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener

class OptionWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val wheel = NumberPicker(context)
    private var data: List<*> = emptyList<Any>()
    private var listener: OnOptionSelectedListener? = null

    init {
        wheel.wrapSelectorWheel = false
        // Called for every value scrolled past, not once when the wheel settles as in the library.
        wheel.setOnValueChangedListener { _, _, index -> listener?.onOptionSelected(index, data.getOrNull(index)) }
        addView(wheel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: List<*>) {
        this.data = data
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = maxOf(data.size - 1, 0)
        if (data.isNotEmpty()) wheel.displayedValues = data.map { it.toString() }.toTypedArray()
    }

    fun setDefaultPosition(position: Int) {
        wheel.value = position
    }

    fun setOnOptionSelectedListener(listener: OnOptionSelectedListener) {
        this.listener = listener
    }
}
