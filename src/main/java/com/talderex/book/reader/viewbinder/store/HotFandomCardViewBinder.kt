/*
 * Shows a hot fandom card. The header cover shows the current fandom's first work with up to two
 * rounded tag labels, and a horizontal list shows the other works. onCreateViewHolder sets up the
 * list's layout, adapter and spacing once per holder. onBindViewHolder sets tracking data on the
 * cover and hands off to bindData, which fills the header and wires the refresh button. Refresh
 * moves the entity to another fandom with nextRandom and rebinds. After the next layout pass it
 * runs visibility tracking again over the cover and each list child.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.CardHotFandomItemBinding
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.store.HotFandomListWidgetCardEntity
import com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.collections.take

class HotFandomCardViewBinder : ItemViewBinder<HotFandomListWidgetCardEntity, HotFandomCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = CardHotFandomItemBinding.inflate(inflater, parent, false)
        binding.list.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            // Only Works is registered, so the list must contain just Works items.
            recyclerView.adapter = MultiTypeAdapter().apply {
                register(HotFandomWidgetCardEntity.Works::class.java, HotFandomCardItemsViewBinder())
            }
            recyclerView.addItemDecoration(SpacesItemDecoration(getDp(16), 0))
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HotFandomListWidgetCardEntity) {
        holder.binding.coverWorks.root.setTrackDataAndView(item.currentFandom?.data?.firstWorks?.trackingData)
        holder.bindData(item)
    }

    inner class ViewHolder(val binding: CardHotFandomItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * There is one tracking delegate per holder, attached to the inner list when the holder is
         * built, so it is reused across rebinds.
         */
        private val scrollStateDelegate = WidgetItemTrackingDelegate().apply { attach(binding.list) }

        fun bindData(t: HotFandomListWidgetCardEntity) {
            // A missing or empty items list logs and returns, leaving the views and any earlier
            // click listener as they were.
            if (t.currentFandom?.data?.items.isNullOrEmpty()) {
                Logger.e("works list is empty")
                return
            }
            t.currentFandom?.data?.let {
                binding.entity = it
            }
            // The first item drives the cover, so a list of one still fills the header.
            t.currentFandom?.data?.items?.getOrNull(0)?.let { item ->
                binding.coverWorks.setItem(item)
                binding.coverWorks.cover.radius(getDp(8))

                val s = RichText()
                // At most two tags become labels, so five tags show the first two and null tags
                // leave the text empty. A zero-width space after each label keeps neighbouring
                // label spans apart without adding visible text.
                item.fanfiction_tags?.take(2)?.forEach { tag ->
                    s.appendWithSpans(tag.name,
                        LabelSpan().roundLabel(getDp(4)).horizontalPadding(getDp(4))
                            .backgroundColorInt(binding.coverWorks.tags.getThemedColor(R.attr.background_tertiary_container))
                            .height(getDp(16)).verticalPadding(0)
                            .textColorInt(binding.coverWorks.tags.getThemedColor(R.attr.text_text_tertiary)).textSize(
                                getDp(
                                    10
                                )
                            )
                    ).append('\u200b')
                }
                binding.coverWorks.tags.text = s
            }
            // The listener is set again on every bind and captures the entity for this bind.
            binding.refresh.setOnClickListener {
                t.nextRandom()
                // If nextRandom leaves no current data, the click stops here and the card keeps
                // its old content.
                binding.entity = t.currentFandom?.data ?: return@setOnClickListener
                binding.coverWorks.root.setTrackDataAndView(t.currentFandom?.data?.firstWorks?.trackingData)
                // bindData reads the new current fandom and sets this listener again with the same
                // entity.
                bindData(t)
                // Posting waits until the list has laid out the new items, so the tracking walk
                // sees the new children rather than the old ones.
                binding.list.post {
                    WidgetItemTrackingDelegate.traverseViewTree(binding.coverWorks.root, binding.root as ViewGroup)
                    binding.list.children.forEach { child ->
                        WidgetItemTrackingDelegate.traverseViewTree(child, binding.list)
                    }
                }
            }

        }

    }
}
