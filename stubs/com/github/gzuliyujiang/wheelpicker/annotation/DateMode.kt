// Stand-in for AndroidPicker WheelPicker's DateMode (com.github.gzuliyujiang:WheelPicker), which no
// registry serves: which wheels a DateWheelLayout shows.
package com.github.gzuliyujiang.wheelpicker.annotation

annotation class DateMode {
    companion object {
        const val YEAR_MONTH_DAY = 0
        const val YEAR_MONTH = 1
        const val MONTH_DAY = 2
    }
}
