package com.talderex.book.reader.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.CardGiftMessageBinding
import com.talderex.book.reader.entity.GiftPack

/**
 * The giver's message of a gift pack, in a card: the giver's avatar and name, the message and
 * when it was written.
 */
class GiftMessageCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    Card<GiftMessageCard>(context, attrs, defStyle) {

    private val binding = CardGiftMessageBinding.inflate(LayoutInflater.from(context), contentContainer, false)

    init {
        content(binding.root)
    }

    fun giftPack(pack: GiftPack): GiftMessageCard {
        binding.userAvatar.displayUserAvatar(pack.giver)
        binding.giftMessage.giver(pack.giver?.name)
            .message(pack.message)
            .messageDate(pack.create_time)
        return this
    }

    /** A tap on the message calls [listener]. */
    fun clickListener(listener: (View) -> Unit): GiftMessageCard {
        binding.giftMessage.setOnClickListener { listener(it) }
        return this
    }
}
