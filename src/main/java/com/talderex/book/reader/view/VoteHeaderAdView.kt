/*
 * Shows a vote header banner that stays hidden until setData is called, then makes itself visible
 * and fills it from a VoteEntity.VoteHeader. The dark-mode check is made only inside setData, so
 * it picks the background colour and title image for the theme current at that moment. The text
 * can carry a trailing clickable link.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.databinding.ViewVoteAdBinding
import com.talderex.book.reader.entity.VoteEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.isCurrentInDarkMode
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.verticalPadding

class VoteHeaderAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: ViewVoteAdBinding

    init {
        binding = ViewVoteAdBinding.inflate(inflator(), this)
        orientation = VERTICAL
        verticalPadding = 10.dp

        // Hidden from the start so an empty header takes no space before data arrives.
        gone()
    }

    fun setData(data: VoteEntity.VoteHeader) {
        visible()

        backgroundColor =
            if (isCurrentInDarkMode) Res.parseColor(data.background_color_dark)
            else Res.parseColor(data.background_color)
        binding.adText.text = RichText().append(data.text)
            .appendLinkIf(!TextUtils.isEmpty(data.link), data.link_text, data.link)
        val url =
            if (isCurrentInDarkMode) data.title_img_dark
            else data.title_img
        ImageLoaderUtils.displayImage(url, binding.adTitle)
        // Without a movement method the link span would show but never respond to taps.
        binding.adText.movementMethod = LinkMovementMethod()
    }
}
