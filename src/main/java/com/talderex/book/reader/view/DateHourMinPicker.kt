/*
 * A FrameLayout that lets the user pick a day (today plus the next 29 days), an hour, a minute in
 * 5-minute steps and, in 12-hour mode, AM or PM. getHourFormatData reads the hour letter from the
 * locale's best pattern, and updateHourControl then sets the hour spinner's range from it. mIsAm
 * holds the half-day state. The hour, minute and AM/PM listeners flip it when a value crosses the
 * 11/12 boundary, and updateAmPmControl copies it into the AM/PM spinner. Hours go in and out as
 * 0–23 through hour, setHour and setDate, and minutes go in and out as plain minutes.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.talderex.book.reader.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * 使用[NumberPicker]
 * 但NumberPicker的setDisplayedValues需要一次性设定[0,size)的字符串数组
 * 对于无限的DatePick不适用
 */
class DateHourMinPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The number picker for choosing month day.
     */
    val mMonthDaySpinner: NumberPicker

    /**
     * The number picker for choosing hour of day.
     */
    val mHourSpinner: NumberPicker

    /**
     * The number picker for choosing minute of hour.
     */
    val mMinuteSpinner: NumberPicker

    /**
     * Two-entry spinner whose index follows mIsAm; it is hidden in 24-hour mode.
     */
    val mAmPmSpinner: NumberPicker
    /**
     * May be null when the layout has no divider view, so every use of it checks for null first.
     */
    val mDivider: TextView?


    /**
     * Whether in the AM.
     */
    private var mIsAm = false

    /**
     * Array of 2 strings representing AM and PM.
     */
    private val mAmPmStrings: Array<String>

    /**
     * A Calendar for manipulating the current date.
     */
    private val mTempCalendar: Calendar

    /**
     * Hour pattern letter taken from the locale's best time pattern
     */
    private var mHourFormat = ' '

    /**
     * Whether hour should be displayed in 2 digits
     */
    private var mHourWithTwoDigit = false

    /**
     * Current locale
     */
    private val mLocale: Locale
    /**
     * Enabled flag kept by this view itself; isEnabled returns it instead of the View's own state.
     */
    private var mIsEnabled = DEFAULT_ENABLED_STATE


    /**
     * Rebuilds a 0–23 hour from the spinner and mIsAm. In 12-hour mode, 12 AM gives 12 % 12 = 0
     * (midnight), 12 PM gives 0 + 12 = 12, and 3 PM gives 15.
     */
    val hour: Int
        get() {
            val currentHour = mHourSpinner.value
            return if (is24Hour) {
                currentHour
            } else {
                if (mIsAm) {
                    currentHour % HOURS_IN_HALF_DAY
                } else {
                    currentHour % HOURS_IN_HALF_DAY + HOURS_IN_HALF_DAY
                }
            }
        }

    /**
     * 核心数据 设置小时 用于日期合成
     */
    fun setHour(hour: Int) {
        // Goes through setCurrentHour, which turns 0–23 into the spinner value and sets mIsAm.
        setCurrentHour(hour, true)
    }

    /**
     * 核心数据 获取分钟 用于日期合成
     */
    var minute: Int
        get() = mMinuteSpinner.value * 5
        set(minute) {
            // Integer division rounds down to the 5-minute grid: 37 becomes index 7, which reads
            // back as 35.
            mMinuteSpinner.value = minute / 5
        }

    /**
     * Backing field that the hour getter reads, so changing it changes how the spinner value is
     * read.
     */
    private var _is24Hour = false
    var is24Hour: Boolean
        get() = _is24Hour
        set(value) {
            if (_is24Hour == value)
                return
            // The hour must be read before _is24Hour changes, because the getter reads the spinner
            // differently in each mode.
            val currentHour = hour
            _is24Hour = value
            // Order matters: the pattern letter must be set before the range is set, and the range
            // must be set before the hour is written back. Example: 3 PM in 12-hour mode is
            // captured as 15 and then written to the new 0–23 spinner as 15.
            getHourFormatData()
            updateHourControl()
            setCurrentHour(currentHour, false)
            updateAmPmControl()
        }

    /**
     * Read only by the init block, where it still has this default value. Assigning it later does
     * not move the AM/PM spinner.
     */
    var isAmPmAtStart: Boolean = true

    /**
     * Provides the month day picker values: today followed by the next days.
     */
    private class MonthDayFormatter(private val mLocale: Locale) : NumberPicker.Formatter {

        private val DAY_FORMAT_PATTERN = "MMM d"

        /**
         * The day spinner's max value (29) must stay below this count, or format would index past
         * the end of the list.
         */
        private val maxDays: Int = 30
        private var simpleDateFormat: SimpleDateFormat = SimpleDateFormat(DAY_FORMAT_PATTERN, mLocale)
        /**
         * Declared after simpleDateFormat and maxDays because property initializers run in order
         * and generateValues uses both.
         */
        private val stringList: List<String> = generateValues()
        override fun format(value: Int): String {
            return stringList.get(value)
        }

        private fun generateValues(): List<String> {
            val list = ArrayList<String>()
            list.add(todayText)

            val dateTime = Calendar.getInstance()
            // Each pass moves the same Calendar forward by one day, so entries 1 to 29 are
            // consecutive dates.
            for (i in 1 until maxDays) {//默认至多1个月
                dateTime.add(Calendar.DAY_OF_MONTH, 1)
                list.add(getFormattedValue(dateTime.time))
            }
            return list
        }

        private val todayText: String
            private get() = "今天"

        protected fun getFormattedValue(value: Any): String {
            return simpleDateFormat.format(value)
        }
    }

    init {
        // Inflates into this view. This must happen before the findViewById calls below.
        LayoutInflater.from(context).inflate(
                R.layout.view_date_hour_min_picker_material,  /* time picker layout */this,  /* attach */
                true
        )
        mLocale = context.resources.configuration.locale

        mMonthDaySpinner = findViewById(R.id.month_day)
        with(mMonthDaySpinner) {
            setMinValue(0)
            setMaxValue(29)
            // Wrapping lets the day spinner roll from the last day back to today.
            setWrapSelectorWheel(true)
            value = 0
            // Hide the picker's first child view
            getChildAt(0)?.visibility = View.INVISIBLE
            setFormatter(MonthDayFormatter(mLocale))
        }

        // Flips AM/PM when the user crosses the 11/noon boundary in either direction. With 'K'
        // (0–11) the boundary is 11↔0, otherwise 11↔12. Example: with 'h', going from 11 AM to 12
        // makes it PM.
        val onChangedListener = NumberPicker.OnValueChangeListener { spinner, oldVal, newVal ->
            if (!is24Hour) { // Automatically toggle AM/PM
                val noonValue = if (mHourFormat == 'K') 0 else HOURS_IN_HALF_DAY
                if ((oldVal == HOURS_IN_HALF_DAY - 1 && newVal == noonValue)
                        || (oldVal == noonValue && newVal == HOURS_IN_HALF_DAY - 1)) {
                    mIsAm = !mIsAm
                    updateAmPmControl()
                }
            }
        }
        mHourSpinner = findViewById<View>(R.id.hour) as NumberPicker
        mHourSpinner.setOnValueChangedListener(onChangedListener)

        mDivider = findViewById<View>(R.id.divider) as TextView?
        if (mDivider != null) {
            setDividerText()
        }
        val minuteSpinner = findViewById<View>(R.id.minute) as NumberPicker
        mMinuteSpinner = minuteSpinner

        // Labels are "00", "05" … "55", so index i shows i*5 minutes.
        val minuteDisplayedValues = Array<String?>(12, { i -> String.format("%02d", i * 5) })

        minuteSpinner.run {
            setMinValue(0)
            setMaxValue(11)
            setDisplayedValues(minuteDisplayedValues)
            setWrapSelectorWheel(true)
            setOnLongPressUpdateInterval(300)
            // A minute wrap carries into the hour: 55→00 adds an hour, and 00→55 takes one away.
            // The hour spinner also wraps at its own limits.
            setOnValueChangedListener { spinner, oldVal, newValue ->
                val minutesMin = getMinValue()
                val minutesMax = getMaxValue()
                if (oldVal == minutesMax && newValue == minutesMin) {
                    // Keep minute <60 by incrementing hour.
                    var newHour = mHourSpinner.value + 1
                    if (newHour > mHourSpinner.maxValue) newHour = mHourSpinner.minValue
                    // toggle AM/PM if user has rolled over 11->12 or 12->11
                    if (!is24Hour && oldVal == 11 && newHour == (if (mHourFormat == 'K') 0 else HOURS_IN_HALF_DAY)) {
                        mIsAm = !mIsAm
                        updateAmPmControl()
                    }
                    // NumberPicker.setValue does not call the change listener, so the hour
                    // listener's AM/PM logic does not run here. That is why the flip is done just
                    // above.
                    mHourSpinner.value = newHour
                } else if (oldVal == minutesMin && newValue == minutesMax) {
                    // Keep minute >0 by decrementing hour.
                    var newHour = mHourSpinner.value - 1
                    if (newHour < mHourSpinner.minValue) newHour = mHourSpinner.maxValue
                    // toggle AM/PM if user has rolled over 12->11 or 11->12
                    if (!is24Hour && newHour == HOURS_IN_HALF_DAY - 1) {
                        mIsAm = !mIsAm
                        updateAmPmControl()
                    }
                    mHourSpinner.value = newHour
                }
            }
        }

        // am/pm

        mAmPmStrings = getAmPmStrings(context)
        val amPmSpinner: NumberPicker = findViewById<View>(R.id.amPm) as NumberPicker
        mAmPmSpinner = amPmSpinner
        amPmSpinner.setMinValue(0)
        amPmSpinner.setMaxValue(1)
        amPmSpinner.setDisplayedValues(mAmPmStrings)

        // The spinner has only two values, so any change means the other half-day.
        // updateAmPmControl then sets the spinner to match mIsAm.
        amPmSpinner.setOnValueChangedListener { picker, oldVal, newVal ->
            picker.requestFocus()
            mIsAm = !mIsAm

            updateAmPmControl()
        }

        // Update UI based on user preference
        if (isAmPmAtStart) {
            // Moves the AM/PM spinner to the front of the row and swaps its start and end margins,
            // so the spacing faces the other spinners.
            val pickerContainer = findViewById<ViewGroup>(R.id.timePickerLayout)
            // Removes the amPmSpinner from the view
            pickerContainer.removeView(amPmSpinner)
            // Adds amPmSpinner at the beginning of the view
            pickerContainer.addView(amPmSpinner, 0)
            // Swap the start and end margins of the AM/PM spinner.
            val layoutParams: ViewGroup.LayoutParams = mAmPmSpinner.layoutParams
            with(layoutParams as ViewGroup.MarginLayoutParams) {
                val startMarginPx = layoutParams.marginStart
                val endMarginPx = layoutParams.marginEnd
                if (startMarginPx != endMarginPx) {
                    layoutParams.setMarginStart(endMarginPx)
                    layoutParams.setMarginEnd(startMarginPx)
                }
            }
        }
        // Same order as in the is24Hour setter: pattern letter, then hour range, then AM/PM state.
        getHourFormatData()
        updateHourControl()
        // update AM/PM control
        updateAmPmControl()
        mTempCalendar = Calendar.getInstance(mLocale)
        // Starts at the current time. The minute is rounded down, so 14:37 shows 35.
        setHour(mTempCalendar[Calendar.HOUR_OF_DAY])
        minute = mTempCalendar[Calendar.MINUTE]

        // Propagate a disabled state to the child pickers.
        if (!super.isEnabled()) {
            isEnabled = false
        }
    }


    private fun setCurrentHour(currentHour: Int, notifyTimeChanged: Boolean) {
        var currentHour = currentHour
        // Returns early when the hour is already shown, so mIsAm and the spinner are left
        // unchanged.
        if (currentHour == hour) {
            return
        }
        if (!is24Hour) {
            // Convert [0-23] to [1-12].
            if (currentHour >= HOURS_IN_HALF_DAY) {
                mIsAm = false
                if (currentHour > HOURS_IN_HALF_DAY) {
                    currentHour -= HOURS_IN_HALF_DAY
                }
            } else {
                mIsAm = true
                // Convert 0 -> 12.
                if (currentHour == 0) {
                    currentHour = HOURS_IN_HALF_DAY
                }
            }
            updateAmPmControl()
        }
        mHourSpinner.value = currentHour
    }

    private fun setCurrentMinute(minute: Int, notifyTimeChanged: Boolean) {
        if (this.minute == minute) {
            return
        }
        // Rounds down to the 5-minute grid, the same as the minute setter.
        mMinuteSpinner.value = minute / 5
    }

    /**
     * Takes a 0–23 hour and a minute in 0–59.
     */
    fun setDate(hour: Int, minute: Int) {
        setCurrentHour(hour, false)
        setCurrentMinute(minute, false)
    }

    /**
     * Passes the state to the minute, hour and AM/PM spinners and the divider, and stores it for
     * isEnabled.
     */
    override fun setEnabled(enabled: Boolean) {
        mMinuteSpinner.setEnabled(enabled)
        if (mDivider != null) {
            mDivider.setEnabled(enabled)
        }
        mHourSpinner.setEnabled(enabled)
        mAmPmSpinner.setEnabled(enabled)
        mIsEnabled = enabled
    }

    override fun isEnabled(): Boolean {
        return mIsEnabled
    }


    /**
     * Lines the whole picker's baseline up with the hour spinner's.
     */
    override fun getBaseline(): Int {
        return mHourSpinner.baseline
    }

    /**
     * Set the state of the spinners appropriate to the current hour.
     */
    private fun updateAmPmControl() {
        if (is24Hour) {
            mAmPmSpinner.visibility = View.GONE
        } else {
            // Calendar.AM is 0 and Calendar.PM is 1, which match the indices of mAmPmStrings.
            val index = if (mIsAm) Calendar.AM else Calendar.PM
            mAmPmSpinner.value = index
            mAmPmSpinner.visibility = View.VISIBLE
        }
    }

    /**
     * Ranges by letter: 'k' is 1–24, any other letter in 24-hour mode is 0–23, 'K' is 0–11, and
     * any other letter in 12-hour mode is 1–12.
     */
    private fun updateHourControl() {
        if (is24Hour) { // 24 hour time format
            if (mHourFormat == 'k') {
                mHourSpinner.setMinValue(1)
                mHourSpinner.setMaxValue(24)
            } else {
                mHourSpinner.setMinValue(0)
                mHourSpinner.setMaxValue(23)
            }
        } else {
            if (mHourFormat == 'K') { // 0-11 hour format
                mHourSpinner.setMinValue(0)
                mHourSpinner.setMaxValue(11)
            } else { // 1-12 hour format
                mHourSpinner.setMinValue(1)
                mHourSpinner.setMaxValue(12)
            }
        }
    }

    /**
     * Set the divider text
     */
    private fun setDividerText() {
        mDivider!!.text = ":"
    }

    private fun getHourFormatData() {
        // Scans for the first hour letter in the locale's pattern for the skeleton "Hm" or "hm".
        // For example, "HH:mm" gives 'H' with two digits, and "h:mm a" gives 'h' with one. If no
        // letter is found, mHourFormat keeps its previous value.
        val bestDateTimePattern: String = DateFormat.getBestDateTimePattern(mLocale, if (is24Hour) "Hm" else "hm")
        val lengthPattern = bestDateTimePattern.length
        mHourWithTwoDigit = false
        for (i in 0 until lengthPattern) {
            val c = bestDateTimePattern[i]
            if (c == 'H' || c == 'K' || c == 'h' || c == 'k') {
                mHourFormat = c
                if (i + 1 < lengthPattern && c == bestDateTimePattern[i + 1]) {
                    mHourWithTwoDigit = true
                }
                break
            }
        }
    }

    companion object {
        // state
        /**
         * The default enable state of this widget.
         */
        private val DEFAULT_ENABLED_STATE = true


        /* Modulus for AM/PM. */
        private val HOURS_IN_HALF_DAY = 12


        /**
         * Returns the AM and PM strings
         *
         * @param context The calling context
         * @return The AM/PM strings
         */
        fun getAmPmStrings(context: Context): Array<String> {
            // Index 0 is the AM label and index 1 is the PM label, matching the AM/PM spinner's
            // 0–1 range.
            return arrayOf(
                    "上午",
                    "下午"
            )

        }
    }
}
