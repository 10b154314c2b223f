/*
 * Binds a default-style list entry made of a cover, a line of editor recommendation or abstract,
 * and either fan-fiction tags or a row with kind, highlight tag and vote count. onBindViewHolder
 * sets tracking data on the row, then bindData decides from the item's fields which of these views
 * are shown. Some of those choices wait for layout through post, so they take effect only after
 * the views have been measured.
 */
package com.talderex.book.reader.viewbinder.store

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.CardOriginalListDefaultItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.joinWithSmallPip
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.takeWithEllipsize
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder
import java.text.NumberFormat
import java.util.Locale

class OriginalListWidgetCardFinalizedItemViewBinder: ItemViewBinder<OriginalListWidgetCardEntity.OriginalListItem, OriginalListWidgetCardFinalizedItemViewBinder.OriginalListWidgetCardDefaultItemViewHolder>() {
    inner class OriginalListWidgetCardDefaultItemViewHolder(private val itemBinding: CardOriginalListDefaultItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
        fun bindData(t: OriginalListWidgetCardEntity.OriginalListItem) {
            itemBinding.item = t

            itemBinding.root.setOnClickListener { view ->
                WorksClickedHandler.performClick(t, view)
            }
            itemBinding.cover.radius(8.dp)

            // The editor recommendation replaces the abstract only when its texts list exists and
            // is non-empty. Only its first text is shown, after a colored 推荐语： prefix.
            if (t.editorHighlight?.texts?.takeIf { it.isNotEmpty() } != null) {
                itemBinding.abstractText.text =
                        RichText()
                                .appendWithSpans("推荐语：",
                                        ForegroundColorSpan(Res.getColor(R.color.day_content_text)))
                                .append(t.editorHighlight!!.texts.first().trimNewLine())
            } else {
                itemBinding.abstractText.text = t.abstract.trimNewLine()
            }
            // Items with fan-fiction tags hide the tags group. They show at most two tag names,
            // each passed through takeWithEllipsize(5) and joined by joinWithSmallPip.
            if (t.fanfiction_tags?.isNotEmpty() == true) {
                itemBinding.tagsGroup.gone()
                itemBinding.tags.text = RichText().joinWithSmallPip(
                        *t.fanfiction_tags!!
                                .take(2)
                                .map { it.name.takeWithEllipsize(5) }
                                .toTypedArray()
                )
                return
            } else {
                itemBinding.tagsGroup.visible()

                // On this branch tag and rating are always hidden, and kind and highlight tag are
                // first bound in their normal form.
                itemBinding.tag.gone()
                itemBinding.rating.gone()

                itemBinding.kind.bindKind(t.kind)
                itemBinding.highlightTag.bindKind(t.highlight_tag)

                // author 与 kind 重叠时，改为省略方式显示标签
                itemBinding.kind.post {
                    // The edges are compared only after layout. When the author text runs past the
                    // start of kind, both labels are bound again with the second argument true,
                    // which the comment above calls the ellipsized form.
                    if (itemBinding.author.right > itemBinding.kind.left) {
                        itemBinding.kind.bindKind(
                                t.kind,
                                true
                        )
                        itemBinding.highlightTag.bindKind(
                                t.highlight_tag,
                                true
                        )
                    }
                }

                // A null or negative count hides the vote label, but zero is still shown. The
                // count is grouped with US separators, so 12345 becomes 12,345 票.
                t.recVoteCount?.takeIf { it >= 0 }?.let { score ->
                    val scoreStr = NumberFormat.getNumberInstance(Locale.US).format(score)
                    val stroke = RichText()
                            .append("$scoreStr 票")

                    itemBinding.recVoteCount.bindText(stroke, Res.getColor(R.color.orange_ff9e2c))
                    itemBinding.recVoteCount.visible()
                } ?: run {
                    itemBinding.recVoteCount.gone()
                }
            }
            // For items flagged hasBottomCorner, both bottom radii of roundCl are set to 16 dp.
            if (t.hasBottomCorner) {
                itemBinding.roundCl.leftBottomRadius = 16.dpF
                itemBinding.roundCl.rightBottomRadius = 16.dpF
            }
            itemBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OriginalListWidgetCardDefaultItemViewHolder {
        val binding = CardOriginalListDefaultItemBinding.inflate(inflater, parent, false)
        return OriginalListWidgetCardDefaultItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OriginalListWidgetCardDefaultItemViewHolder, item: OriginalListWidgetCardEntity.OriginalListItem) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }
}
