/*
 * Renders one KindNav entry as a compact row that shows only the name, with no cover images.
 * onBindViewHolder calls bindList, which sets the name, a click listener that opens the item's
 * uri, and a background chosen by the e-ink flag. EbookKindNavViewBinder selects this binder when
 * a card's type is "compact".
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.EbookKindNavCompactItemViewBinding
import com.talderex.book.reader.entity.store.EbookKindNavEntity
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.backgroundDrawable

class EbookKindNavItemViewCompactBinder :
    ItemViewBinder<EbookKindNavEntity.EbookKindNavEntityData.KindNav,
            EbookKindNavItemViewCompactBinder.OriginalListWidgetViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        EbookKindNavCompactItemViewBinding.inflate(inflater, parent, false).let {
            OriginalListWidgetViewHolder(it)
        }

    inner class OriginalListWidgetViewHolder(val binding: EbookKindNavCompactItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindList(item: EbookKindNavEntity.EbookKindNavEntityData.KindNav) {
            binding.name.text = item.name

            binding.root.apply {
                // The listener is replaced on every bind, so a recycled row always opens the uri
                // of the item bound last.
                setOnClickListener {
                    it?.openUrl(item.uri)
                }
                // Reassigned each bind so the background matches the current isEInkManufactur
                // value: a black border on e-ink devices, the themed selector elsewhere.
                backgroundDrawable =
                    if (!App.get().isEInkManufactur) getThemedDrawable(R.drawable.selector_theme_background_container_secondary)
                    else Res.getDrawable(R.drawable.black_border)
            }
        }
    }

    override fun onBindViewHolder(
        holder: OriginalListWidgetViewHolder,
        item: EbookKindNavEntity.EbookKindNavEntityData.KindNav
    ) {
        holder.bindList(item)
    }
}
