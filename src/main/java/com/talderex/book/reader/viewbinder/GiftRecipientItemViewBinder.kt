/*
 * Binds Gift items as recipient rows. The whole entity is handed to a data-binding layout, and its
 * binding expressions do the field mapping.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewGiftRecipientItemBinding
import com.talderex.book.reader.entity.Gift
import com.drakeet.multitype.ItemViewBinder

class GiftRecipientItemViewBinder :
    ItemViewBinder<Gift, GiftRecipientItemViewBinder.GiftRecipientItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GiftRecipientItemViewHolder {
        val binding = ViewGiftRecipientItemBinding.inflate(inflater, parent, false)
        return GiftRecipientItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GiftRecipientItemViewHolder, item: Gift) {
        holder.bindGift(item)
    }

    /**
     * Each holder owns its own binding, and binding is inflated with attachToParent false so the
     * RecyclerView can attach the root itself.
     */
    inner class GiftRecipientItemViewHolder(private val giftBinding: ViewGiftRecipientItemBinding) :
        RecyclerView.ViewHolder(giftBinding.root) {
        /**
         * Setting gift and then executing pending bindings applies it at once, so a recycled row
         * does not show the old gift for a frame.
         */
        fun bindGift(t: Gift) {
            giftBinding.gift = t
            giftBinding.executePendingBindings()
        }

    }
}
