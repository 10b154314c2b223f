/*
 * Shows a bottom sheet where the user picks a speech duration from 5 to 90 minutes and confirms
 * it. When the dialog content is created, the view is inflated, and then the picker is filled and
 * preselected before the listeners are attached. Both steps rely on the binding being set first.
 * The picker's selection is held in nowIndex. OK writes that option's milliseconds into the given
 * schedule, passes the schedule to the callback and closes the sheet.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.FragBottomSpeechScheduleCustomBinding
import com.talderex.book.reader.entity.SpeechSchedule
import com.talderex.book.reader.entity.SpeechScheduleTime
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.fragment.base.ThemedBottomSheetDialogFragment

class SpeechScheduleCustomFragment(private var speechSchedule: SpeechSchedule? = null, private val call: (speechSchedule: SpeechSchedule) -> Unit = {}) : ThemedBottomSheetDialogFragment() {

    // Index 3 is the fourth option: 4 × 5 = 20 minutes, or 1,200,000 ms.
    private val defaultIndex = 3
    // Set by the picker listener and read when OK is pressed, so it must stay within 0..17.
    private var nowIndex = 3
    // Options from 5 to 90 minutes in 5-minute steps, values in milliseconds
    private val speechScheduleTimes: List<SpeechScheduleTime> = (1..18).map { index ->
        SpeechScheduleTime(
            "${index * 5} 分钟",
            index * 5 * 60 * 1000L
        )
    }
    // Labels keep the same order as speechScheduleTimes, so an index from the picker selects the
    // matching time.
    private var scheduleTimeStr = (speechScheduleTimes.indices).map { index -> speechScheduleTimes[index].displayName }

    lateinit var binding: FragBottomSpeechScheduleCustomBinding

    override fun onCreateDialogContentView(): View {

        binding = FragBottomSpeechScheduleCustomBinding.inflate(LayoutInflater.from(context), null, false)

        initView()
        initListener()

        return binding.root
    }

    private fun initView() {
        binding.owSpeechSchedule.apply {
            setData(scheduleTimeStr)
            // Reset to the default first; it stays there when the schedule is null or its time
            // matches no option.
            nowIndex = defaultIndex
            setDefaultPosition(nowIndex)
            for (index in speechScheduleTimes.indices) {
                if (speechSchedule == null) {
                    break
                }
                // Needs an exact millisecond match; for example, a time of 600000 matches index 1
                // (10 minutes).
                if (speechScheduleTimes[index].value == speechSchedule!!.time) {
                    nowIndex = index
                    setDefaultPosition(nowIndex)
                    break
                }
            }
        }
        binding.ivCancel.enlargeTouchArea(5.dp, 5.dp, 5.dp, 5.dp)
    }

    private fun initListener() {
        binding.run {
            owSpeechSchedule.setOnOptionSelectedListener { idx, _ ->
                nowIndex = idx
            }
            ivCancel.setOnClickListener {
                hide()
            }
            tvCancel.setOnClickListener {
                hide()
            }
            // Updates the given schedule in place and passes the same object on; with a null
            // schedule, only hide runs.
            tvOk.setOnClickListener {
                speechSchedule?.let {
                    it.time = speechScheduleTimes[nowIndex].value
                }

                speechSchedule?.let {
                    call.invoke(it)
                }
                hide()
            }
        }
    }
}
