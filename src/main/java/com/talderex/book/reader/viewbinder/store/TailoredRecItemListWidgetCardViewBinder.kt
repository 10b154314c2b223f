/*
 * Binds one tailored recommendation entry into a card row for a multitype RecyclerView adapter.
 * onBindViewHolder attaches tracking data to the row and then passes the entry to the holder's
 * bindData. bindData picks one of two layouts from root_kind. When root_kind is 3 the row gets a
 * square cover, a one-line abstract and only tag labels. Any other value gets a tall cover, a
 * two-line abstract, and either the reason label or the tag labels. Both paths then set the rank
 * info, resize the abstract after layout and push the entry into the data binding.
 */
package com.talderex.book.reader.viewbinder.store

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ItemTailoredRecWidgetBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.store.TailoredRecWidgetCardEntity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.onGlobalLayout
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class TailoredRecItemListWidgetCardViewBinder : ItemViewBinder<TailoredRecWidgetCardEntity.RecData, TailoredRecItemListWidgetCardViewBinder.TailoredRecViewBinder>() {
    inner class TailoredRecViewBinder(val binding: ItemTailoredRecWidgetBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: TailoredRecWidgetCardEntity.RecData) {
            // Read once and used for both the reason label size and the abstract height, so both
            // scale by the same factor.
            val sizeRadio =  WidgetRegisterDelegate.sizeRadio()
            binding.cover.isAudio = item.root_kind == 3
            binding.root.setOnClickListener { WorksClickedHandler.performClick(item, it) }
            binding.author.showIf(item.root_kind != 3)
            // Each branch sets root height, cover size, corner radius and abstract maxLines, so a
            // recycled holder last bound to the other kind does not keep its old dimensions.
            if (item.root_kind == 3) {
                binding.root.params {
                    height(getDp(96))
                }
                binding.cover.params {
                    width(getDp(80))
                    height(getDp(80))
                }
                binding.abstractText.maxLines = 1
                binding.reason.text = RichText().apply {
                    // Tags with a null or empty bgColor are skipped. A text color is set on the
                    // span only when textColor is non-empty.
                    item.rec_tags?.forEach { tag ->
                        if (!tag.bgColor.isNullOrEmpty()) {
                            appendWithSpans(
                                tag.text,
                                LabelSpan().apply {
                                    roundLabel(getDp(4))
                                    horizontalPadding(getDp(2))
                                    backgroundColor(tag.bgColor)
                                    height(getDp(15))
                                    verticalPadding(0)
                                    if (!tag.textColor.isNullOrEmpty()) {
                                        textColorInt(Color.parseColor(tag.textColor))
                                    }
                                    textSize(getDp(10))
                                })
                            .append('\u200b')
                        }
                    }
                }
                binding.cover.radius(getDp(10))
            } else {
                binding.abstractText.maxLines = 2
                binding.cover.params {
                    width(getDp(64))
                    height(getDp(96))
                }
                binding.root.params {
                    height(getDp(108))
                }
                // Unlike the tag labels, this label's height and text size are multiplied by
                // sizeRadio. Its colors come from the theme's gold_10 attribute and the gold color
                // resource.
                val reasonText = RichText().appendWithSpans(item.rec_reason, LabelSpan().apply {
                    roundLabel(getDp(4))
                    horizontalPadding(getDp(1))
                    backgroundColorInt(binding.root.getThemedColor(R.attr.gold_10))
                    textColorInt(Res.getColor(R.color.gold))
                    height(getDp(15) * sizeRadio)
                    verticalPadding(0)
                    textSize(getDp(10) * sizeRadio)
                })
                val tagText = RichText().apply {
                    item.rec_tags?.forEach { tag ->
                        if (!tag.bgColor.isNullOrEmpty()) {
                            appendWithSpans(
                                tag.text,
                                LabelSpan().apply {
                                    roundLabel(getDp(4))
                                    horizontalPadding(getDp(2))
                                    backgroundColor(tag.bgColor)
                                    height(getDp(15))
                                    verticalPadding(0)
                                    if (!tag.textColor.isNullOrEmpty()) {
                                        textColorInt(Color.parseColor(tag.textColor))
                                    }
                                    textSize(getDp(10))
                                })
                                .append('\u200b')
                        }
                    }
                }
                // Both texts are built, but the reason label is shown whenever rec_reason is
                // non-empty. A null or empty reason shows the tag labels instead, and with no
                // usable tags that is an empty RichText.
                binding.reason.text = if (item.rec_reason.isNullOrEmpty()) {
                    tagText
                } else {
                    reasonText
                }
                binding.cover.radius(getDp(8))
            }
            binding.rankInfoRec.setRankInfo(item.chart_rank_info, false)
            // Sized after layout because a TextView's lineCount is only known once its text is
            // laid out. The height is getDp(21) per line times sizeRadio, so 2 lines with a
            // sizeRadio of 1 give getDp(42).
            binding.abstractText?.onGlobalLayout {
                binding.abstractText?.layoutParams?.let { layoutParams ->
                    val lineCount = getDp(21) * (binding.abstractText?.lineCount ?: 1)
                    layoutParams.height = lineCount * sizeRadio
                    binding.abstractText.layoutParams = layoutParams
                }
            }
            // executePendingBindings applies the layout's bound expressions right away instead of
            // on the next frame, so the row is complete when it is measured.
            binding.item = item
            binding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TailoredRecViewBinder {
        return TailoredRecViewBinder(ItemTailoredRecWidgetBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: TailoredRecViewBinder, item: TailoredRecWidgetCardEntity.RecData) {
        // Tracking data is attached to the row before bindData fills the views.
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }
}
