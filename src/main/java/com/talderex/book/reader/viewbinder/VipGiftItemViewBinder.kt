/*
 * Hands each VipGift entity straight to the gift-history layout, whose binding expressions read
 * the fields it shows; the binder itself derives nothing.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.VipGiftHistoryItemViewBinding
import com.talderex.book.reader.entity.VipGift
import com.drakeet.multitype.ItemViewBinder

/**
 * One VIP gift of the gift history, as its layout binds it.
 */
class VipGiftItemViewBinder : ItemViewBinder<VipGift, VipGiftItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(VipGiftHistoryItemViewBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: VipGift) {
        // Setting the whole entity as the binding variable and then flushing makes a reused row
        // show this gift's values at once instead of the last gift's.
        holder.binding.history = item
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: VipGiftHistoryItemViewBinding) : RecyclerView.ViewHolder(binding.root)
}
