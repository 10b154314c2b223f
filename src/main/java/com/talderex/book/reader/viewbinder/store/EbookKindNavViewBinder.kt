/*
 * Renders a kind-navigation card as a nested grid of its KindNav entries. Each holder owns one
 * MultiTypeAdapter. bindList reads the card's data.type and sets a grid layout manager. It then
 * re-registers KindNav with a linker that picks the full or compact item binder, attaches the
 * adapter and replaces its items.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardEbookKindNavViewBinding
import com.talderex.book.reader.entity.store.EbookKindNavEntity
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class EbookKindNavViewBinder :
    ItemViewBinder<EbookKindNavEntity, EbookKindNavViewBinder.OriginalListWidgetViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        CardEbookKindNavViewBinding.inflate(inflater, parent, false).let {
            OriginalListWidgetViewHolder(it)
        }

    inner class OriginalListWidgetViewHolder(val binding: CardEbookKindNavViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created lazily once per holder. This first registration is overridden by the linked
         * registration in bindList before the adapter is attached to the list.
         */
        val adapter by lazy {
            MultiTypeAdapter()
                .apply {
                    register(EbookKindNavEntity.EbookKindNavEntityData.KindNav::class.java,
                        EbookKindNavItemViewCompactBinder()
                    )
                }
        }
        fun bindList(item: EbookKindNavEntity) {
            // Example: type "compact" gives 4 columns of compact name-only rows. Any other value
            // gives 2 columns of full rows with covers.
            val compact = item.data.type == "compact"
            // A fresh layout manager is built on every bind, so a recycled holder changes its
            // column count when the next card has a different type.
            binding.list.layoutManager= GridLayoutManager(binding.root.context,if(compact)4 else 2,  RecyclerView.VERTICAL, false)

            // The card's layout type decides which binder renders every entry
            adapter.register(EbookKindNavEntity.EbookKindNavEntityData.KindNav::class.java)
                .to(EbookKindNavItemViewBinder(), EbookKindNavItemViewCompactBinder())
                .withKotlinClassLinker { _, _ ->
                    if (compact)
                        EbookKindNavItemViewCompactBinder::class
                    else EbookKindNavItemViewBinder::class
                }

            binding.list.adapter = adapter
            adapter.items = item.data.items
            // A full refresh is needed because the item list is swapped whole and the linker may
            // now send every position to the other binder.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: OriginalListWidgetViewHolder, item: EbookKindNavEntity) {
        holder.bindList(item)
    }
}
