/*
 * Renders one KindNav entry of a kind-navigation card as a row with a name, up to three cover
 * images and a click target. The holder wraps an inflated EbookKindNavItemViewBinding, and
 * onBindViewHolder hands each item to bindList. bindList fills the name and covers, sets a click
 * listener that opens the item's uri, and picks a background from the e-ink flag.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.EbookKindNavItemViewBinding
import com.talderex.book.reader.entity.store.EbookKindNavEntity
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.backgroundDrawable

class EbookKindNavItemViewBinder :
    ItemViewBinder<EbookKindNavEntity.EbookKindNavEntityData.KindNav,
            EbookKindNavItemViewBinder.OriginalListWidgetViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        EbookKindNavItemViewBinding.inflate(inflater, parent, false).let {
            OriginalListWidgetViewHolder(it)
        }

    inner class OriginalListWidgetViewHolder(val binding: EbookKindNavItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindList(item: EbookKindNavEntity.EbookKindNavEntityData.KindNav) {
            binding.name.text = item.name
            // With null cover_urls the three covers are cleared, so a recycled holder does not keep
            // the previous item's images.
            item.cover_urls?.apply {
                // The three slots map to first, second and last URL. With ["a","b"] the covers get
                // a, b, b; with ["a"] they get a, null, a; with an empty list all three get null.
                binding.cover1.url(firstOrNull())
                binding.cover2.url(getOrNull(1))
                binding.cover3.url(lastOrNull())
            } ?: run {
                binding.cover1.url(null)
                binding.cover2.url(null)
                binding.cover3.url(null)
            }
            binding.root.apply {
                // A new listener replaces the previous item's one on each bind, so a recycled row
                // opens the uri of the item it currently shows.
                setOnClickListener {
                    it?.openUrl(item.uri)
                }
                // Set on every bind: the themed secondary-container selector normally, or the
                // black_border drawable when App reports isEInkManufactur.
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
