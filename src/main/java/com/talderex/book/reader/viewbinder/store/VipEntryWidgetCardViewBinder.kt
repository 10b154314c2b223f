/*
 * Shows a VIP entry card in a MultiType list; the layout is inflated as is, and binding an item
 * only sets the card's top padding from its hasPaddingTop flag.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardVipEntryWidgetBinding
import com.talderex.book.reader.entity.store.VipEntryWidgetCardEntity
import com.talderex.book.reader.libs.dipF
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.setTopPadding

class VipEntryWidgetCardViewBinder : ItemViewBinder<VipEntryWidgetCardEntity, VipEntryWidgetCardViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(CardVipEntryWidgetBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: VipEntryWidgetCardEntity) {
        holder.bindWorksData(item)
    }

    inner class ViewHolder(val binding: CardVipEntryWidgetBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindWorksData(item: VipEntryWidgetCardEntity) {
            // Both branches set the padding, because a reused holder may still have the padding of
            // the item it showed before; hasPaddingTop true gives dipF(15) cut down to a whole
            // number by toInt().
            if (!item.hasPaddingTop) {
                itemView.setTopPadding(0)
            } else {
                itemView.setTopPadding(dipF(15).toInt())
            }
        }
    }
}
