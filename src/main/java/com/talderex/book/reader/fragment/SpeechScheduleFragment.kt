/*
 * Shows a bottom sheet for choosing when speech stops: a 15, 30, 60 or 90 minute preset, a custom
 * time, or the end of the chapter. Each choice changes the shared speechSchedule object in place
 * and passes it to call, and tapping an already selected preset sends a time of -1 to clear the
 * timer. The title shows an mm:ss countdown while the time is above zero and at most 90 minutes,
 * and SpeechTimerTickEvent updates it on the main thread. onCreateDialogContentView must inflate
 * binding before initView and initListener run, because both read it.
 */
package com.talderex.book.reader.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragBottomSpeechScheduleBinding
import com.talderex.book.reader.entity.SpeechSchedule
import com.talderex.book.reader.event.SpeechTimerTickEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColor

/**
 * scheduleStartTime only decides which preset looks selected when the sheet opens. speechSchedule
 * is changed in place and the same instance goes to call on every change.
 */
class SpeechScheduleFragment(private val scheduleStartTime: Long = 0L, private val speechSchedule: SpeechSchedule = SpeechSchedule(true, 0L), private val call: (SpeechSchedule) -> Unit = {}) : BaseBottomSheetDialogFragment() {
    var currentSelectViewId = Int.MIN_VALUE
    lateinit var binding: FragBottomSpeechScheduleBinding

    init {
        setTransparent(true)
    }

    override fun onCreateDialogContentView(): View {
        val layoutInflater = LayoutInflater.from(context)
        // binding is lateinit, so reading it here or in onEventMainThread before this assignment
        // throws UninitializedPropertyAccessException.
        binding = FragBottomSpeechScheduleBinding.inflate(layoutInflater, null, false)
        initView()
        initListener()
        return binding.root
    }

    override fun show(helper: PageOpenHelper) {
        helper.setDisableForceDark(true)
        super.show(helper)
    }

    private fun changeTitle(speechScheduleTime: Long) {
        // Count-down title is shown only for times up to 90 minutes
        if (speechScheduleTime > 0L && speechScheduleTime <= 5400000L) {
            binding.llTitleCountDown.visible()
            binding.tvTitleSpeechSchedule.gone()
            // Example: 125000 ms is 125 s, which gives minutes 2 and seconds 5 and the text
            // "02:05". A time of 0 or -1 fails the test above and shows the plain title instead.
            val minutes = speechScheduleTime / 1000 / 60
            val seconds = speechScheduleTime / 1000 % 60
            binding.run {
                tvTitleCountDown.text = String.format("%02d:%02d", minutes, seconds)
            }
        } else {
            binding.llTitleCountDown.gone()
            binding.tvTitleSpeechSchedule.visible()
        }
    }

    private fun initView() {
        // The title uses speechSchedule.time, while the highlighted button below is chosen from
        // scheduleStartTime.
        changeTitle(speechSchedule.time)
        // Clears every button and unchecks the chapter switch, so at most one branch below marks a
        // selection.
        initBtn()
        if (speechSchedule.isByTime) {
            // These isChecked writes happen before initListener attaches the switch listener, so
            // opening the sheet never sends anything through call.
            binding.scChapter.isChecked = false
            // The cases are exact millisecond values: 900000 is 15 minutes, 1800000 is 30, 3600000
            // is 60 and 5400000 is 90.
            when (scheduleStartTime) {
                900000L -> binding.tvSchedule15.apply {
                    isSelected = true
                    textColor = Color.WHITE
                }
                1800000L -> binding.tvSchedule30.apply {
                    isSelected = true
                    textColor = Color.WHITE
                }
                3600000L -> binding.tvSchedule60.apply {
                    isSelected = true
                    textColor = Color.WHITE
                }
                5400000L -> binding.tvSchedule90.apply {
                    isSelected = true
                    textColor = Color.WHITE
                }
                else -> {
                    // Any other start time selects the custom button when the schedule time is
                    // between 0 and 5400000. This includes the default of 0, while -1 selects no
                    // button. The first selection here uses Color.WHITE, whereas a click uses the
                    // theme's inverse text color.
                    if (speechSchedule.time >= 0L && speechSchedule.time <= 5400000L) {
                        binding.tvScheduleCustom.apply {
                            isSelected = true
                            textColor = Color.WHITE
                        }
                    }
                }
            }
        } else {
            binding.scChapter.isChecked = true
        }
        binding.ivCancel.enlargeTouchArea(5.dp, 5.dp, 5.dp, 5.dp)
    }

