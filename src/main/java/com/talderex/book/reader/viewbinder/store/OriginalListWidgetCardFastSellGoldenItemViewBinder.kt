/*
 * Binds one list entry in the fast-selling golden card style, using the multitype ItemViewBinder
 * pattern. onCreateViewHolder inflates the data-binding layout. onBindViewHolder then attaches the
 * item's tracking data to the row before bindData fills in the cover, title and author and sets up
 * the click.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardOriginalFastSellingGoldenListItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

class OriginalListWidgetCardFastSellGoldenItemViewBinder: ItemViewBinder<OriginalListWidgetCardEntity.OriginalListItem, OriginalListWidgetCardFastSellGoldenItemViewBinder.OriginalListWidgetCardCompactItemViewHolder>() {
    inner class OriginalListWidgetCardCompactItemViewHolder(private val compactBinding: CardOriginalFastSellingGoldenListItemBinding) :
            RecyclerView.ViewHolder(compactBinding.root) {
        /**
         * Sets the binding variable and also writes the title and author directly, then flushes
         * the pending bindings at once, so the views hold their final text before the width check
         * below is posted.
         */
        fun bindData(t: OriginalListWidgetCardEntity.OriginalListItem) {
            compactBinding.item = t

            compactBinding.root.setOnClickListener { view ->
                WorksClickedHandler.performClick(t, view)
            }
            compactBinding.cover.radius(8.dp)
            compactBinding.title.text = t.title
            compactBinding.author.text = t.author

            compactBinding.executePendingBindings()
            // 标题宽度不足以显示全部文字时重新布局
            compactBinding.title.post {
                // This runs after layout through post, when the title has a real width. If the
                // measured width of t.title is larger, for example 180 px of text in a 150 px
                // view, the whole row is asked to lay out again.
                if (compactBinding.title.width < compactBinding.title.paint.measureText(t.title))
                    compactBinding.root.requestLayout()
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OriginalListWidgetCardCompactItemViewHolder {
        val binding = CardOriginalFastSellingGoldenListItemBinding.inflate(inflater, parent, false)
        return OriginalListWidgetCardCompactItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OriginalListWidgetCardCompactItemViewHolder, item: OriginalListWidgetCardEntity.OriginalListItem) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }
}
