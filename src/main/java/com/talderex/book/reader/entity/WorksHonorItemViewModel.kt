/*
 * Builds display text and visibility values for one honor entry from achieve_item and fills its
 * ObservableFields once, at construction. Those stored fields are not recomputed later.
 * isWelcomeMode is the one flag meant to be toggled, and only the eventName and
 * recommendVisibility getters and the click listener read its current value. Text is built with
 * RichText, and times are parsed from ISO 8601 strings.
 */
package com.talderex.book.reader.entity

import android.view.View
import androidx.databinding.ObservableField
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.toVisibility
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.RichText

/**
 * achieve_item defaults to the entry at achieve_index, so that index must lie inside
 * achieve_detail or construction throws IndexOutOfBoundsException.
 */
class WorksHonorItemViewModel(val data: WorksHonorItem, val works_title: String, val works_id: Int, val isActivityHonor: Boolean,
                              public val achieve_item: AchieveDetailItem = data.achieve_detail[data.achieve_index]) {
    val icon = ObservableField<String>().apply {
        set(achieve_item.icon)
    }

    val name = ObservableField<CharSequence>().apply {
        set(achieve_item.name)
    }

    /**
     * Falls back to name when detail_name is null.
     */
    val details_name = ObservableField<CharSequence>().apply {
        set(achieve_item.detail_name ?: achieve_item.name)
    }

    val event_name = ObservableField<CharSequence>().apply {
        set(
            RichText().append(achieve_item.event_name)
        )
    }

    /**
     * The arrow icon is appended only when url is neither null nor empty.
     */
    val event_name_with_arrow = ObservableField<CharSequence>().apply {
        set(
            RichText().append(achieve_item.event_name)
                .appendIconIf(
                    !achieve_item.url.isNullOrEmpty(),
                    IconFontSpan(R.drawable.ic_goto_more_arrow).apply {
                        setDrawOnCenter(true)
                        ratio(0.8F)
                        paddingLeft(5.dp)
                    })
        )
    }

    val onClick = object: View.OnClickListener {
        override fun onClick(v: View?) {
            // In welcome mode clicks do nothing.
            if(isWelcomeMode.get() == true) return
            // Returns without navigating when url is null, and skips the call when the view is
            // null.
            v?.openUrl(achieve_item.url ?: return)
        }

    }

    /**
     * Starts false. Switching it affects only values read later through the getters and onClick,
     * not fields already set.
     */
    val isWelcomeMode = ObservableField<Boolean>().apply {
        set(false)
    }

    /**
     * Welcome mode shows plain event_name for activity honors and welcome_text otherwise; normal
     * mode shows the arrow version. It is a plain getter, re-evaluated on each read.
     */
    val eventName: CharSequence?
        get() = if(isWelcomeMode.get() == true) {
            (if (isActivityHonor) event_name else welcome_text).get()
        } else {
            event_name_with_arrow.get()
        }

    val recommend = ObservableField<CharSequence>().apply {
        set(RichText().appendBoldText(achieve_item.recommend_prefix).append(achieve_item.recommend_text))
    }

    /**
     * A null achieve_time shows a fixed not-yet-obtained label; otherwise the parsed time is
     * formatted with dots.
     */
    val achieve_time = ObservableField<CharSequence>().apply {
        set(if(achieve_item.achieve_time == null) "暂未获得" else "${DateUtils.formatDateWithDot(DateUtils.parseIso8601(achieve_item.achieve_time!!))} 获得")
    }

    /**
     * INVISIBLE hides the background but keeps its layout space.
     */
    val bg_visibility = ObservableField<Int>().apply {
        set(if(achieve_item.achieve_time == null) View.INVISIBLE else View.VISIBLE)
    }

    /**
     * isWelcomeMode is still false when this runs, so the result is VISIBLE exactly when
     * recommend_text is null or empty.
     */
    val achieve_time_visibility = ObservableField<Int>().apply {
        set(if(achieve_item.recommend_text.isNullOrEmpty() && isWelcomeMode.get() != true) View.VISIBLE else View.GONE)
    }

    val recommend_visibility = ObservableField<Int>().apply {
        set(if(achieve_item.recommend_text.isNullOrEmpty()) View.GONE else View.VISIBLE)
    }

    /**
     * In welcome mode for an activity honor the recommendation is hidden; otherwise the stored
     * recommend_visibility applies.
     */
    val recommendVisibility: Int?
        get() = if(isWelcomeMode.get() == true && isActivityHonor) {
            false.toVisibility()
        } else recommend_visibility.get()

    /**
     * The newline splits the text into two lines: the bold title in 《》, then the bold honor name.
     */
    val welcome_text = ObservableField<CharSequence>().apply {
        set(RichText().append("恭喜你的作品")
            .appendBoldText("《$works_title》\n")
            .append("获得 ").appendBoldText(achieve_item.name)
            .append(" 荣誉"))
    }

    // True when the honor was achieved after it was last seen
    val shouldShow = ObservableField<Boolean>().apply {
        set(achieve_item.achieve_time?.let {
            (DateUtils.parseIso8601(achieve_item.last_seen_time) ?: java.util.Date(0)) < (DateUtils.parseIso8601(it) ?: java.util.Date(0))
        } ?: false)
    }
}
