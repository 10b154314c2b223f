/*
 * Binds one original-list item into the full-size card row. The row shows the cover, a recent tag,
 * a rating, an editor quote or the abstract, a serial-progress badge, the kind and highlight tags,
 * and optional rounded bottom corners. Whether the rating and the progress badge appear is worked
 * out from the item's identities through WorksIdentity. onBindViewHolder tags the row with
 * tracking data and then calls bindData, which sets the binding's item first, because the later
 * check on itemBinding.item reads it back.
 */
package com.talderex.book.reader.viewbinder.store

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.CardOriginalListDefaultItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity.OriginalListItem
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.WorksIdentity
import com.drakeet.multitype.ItemViewBinder

class OriginalListWidgetCardDefaultItemViewBinder : ItemViewBinder<OriginalListItem, OriginalListWidgetCardDefaultItemViewBinder.OriginalListWidgetCardDefaultItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OriginalListWidgetCardDefaultItemViewHolder {
        return OriginalListWidgetCardDefaultItemViewHolder(CardOriginalListDefaultItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: OriginalListWidgetCardDefaultItemViewHolder, item: OriginalListItem) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    inner class OriginalListWidgetCardDefaultItemViewHolder(private val itemBinding: CardOriginalListDefaultItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {


        fun bindData(item: OriginalListItem) {
            itemBinding.item = (item)
            itemBinding.root.setOnClickListener {
                WorksClickedHandler.performClick(item as IdentifiableWorks, it)
            }
            itemBinding.cover.radius(8.dp)
            itemBinding.tag.showIf(item.isRecentlyPublished)
            // Ratings appear only for completed works with at least 10 ratings: 9 ratings keeps
            // the view hidden, 10 shows it, and 50 ratings on an unfinished work still hides it.
            val showRating = WorksIdentity.isCompleted(item.identities) && item.ratingCount >= 10
            itemBinding.rating.showIf(showRating)

            // Recent-publication tag and rating content are bound independently; with neither, both
            // keep their previous content but stay hidden via showIf.
            if (itemBinding.item?.isRecentlyPublished == true) {
                itemBinding.tag.showForRecentWorks()
            }
            if (showRating) {
                itemBinding.rating.bindRating(item.averageRating, item.ratingCount)
            }
            // If editorHighlight has a non-empty texts list, only its first entry is shown, after
            // a label drawn in day_content_text color. If the highlight is null, its texts are
            // null, or the list is empty, the abstract is shown. Newlines are trimmed in both
            // cases.
            val text = item.editorHighlight?.texts?.takeIf { it.isNotEmpty() }?.let { texts ->
                RichText().appendWithSpans("推荐语：", ForegroundColorSpan(Res.getColor(R.color.day_content_text))).append(texts.first().trimNewLine())
            } ?: item.abstract.trimNewLine()
            itemBinding.abstractText.text = text
            // The badge appears only for column or serial works that are not completed; a
            // completed serial hides it.
            val notCompleted = WorksIdentity.isColumnOrSerial(item.identities) && !WorksIdentity.isCompleted(item.identities)
            itemBinding.progress.showIf(notCompleted)
            if (notCompleted) {
                itemBinding.progress.bindKind("连载中")
            }
            itemBinding.kind.bindKind(item.kind)
            itemBinding.highlightTag.bindKind(item.highlight_tag)
            // The vote count view is hidden on every bind in this layout.
            itemBinding.recVoteCount.gone()
            // The 16dp bottom corners are set only when hasBottomCorner is true, which makes the
            // card's lower edge rounded.
            if (item.hasBottomCorner) {
                itemBinding.roundCl.leftBottomRadius = 16.dpF
                itemBinding.roundCl.rightBottomRadius = 16.dpF
            }
            // Applies the pending binding changes at once, so the row does not show the previous
            // item's values for a frame.
            itemBinding.executePendingBindings()
        }
    }
}
