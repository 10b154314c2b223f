/*
 * A vertical block showing a gift's recipient, note, giver and give time, each in a paragraph view
 * set to the serif typeface. The setters return this, so callers can chain them in any order.
 * Recipient, giver and note use ViewUtils helpers keyed on whether the value is empty; the date is
 * always formatted and set. A click listener set on the block is also set on the note view.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewGiftMessageBinding
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ViewUtils
import java.util.Date

open class GiftMessageView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the root, so the four paragraph views are children of this
     * layout.
     */
    val binding: ViewGiftMessageBinding = ViewGiftMessageBinding.inflate(inflator(), this)

    val mGiveTime: ParagraphView by lazy { binding.giveTime }
    val mGiftNote: ParagraphView by lazy { binding.giftNote }
    val mGiver: ParagraphView by lazy { binding.giver }
    val mRecipient: ParagraphView by lazy { binding.recipient }

    init {
        orientation = VERTICAL
        mRecipient.typeface = Font.Typeface_SERIF
        mGiver.typeface = Font.Typeface_SERIF
        mGiftNote.typeface = Font.Typeface_SERIF
        mGiveTime.typeface = Font.Typeface_SERIF
    }

    fun giver(giver: CharSequence?): GiftMessageView {
        ViewUtils.showTextIfNotEmpty(mGiver, giver)
        return this
    }

    fun recipient(recipient: CharSequence?): GiftMessageView {
        // The emptiness check uses the raw recipient, while the text shown is that value formatted
        // into the text_recipient string resource.
        ViewUtils.showTextIf(StringUtils.isNotEmpty(recipient), mRecipient, RichText.format(R.string.text_recipient, recipient))
        return this
    }

    fun message(message: CharSequence?): GiftMessageView {
        ViewUtils.showTextIfNotEmpty(mGiftNote, message)
        return this
    }

    fun messageDate(messageDate: Date?): GiftMessageView {
        // The date text is set on every call, with no emptiness check like the other fields.
        mGiveTime.setParagraphText(DateUtils.formatDateWithUnit(messageDate))
        return this
    }

    fun getMessage(): CharSequence? {
        return mGiftNote.text
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        super.setOnClickListener(onClickListener)
        // The note view gets the same listener, so taps on it call the listener set on this view.
        mGiftNote.setOnClickListener(onClickListener)
    }

    companion object {
        private const val TAG = "GiftMessageView"
    }
}
