/*
 * Renders one bonus module: its icon, its title, a nested RecyclerView of rows and a line of
 * clickable links. Each view holder owns its own MultiTypeAdapter, which is set up once in init.
 * bindBonus refills that adapter and the links on every bind, so a recycled holder does not keep a
 * previous module's content.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.constant.app
import com.talderex.book.reader.databinding.ViewReadingTimeBonusBinding
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 *  render 每个模块的内容
 */
class ReadingTimeBonusViewBinder :
    ItemViewBinder<ReadingTimeBonusListEntity, ReadingTimeBonusViewBinder.ReadingTimeBonusViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReadingTimeBonusViewHolder {
        val binding = ViewReadingTimeBonusBinding.inflate(inflater, parent, false)
        return ReadingTimeBonusViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ReadingTimeBonusViewHolder,
        item: ReadingTimeBonusListEntity
    ) = holder.bindBonus(item)

    inner class ReadingTimeBonusViewHolder internal constructor(
        private val bonusBinding: ViewReadingTimeBonusBinding
    ) : RecyclerView.ViewHolder(bonusBinding.root) {

        private val adapter = MultiTypeAdapter()

        // MultiType needs a binder for every class placed in adapter.items, here
        // ReadingTimeBonusListItemEntity and ImageEntity. They are registered once per holder,
        // before any bind.
        init {
            val layoutManagerList = LinearLayoutManager(app, LinearLayoutManager.VERTICAL, false)
            adapter.register(ReadingTimeBonusListItemEntity::class.java, ViewReadingTimeBonusItemViewBinder())
            adapter.register(ImageEntity::class.java, ImageItemViewBinder())
            bonusBinding.llReadingTimeBonusList.adapter = adapter
            bonusBinding.llReadingTimeBonusList.layoutManager = layoutManagerList
        }

        fun bindBonus(item: ReadingTimeBonusListEntity) {
            val list = item.listData
            // A null list clears the rows instead of leaving the previous module's rows visible.
            if (list == null) {
                adapter.items = emptyList()
            } else {
                // The value -1 means "no previous row", so the first row never gets a separator.
                var oldItemType = -1

                val items = mutableListOf<Any>()
                // For example, types [0, 0, 1, 0] become [row, row, Image, row, Image, row]; a
                // separator follows every change of type, not only the first.
                list.forEach {
                    // 类型变化时，在两组 list 之间插入 ImageEntity
                    if (oldItemType != -1 && oldItemType != it.type) {
                        items.add(ImageEntity())
                    }

                    items.add(it)
                    oldItemType = it.type
                }

                adapter.items = items
            }
            // A full refresh is used because the whole item list is replaced on each bind.
            adapter.notifyDataSetChanged()
            bonusBinding.readingTimeBonusIcon.setImageResource(item.img)
            bonusBinding.readingTimeBonusTitle.text = item.title
            val linkText = RichText()
            val links = item.links
            // Links are joined with " | " except after the last one, so three links give "a | b |
            // c". Null or empty links leave the RichText empty, and assigning it still replaces
            // the old text.
            if (!links.isNullOrEmpty()) {
                links.forEachIndexed { index, bonusLinkPair ->
                    linkText.appendLink(bonusLinkPair.linkText, Uri.parse(bonusLinkPair.linkUri)).appendIf(
                        index != links.lastIndex,
                        " | "
                    )
                }
            }
            bonusBinding.linkString = linkText
            // Without LinkMovementMethod, the link spans would be drawn but would not respond to
            // taps.
            bonusBinding.readingTimeBonusLink.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
