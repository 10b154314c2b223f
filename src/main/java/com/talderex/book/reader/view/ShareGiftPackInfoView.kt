/*
 * Shows a closed gift box with the gifted work's cover, laid out horizontally beside a title and a
 * message. Every constructor inflates the same binding into this view. The lazy fields read the
 * binding's children only on first use. setGiftPack and setGift fill the same three parts from
 * different sources and return the view for chaining.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewShareGiftPackInfoBinding
import com.talderex.book.reader.entity.Gift
import com.talderex.book.reader.entity.GiftPack
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewUtils

open class ShareGiftPackInfoView : LinearLayout {
    val binding: ViewShareGiftPackInfoBinding
    val mGiftBox: BoxedWorksView by lazy { binding.giftBox }
    val mTitle: TextView by lazy { binding.title }
    val mMessage: TextView by lazy { binding.message }

    constructor(context: Context?) : super(context) {
        binding = ViewShareGiftPackInfoBinding.inflate(inflator(), this)
        orientation = HORIZONTAL
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewShareGiftPackInfoBinding.inflate(inflator(), this)
        orientation = HORIZONTAL
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewShareGiftPackInfoBinding.inflate(inflator(), this)
        orientation = HORIZONTAL
    }

    /**
     * A null pack leaves the view unchanged. Otherwise the title is the work's quoted title and
     * the message is the pack's own message.
     */
    fun setGiftPack(giftPack: GiftPack?): ShareGiftPackInfoView {
        if (giftPack != null) {
            mGiftBox.coverUrl(giftPack.works.coverUrl)
            // Drawn unopened on every call, so a reused view never keeps an opened box.
            mGiftBox.isOpened(false)

            ViewUtils.showTextIfNotEmpty(mTitle, giftPack.works.titleWithQuote())
            ViewUtils.showTextIfNotEmpty(mMessage, giftPack.message)
        }
        return this
    }

    /**
     * Works like setGiftPack but for a single gift. The title is formatted from a string resource
     * that takes the giver's name and the work's title as its two arguments. A null gift leaves
     * the view unchanged.
     */
    fun setGift(gift: Gift?): ShareGiftPackInfoView {
        if (gift != null) {
            mGiftBox.coverUrl(gift.works.coverUrl)
            mGiftBox.isOpened(false)

            ViewUtils.showTextIfNotEmpty(mTitle,
                    Res.getString(R.string.title_for_shared_gift_simple, gift.giver.name, gift.works.title))
            ViewUtils.showTextIfNotEmpty(mMessage, gift.message)
        }
        return this
    }
}
