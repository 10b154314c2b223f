/*
 * Bottom-sheet date wheel for editing the user's birthday, which is saved through the optional
 * profile model on confirm. initView limits the wheel to dates from the last 100 years up to today
 * and preselects the stored birthday. It keeps the current choice in the birthday field as
 * "yyyy-MM-dd" text, and confirm hands that string to updateBirthDay. formatDate and parseDate
 * convert between that text and 1-based year, month and day values.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragBottomEditBirthdayBinding
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * With a null model the wheel still works, but confirming saves nothing.
 */
class EditBirthdayBottomFragment(val model: UserProfleModel? = null) :
    BaseBottomSheetDialogFragment() {

    init {
        isTransparent = true
    }

    private lateinit var binding: FragBottomEditBirthdayBinding
    /**
     * Pending value sent on confirm. It starts as the stored birthday, so confirming without
     * scrolling resends that value, or "" when there is none.
     */
    private var birthday: String = ""
    private val MAX_AGE = 100

    override fun onCreateDialogContentView(): View {
        binding = FragBottomEditBirthdayBinding.inflate(LayoutInflater.from(context), null, false)
        initView()
        return binding.root
    }

    override fun show(helper: PageOpenHelper) {
        helper.disableForceDark = true
        super.show(helper)
    }

    private fun initView() {
        val dateWl: DateWheelLayout = binding.dateWl
        // Keeps the current "" when the model, its user info or the birthday is missing.
        birthday = (model?.userInfo?.value?.birthday ?: birthday)
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, so 1 is added to match the wheel's 1-based months.
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        // With current year Y, the earliest selectable date is 1 January of Y-100.
        val startDate = DateEntity.target(currentYear - MAX_AGE, 1, 1)
        val endDate = DateEntity.target(currentYear, currentMonth, currentDay)
        // Preselect the stored birthday, or today if none can be parsed
        val defaultValue = model?.userInfo?.value?.birthday?.let { parseDate(it) }?.let {
            DateEntity.target(it.first, it.second, it.third)
        } ?: DateEntity.target(currentYear, currentMonth, currentDay)
        dateWl.setRange(startDate, endDate, defaultValue)
        dateWl.setDateMode(DateMode.YEAR_MONTH_DAY)
        dateWl.setDateFormatter(BirthdayFormatter())
        dateWl.setResetWhenLinkage(false)
        dateWl.setOnDateSelectedListener { year, month, day ->
            run {
                // Each wheel change overwrites the pending value, for example (1990, 3, 7) becomes
                // "1990-03-07".
                birthday = formatDate(year, month, day)
            }
        }
        binding.tvCancel.setOnClickListener {
            hide()
        }
        binding.tvGo.setOnClickListener {
            model?.updateBirthDay(birthday)
            hide()
        }
    }

    /**
     * month is 1-based here and is shifted back by 1 for Calendar before formatting.
     */
    fun formatDate(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * Returns null for text that cannot be parsed. Because SimpleDateFormat is lenient by default,
     * an out-of-range value such as "1990-13-01" rolls over to 1991-01-01 instead of failing.
     */
    fun parseDate(dateString: String): Triple<Int, Int, Int>? {
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = dateFormat.parse(dateString)
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            Triple(
                year,
                month,
                day
            )
        } catch (e: Exception) {
            null
        }
    }

}
