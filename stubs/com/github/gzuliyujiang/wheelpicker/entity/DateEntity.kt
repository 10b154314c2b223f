// Stand-in for AndroidPicker WheelPicker's DateEntity (not served by any registry): a date of a
// DateWheelLayout, month 1 to 12.
package com.github.gzuliyujiang.wheelpicker.entity

data class DateEntity(val year: Int, val month: Int, val day: Int) {
    companion object {
        @JvmStatic
        fun target(year: Int, month: Int, day: Int) = DateEntity(year, month, day)
    }
}
