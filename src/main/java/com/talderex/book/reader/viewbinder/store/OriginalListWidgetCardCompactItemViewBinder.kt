/*
 * Binds one original-list item into a compact card row. onCreateViewHolder inflates the layout
 * without attaching it, and onBindViewHolder tags the row with the item's tracking data before
 * bindData fills it. bindData sets the binding's item, the click handler, the cover shape, the
 * second text line, the tag and the title. Cover geometry and the text under the title depend on
 * root_kind. Because rows are recycled, both branches set the cover's size and radius so no
 * earlier item's shape remains.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardOriginalListCompactItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.showIf
import com.drakeet.multitype.ItemViewBinder

/**
 * maxTitleLines is applied to the title on every bind, so one binder instance gives all its rows
 * the same line limit, which is 2 by default.
 */
class OriginalListWidgetCardCompactItemViewBinder(val maxTitleLines: Int = 2) : ItemViewBinder<OriginalListWidgetCardEntity.OriginalListItem, OriginalListWidgetCardCompactItemViewBinder.OriginalListWidgetCardCompactItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OriginalListWidgetCardCompactItemViewHolder {
        return OriginalListWidgetCardCompactItemViewHolder(CardOriginalListCompactItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: OriginalListWidgetCardCompactItemViewHolder, item: OriginalListWidgetCardEntity.OriginalListItem) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    inner class OriginalListWidgetCardCompactItemViewHolder(private val compactBinding: CardOriginalListCompactItemBinding) : RecyclerView.ViewHolder(compactBinding.root) {

        fun bindData(item: OriginalListWidgetCardEntity.OriginalListItem) {
            compactBinding.item = item
            compactBinding.root.setOnClickListener {
                // The item is passed as IdentifiableWorks together with the tapped view, so the
                // handler can tell which work was opened.
                WorksClickedHandler.performClick(item as IdentifiableWorks, it)
            }
            // root_kind 3 is audio works: square cover
            compactBinding.cover.isAudio = item.root_kind == 3
            // For example, root_kind 3 gives a 75x75dp cover with radius 10 and shows kind under
            // the title; any other value, including 0, gives a 64x96dp cover with radius 8 and
            // shows author.
            if (item.root_kind == 3) {
                compactBinding.cover.radius(10.dp)
                compactBinding.author.text = item.kind

                compactBinding.cover.params {
                    width(75.dp)
                    height(75.dp)
                }
            } else {
                compactBinding.author.text = item.author

                compactBinding.cover.params {
                    width(64.dp)
                    height(96.dp)
                }
                compactBinding.cover.radius(8.dp)
            }
            // The rating view is hidden on every bind, because this compact layout never shows
            // ratings.
            compactBinding.rating.showIf(false)
            // showForRecentWorks only prepares the tag's content. Whether the tag is visible is
            // decided on the next line, so a recently published MinimalType item gets the tag
            // content but the tag stays hidden.
            if (item.isRecentlyPublished) {
                compactBinding.tag.showForRecentWorks()
            }
            compactBinding.tag.showIf(item.isRecentlyPublished && item.typeClass != OriginalListWidgetCardEntity.OriginalListItem.MinimalType::class.java)
            compactBinding.title.text = item.title
            compactBinding.title.maxLines = maxTitleLines
            // Flushes the pending binding expressions for the new item now, so the row has its
            // final content before it is measured and drawn.
            compactBinding.executePendingBindings()
        }
    }
}
