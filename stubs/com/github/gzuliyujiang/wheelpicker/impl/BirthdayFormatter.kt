// Stand-in for AndroidPicker WheelPicker's BirthdayFormatter (not served by any registry): labels
// the wheels' numbers as year, month and day.
package com.github.gzuliyujiang.wheelpicker.impl

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter

class BirthdayFormatter : DateFormatter {
    override fun formatYear(year: Int) = "${year}年"
    override fun formatMonth(month: Int) = "${month}月"
    override fun formatDay(day: Int) = "${day}日"
}
