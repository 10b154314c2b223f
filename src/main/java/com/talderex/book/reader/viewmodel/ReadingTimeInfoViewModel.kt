/*
 * Builds the three rows of a reading-time panel: today, the seven days before today, and the
 * running total. Each row is a ReadingInfoViewModel holding a title and a detail line as
 * observable rich text for data binding. At construction every row gets a null ReadingTime, so its
 * texts start with no durations. Later, updateInfo on a row rebuilds both texts through the same
 * generateTitleText and generateInfoText helpers the constructor uses.
 */
package com.talderex.book.reader.viewmodel

import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ReadingTime
import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.extension.Color
import com.talderex.book.reader.libs.color
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.libs.color
import com.talderex.book.reader.span.PaddingSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.RichText

class ReadingTimeInfoViewModel : ViewModel() {
    /**
     * Only today's row highlights its duration, and it cannot expand.
     */
    val todayInfo = initInfo(PREFIX_TODAY, highlightTitle = true, expandable = false, historyTime = null)
    /**
     * These positional arguments set highlightTitle to false and expandable to true, and the
     * postfix adds the note that today is excluded.
     */
    val lastWeekInfo = initInfo(PREFIX_WEEK, POSTFIX_WEEK, false, true, null)
    val totalInfo = initInfo(PREFIX_TOTAL, highlightTitle = false, expandable = true, historyTime = null)

    private fun initInfo(
        dayRange: String,
        descriptionPostfix: String? = null,
        highlightTitle: Boolean,
        expandable: Boolean,
        historyTime: ReadingTime?,
    ): ReadingInfoViewModel {
        // A null historyTime makes the duration and both counts null, so the texts carry only
        // labels and separators.
        return ReadingInfoViewModel(expandable, ObservableField(generateTitleText(dayRange, descriptionPostfix, historyTime?.calculateDuration(), highlightTitle)), ObservableField(generateInfoText(historyTime?.normal_duration, historyTime?.text_to_speech_duration)))
    }

    /**
     * The title is the range prefix, then an optional bold duration padded by 10dp on each side,
     * then the optional postfix.
     */
    private fun generateTitleText(dayRange: String?, descriptionPostfix: String?, duration: String?, highlightTitle: Boolean = false): RichText {
        return RichText()
            .append(dayRange)
            .appendWithSpansIf(
                duration != null,
                duration,
                StyleSpan(Typeface.BOLD),
                PaddingSpan(10.dp, 10.dp).apply {
                    // A highlighted title colours the duration's padding span green, and the
                    // others use grayBlack.
                    colorInt = if (highlightTitle) R.color.green_n.color else Color.grayBlack
                }
            )
            .append(
            descriptionPostfix
        )
    }

    /**
     * Kotlin evaluates arguments eagerly, so hourMinute is called even when the duration is null
     * and the condition is false; its parameter therefore takes a nullable Int.
     */
    private fun generateInfoText(normalDuration: Int?, speechDuration: Int?): RichText {
        return RichText()
            .append("读书")
            .appendWithSpansIf(
                normalDuration != null,
                DateUtils.hourMinute(normalDuration),
                PaddingSpan(5.dp, 5.dp)
            )
            .appendSmallPipe()
            .appendWithSpans("听书", PaddingSpan(5.dp, 5.dp))
            .appendWithSpansIf(
                speechDuration != null,
                DateUtils.hourMinute(speechDuration)
            )
    }

    /**
     * The class is inner so that updateInfo can call the enclosing view model's private text
     * builders.
     */
    inner class ReadingInfoViewModel(
        val expandable: Boolean,
        val titleText: ObservableField<CharSequence> = ObservableField(""),
        val detailText: ObservableField<CharSequence> = ObservableField(""),
    ) {
        fun updateInfo(
            prefix: String,
            postfix: String? = null,
            highlight: Boolean = false,
            totalTime: ReadingTime?,
        ) {
            // A null totalTime leaves the previous texts untouched instead of clearing them.
            if (totalTime == null) return
            titleText.set(generateTitleText(prefix, postfix, totalTime.calculateDuration(), highlight))
            detailText.set(generateInfoText(totalTime.normal_duration, totalTime.text_to_speech_duration))
        }
    }

    companion object {
        const val PREFIX_TODAY = "今日"
        const val PREFIX_WEEK = "7 日"
        const val PREFIX_TOTAL = "累计"
        const val POSTFIX_WEEK = "（不含今日）"
    }
}
