/*
 * Builds a bottom panel of picker items, one per preset in TimeArray, and keeps one of them marked
 * as picked. Tapping an item passes its time to onClick and then refreshes the marks. The refresh
 * reads the speech service's auto-finish value off the main thread and updates the items on the UI
 * thread. show runs the same refresh before sliding the panel in, so the mark follows the
 * service's setting rather than the last tap.
 */
package com.talderex.book.reader.view.reader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.forEach
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.PanelReaderSpeechTimerBinding
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.speech.SpeechManager
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.ReaderPickerItemView

class ReaderSpeechTimerPanel @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attr, defStyle), ReaderPanel {
    data class Timer(val text: String, val time: Int)

    private val binding = PanelReaderSpeechTimerBinding.inflate(inflator(), this, true)
    var currentTimer: Timer? = null

    /**
     * Receives the tapped preset's time, either a minute count or -1 for the first entry. The
     * default does nothing.
     */
    var onClick: (Int) -> Unit = {}

    init {
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.close.enlargeTouchArea(10.dp, 10.dp, 10.dp, 10.dp)
        for (timer in TimeArray) {
            val v = ReaderPickerItemView(context)
            v.text = timer.text
            v.timer = timer
            v.setOnClickListener {
                onClick(timer.time)
                // Runs after onClick, so the refresh reads the service value once the callback has
                // returned.
                initPicked()
                dismiss()
            }
            binding.contentContainer.addView(v)
        }
        initPicked()
        clipToPadding = false
        clipChildren = false
    }

    // Marks the item matching the speech service's auto-finish setting, falling back to the first one.
    private fun initPicked() {
        doAsync {
            val timeSet = try {
                SpeechManager.binder?.autoFinish
            } catch (e: Exception) {
                Logger.ec(e)
                null
            }
            uiThread {
                // A null binder or a failed read leaves timeSet null, which matches no entry and
                // falls back to TimeArray[0]. An auto-finish of 30 picks the 30 entry, while 20
                // also falls back.
                currentTimer = TimeArray.firstOrNull { it.time.toLong() == timeSet } ?: TimeArray[0]
                binding.contentContainer.forEach { view ->
                    if (view is ReaderPickerItemView) {
                        view.picked = view.timer == currentTimer
                    }
                }
            }
        }
    }

    fun show() {
        initPicked()
        ViewUtils.visibleWithAnim(R.anim.push_bottom_in, this)
    }

    fun dismiss() {
        ViewUtils.goneWithAnim(R.anim.push_bottom_out, this)
    }

    companion object {
        /**
         * The first entry carries -1 and is the fallback that initPicked uses.
         */
        val TimeArray = listOf(
            Timer("关闭定时", -1),
            Timer("15 分钟", 15),
            Timer("30 分钟", 30),
            Timer("45 分钟", 45),
            Timer("60 分钟", 60)
        )
    }
}
