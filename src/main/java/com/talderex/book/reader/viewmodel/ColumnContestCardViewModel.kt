/*
 * Turns a contest into display values for a card: link, title, icon, parsed colors, an arrow glyph
 * and the shortlist text. Each missing color falls back to a fixed hex string before parsing. A
 * click opens the link through PageOpenHelper.
 */
package com.talderex.book.reader.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

data class ColumnContestCardViewModel(
    val contest: WorksV2.Contest
) : ViewModel() {
    val uri = contest.uri ?: ""
    val title: CharSequence = contest.title ?: ""
    val icon = contest.icon ?: ""

    val color = Res.parseColor(contest.color ?: "#6073f3")
    val textColor = Res.parseColor(contest.text_color ?: "#FFFFFF")

    val contentColor = Res.parseColor(contest.content_color ?: "#FFF3E0")
    val contentTextColor = Res.parseColor(contest.content_text_color ?: "#333333")

    val arrow: CharSequence = RichText().appendRightArrow()

    var selected = ObservableField<CharSequence>("").apply {
        set(contest.shortlist ?: "")
    }

    /**
     * Reads as shown only when the shortlist text is non-empty and awards is null or empty. If
     * awards has entries, it is hidden. The value is worked out once here. Later changes to
     * selected only notify listeners.
     */
    var selectedVisibility = ObservableInt(selected).apply {
        set(if (TextUtils.isEmpty(selected.get()) || !contest.awards.isNullOrEmpty()) View.GONE else View.VISIBLE)
    }

    fun onClick(view: View) {
        PageOpenHelper.from(view).open(uri)
    }
}
