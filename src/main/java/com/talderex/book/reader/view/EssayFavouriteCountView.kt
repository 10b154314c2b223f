/*
 * Shows a like count beside a heart icon on a rounded white label, and hides the label for counts
 * of zero or less. The constructor sets the background and padding and inflates the child layout
 * into this view. onFinishInflate then looks up the two text views and draws the icon, so
 * bindLikeCount can only change the text after that lookup has run.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils

import org.jetbrains.anko.backgroundDrawable

class EssayFavouriteCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Both views stay null until onFinishInflate finds them; before then the safe calls leave the
     * text and icon unset.
     */
    private var likeCountView: TextView?=null
    private var likeIconView: TextView?=null

    init {

        backgroundDrawable = Res.getDrawable(R.drawable.bg_round_corner_label_white)
        ViewUtils.setHorizontalPaddingResId(this, R.dimen.general_subview_horizontal_padding_small)
        ViewUtils.setVerticalPadding(this, Utils.dp2pixel(1f))
        inflate(context, R.layout.view_essay_round_like, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        likeIconView = findViewById(R.id.like_icon)
        likeCountView = findViewById(R.id.like_num)

        // The trailing zero-width space adds no visible width after the icon span.
        likeIconView?.text=RichText().appendIcon(
            IconFontSpan(R.drawable.v_heart_solid).ratio(1.2f).verticalOffsetRatio(-0.1f)
        ).append('\u200b')
    }

    fun bindLikeCount(count: Int){
        likeCountView?.text = count.toString()
        // For example, 0 or -3 passes true to goneIf, while 5 sets "5" and passes false.
        goneIf(count<=0)
    }
}