    // The switch listener passes false so that it does not change the switch from inside its own
    // listener and trigger that listener again.
    private fun initBtn(cleanChapter: Boolean = true) {
        binding.run {
            tvSchedule15.isSelected = false
            tvSchedule30.isSelected = false
            tvSchedule60.isSelected = false
            tvSchedule90.isSelected = false
            tvScheduleCustom.isSelected = false
            tvSchedule15.textColor = getThemedColor(R.attr.text_text)
            tvSchedule30.textColor = getThemedColor(R.attr.text_text)
            tvSchedule60.textColor = getThemedColor(R.attr.text_text)
            tvSchedule90.textColor = getThemedColor(R.attr.text_text)
            tvScheduleCustom.textColor = getThemedColor(R.attr.text_text)
            if (cleanChapter) {
                // If the switch was checked, unchecking it here runs its listener. That listener
                // sends time -1 through call before the click handler that called initBtn sends
                // its own value, so call can run twice for one tap.
                scChapter.isChecked = false
            }
        }
    }

    private fun initListener() {
        binding.run {
            tvSchedule15.setOnClickListener {
                // isByTime is set before initBtn, so the switch listener that initBtn may trigger
                // also leaves isByTime true.
                speechSchedule.isByTime = true
                // A second tap on the selected preset clears the timer rather than keeping the
                // selection.
                if (tvSchedule15.isSelected) {
                    initBtn()
                    speechSchedule.time = -1L
                    call(speechSchedule)
                } else {
                    initBtn()
                    tvSchedule15.apply {
                        isSelected = true
                        textColor = getThemedColor(R.attr.text_text_inverse)
                    }
                    speechSchedule.time = 900000L
                    call(speechSchedule)
                }
                // The title refreshes after every preset change. A time of -1 hides the countdown,
                // and 900000 shows "15:00".
                changeTitle(speechSchedule.time)
            }
            tvSchedule30.setOnClickListener {
                speechSchedule.isByTime = true
                if (tvSchedule30.isSelected) {
                    initBtn()
                    speechSchedule.time = -1L
                    call(speechSchedule)
                } else {
                    initBtn()
                    tvSchedule30.apply {
                        isSelected = true
                        textColor = getThemedColor(R.attr.text_text_inverse)
                    }
                    speechSchedule.time = 1800000L
                    call(speechSchedule)
                }
                changeTitle(speechSchedule.time)
            }
            tvSchedule60.setOnClickListener {
                speechSchedule.isByTime = true
                if (tvSchedule60.isSelected) {
                    initBtn()
                    speechSchedule.time = -1L
                    call(speechSchedule)
                } else {
                    initBtn()
                    tvSchedule60.apply {
                        isSelected = true
                        textColor = getThemedColor(R.attr.text_text_inverse)
                    }
                    speechSchedule.time = 3600000L
                    call(speechSchedule)
                }
                changeTitle(speechSchedule.time)
            }
            tvSchedule90.setOnClickListener {
                speechSchedule.isByTime = true
                if (tvSchedule90.isSelected) {
                    initBtn()
                    speechSchedule.time = -1L
                    call(speechSchedule)
                } else {
                    initBtn()
                    tvSchedule90.apply {
                        isSelected = true
                        textColor = getThemedColor(R.attr.text_text_inverse)
                    }
                    speechSchedule.time = 5400000L
                    call(speechSchedule)
                }
                changeTitle(speechSchedule.time)
            }
            tvScheduleCustom.setOnClickListener {
                speechSchedule.isByTime = true
                if (tvScheduleCustom.isSelected) {
                    initBtn()
                    speechSchedule.time = -1L
                    call(speechSchedule)
                    changeTitle(speechSchedule.time)
                } else {
                    initBtn()
                    tvScheduleCustom.apply {
                        isSelected = true
                        textColor = getThemedColor(R.attr.text_text_inverse)
                    }
                    // The custom sheet gets the same schedule and callback and reports the chosen
                    // time itself. Here neither call nor changeTitle runs before this sheet hides.
                    SpeechScheduleCustomFragment(speechSchedule, call).show(this@SpeechScheduleFragment)
                    hide()
                }
            }
            scChapter.setOnCheckedChangeListener { _, isChecked ->
                initBtn(false)
                // A checked switch means stopping by chapter, so isByTime is its negation. The
                // time resets to -1 in both directions.
                speechSchedule.isByTime = isChecked.not()
                speechSchedule.time = -1L
                call(speechSchedule)
                changeTitle(speechSchedule.time)
            }
            ivCancel.setOnClickListener {
                hide()
            }
        }
    }

    // Each tick replaces the title text with the remaining time.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SpeechTimerTickEvent) {
        // At one second or less the plain title comes back. Otherwise only the text changes, for
        // example 61000 ms gives "01:01", and visibility stays as changeTitle or this method last
        // set it.
        if (event.millisUntilFinished <= 1000L) {
            binding.llTitleCountDown.gone()
            binding.tvTitleSpeechSchedule.visible()
        } else {
            val minutes = event.millisUntilFinished / 1000 / 60
            val seconds = event.millisUntilFinished / 1000 % 60
            binding.run {
                tvTitleCountDown.text = String.format("%02d:%02d", minutes, seconds)
            }
        }
    }
}
