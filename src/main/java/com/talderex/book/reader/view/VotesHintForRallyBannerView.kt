/*
 * Shows a fixed hint that listening time during the rally does not count toward votes, followed by
 * a link to the user's reader-judge page. The whole text is built once in init. The link phrase
 * gets two spans, a colour and a click handler, and the movement method set on the TextView
 * delivers touches to that click span.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewVotesHintForRallyBannerBinding
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.span.LinkTouchMovementMethod
import com.talderex.book.reader.span.TouchableSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

class VotesHintForRallyBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    val binding = ViewVotesHintForRallyBannerBinding.inflate(inflator(), this, true)

    init {
        // Without this the TouchableSpan below is drawn but never receives clicks.
        binding.text.movementMethod = LinkTouchMovementMethod
        binding.text.text = RichText()
            .append("拉力赛期间产生的听书时长不作为获票依据，点击进入 ")
            .appendWithSpans(
                "我的读者评委主页", arrayOf(
                    ForegroundColorSpan(Res.getColor(R.color.blue_n)),
                    object : TouchableSpan() {
                        override fun onClick(widget: View) {
                            // The page opener is resolved from the tapped view.
                            PageOpenHelper.from(widget).open("https://books.example/rally/judge")
                        }
                    }
                )
            )
            .append(" 查看详情")
    }
}
