/*
 * Shows a small label with an icon glyph and a number, either a star with a rating or a flower
 * with a donation count. Each bind method hides the whole view when there is nothing to show, and
 * otherwise sets the icon and the text. The rating text is also kept in a field, so a rating bound
 * before onFinishInflate is applied once the child views are found.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText

class IconTextRoundCornerLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    init {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.view_icon_text_round_corner_label, this)
    }

    private var ratingStar: TextView? = null
    private var ratingText: TextView? = null

    private var ratingContent: CharSequence? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        ratingStar = findViewById(R.id.rating_star)
        ratingText = findViewById(R.id.rating_text)

        ratingText?.text = ratingContent ?: ""
    }

    fun bindRating(rating: CharSequence?, ratingCount: Int) {
        // Ratings with fewer than ten votes are hidden whatever the score.
        if (ratingCount < 10) {
            gone()
        } else {
            bindRating(rating)
        }
    }

    fun bindRating(rating: CharSequence?) {
        // The rating must parse as a float above zero; a non-numeric string makes toFloat throw.
        if (rating.isNullOrEmpty() || !(rating.toString().toFloat() > 0)) {
            gone()
        } else {

            ratingStar?.text = RichText().appendIcon(IconFontSpan(R.drawable.v_star).ratio(1.2f).verticalOffsetRatio(-0.1f)).append('\u200B')
            // The score is doubled for display, so "4.5" shows as "9.0".
            ratingContent = (rating.toString().toFloat() * 2).toString()
            ratingText?.text = ratingContent ?: ""
            showIf(true)
        }

    }

    fun bindDonationCount(count: Int) {
        // Only zero hides the label; negative counts are shown as they are.
        if (count == 0) {
            gone()
        } else {
            visible()
            ratingStar?.text = RichText().appendIcon(IconFontSpan(R.drawable.v_flower).ratio(1.2f).verticalOffsetRatio(-0.1f)).append('\u200B')
            ratingText?.text = count.toString()
        }
    }

}
