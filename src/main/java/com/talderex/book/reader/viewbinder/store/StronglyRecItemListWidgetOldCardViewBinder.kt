/*
 * Binds one recommended work into a row of a multitype RecyclerView list. onBindViewHolder
 * attaches the item's tracking data, then bindData fills the data-binding layout: click handling,
 * a size variant chosen by root_kind, the abstract's height after layout, the cover's bottom icon
 * and a line of colored tag labels. Holders are recycled, so each bind sets every property it
 * touches.
 */
package com.talderex.book.reader.viewbinder.store

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.ItemStronglyRecWidgetOldBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.onGlobalLayout
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class StronglyRecItemListWidgetOldCardViewBinder : ItemViewBinder<StronglyRecWidgetCardEntity.StronglyRecData, StronglyRecItemListWidgetOldCardViewBinder.StronglyRecItemViewHolder>() {

    var widgetId = ""

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StronglyRecItemViewHolder {
        val binding = ItemStronglyRecWidgetOldBinding.inflate(inflater, parent, false)
        return StronglyRecItemViewHolder(binding)
    }

    /**
     * Tracking data goes on the row view before bindData, so a recycled row carries only the
     * current item's data.
     */
    override fun onBindViewHolder(holder: StronglyRecItemViewHolder, item: StronglyRecWidgetCardEntity.StronglyRecData) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    inner class StronglyRecItemViewHolder(private val binding: ItemStronglyRecWidgetOldBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(t: StronglyRecWidgetCardEntity.StronglyRecData) {
            binding.cover.isAudio = t.root_kind == 3
            binding.item = t
            val sizeRadio = WidgetRegisterDelegate.sizeRadio()
            binding.root.setOnClickListener {
                WorksClickedHandler.performClick(t.baseWorks as IdentifiableWorks, it)
            }
            binding.author.showIf(t.root_kind != 3)
            // When root_kind is 3, which also sets cover.isAudio, the row is 96dp high with an
            // 80dp square cover and one abstract line. Any other value gives a 110dp row, a
            // 64x96dp cover and two lines. Both branches set all four properties, so a recycled
            // row never keeps the other variant's sizes.
            if (t.root_kind == 3) {
                binding.root.params { height(96.dp) }
                binding.cover.params { width(80.dp); height(80.dp) }
                binding.abstractText.maxLines = 1
                binding.cover.radius(10.dp)
            } else {
                binding.cover.params { width(64.dp); height(96.dp) }
                binding.root.params { height(110.dp) }
                binding.abstractText.maxLines = 2
                binding.cover.radius(8.dp)
            }
            // Once laid out, size the abstract to exactly its rendered line count
            binding.abstractText?.let {
                it.onGlobalLayout {
                    // The height is 21dp per rendered line times sizeRadio. For example, two lines
                    // with sizeRadio 1 give 42dp, and a missing abstract view counts as one line.
                    binding.abstractText?.layoutParams?.let { layoutParams ->
                        layoutParams.height = 21.dp * (binding.abstractText?.lineCount ?: 1) * sizeRadio
                        binding.abstractText.layoutParams = layoutParams
                    }
                }
            }
            binding.coverBottomIcon.apply {
                // The icon size is read from bottom_icon.size in dp, and a missing size or
                // dimension gives 0. requestLayout is needed because layoutParams is changed in
                // place rather than reassigned. When there is no icon the view is gone, which
                // clears any icon left on a recycled row.
                if (t.bottom_icon != null) {
                    visible();
                    layoutParams.width = (t.bottom_icon.size?.width ?: 0).dp
                    layoutParams.height = (t.bottom_icon.size?.height ?: 0).dp
                    ImageLoaderUtils.displayImage(t.bottom_icon.url, this)
                    requestLayout()
                } else {
                    gone()
                }
            }

            // Only tags with a non-empty bgColor are added. If rec_tags is null or no tag
            // qualifies, recTags is set to empty text.
            val recText = RichText()
            t.rec_tags?.forEach {
                if (!TextUtils.isEmpty(it.bgColor)) {
                    // Zero-width space separates adjacent tag labels
                    recText.appendWithSpans(it.text,
                            LabelSpan()
                                    .roundLabel(4.dp)
                                    .horizontalPadding(2.dp)
                                    .backgroundColor(it.bgColor)
                                    .height(15.dp).verticalPadding(0)
                                    .apply {
                                        // textColor is optional, but when present it must be a
                                        // string Color.parseColor accepts, such as #RRGGBB, or
                                        // parsing throws.
                                        if (!TextUtils.isEmpty(it.textColor)) {
                                            textColorInt(Color.parseColor(it.textColor))
                                        }
                                    }
                                    .textSize(10.dp)).append('\u200b')
                }
            }
            binding.rankInfoRec.setRankInfo(t.chart_rank_info, false)
            binding.recTags.text = recText
            // This applies the bound item now rather than on the next frame, so the row is not
            // drawn with the previous item's values.
            binding.executePendingBindings()
        }
    }

}
