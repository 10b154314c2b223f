/*
 * Backs an award card on a works profile. Every display value comes from one PrizedWritingAward at
 * construction, with fixed fallback colors where the award leaves a color null. A click opens the
 * award's uri.
 */
package com.talderex.book.reader.viewmodel.profile

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

data class ColumnWritingPrizedCardViewModel(
    val prizedWritingAward: WorksV2.PrizedWritingAward,
) : ViewModel() {
    val uri = prizedWritingAward.uri.orEmpty()
    val title: CharSequence = prizedWritingAward.title.orEmpty()
    val icon: String = prizedWritingAward.icon.orEmpty()
    /**
     * Each fallback applies only to null, so a non-null color string always goes to Res.parseColor
     * as given.
     */
    val color = Res.parseColor(prizedWritingAward.color ?: "#6073f3")
    val textColor = Res.parseColor(prizedWritingAward.text_color ?: "#FFFFFF")
    val contentColor = Res.parseColor(prizedWritingAward.content_color ?: "#FFF3E0")
    val contentTextColor = Res.parseColor(prizedWritingAward.content_text_color ?: "#333333")
    val arrow: CharSequence = RichText().appendRightArrow()
    val showContent = ObservableField<Int>().apply {
        // The content row is hidden only when both content and its prefix are null or empty.
        if (prizedWritingAward.content.isNullOrEmpty() && prizedWritingAward.content_prefix.isNullOrEmpty()) {
            set(View.GONE)
        } else {
            set(View.VISIBLE)
        }
    }
    /**
     * The prefix is bold and followed directly by the content, with null parts replaced by empty
     * strings.
     */
    var content = ObservableField<CharSequence>("").apply {
        set(
            RichText().appendWithSpans(prizedWritingAward.content_prefix.orEmpty(), *arrayOf(StyleSpan(Typeface.BOLD)))
                .append(prizedWritingAward.content.orEmpty())
        )
    }

    fun onClick(view: View) {
        PageOpenHelper.from(view).open(uri)
    }
}
