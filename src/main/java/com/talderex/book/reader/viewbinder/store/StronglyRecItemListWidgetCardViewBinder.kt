/*
 * Binds strongly recommended works into list cards. onBindViewHolder attaches tracking data, then
 * bindData fills the card: the binding item, a click that opens the work, an abstract height taken
 * from its laid-out line count, an optional sized icon at the bottom of the cover, and a row of
 * colored tag labels. Every size set here is scaled by the same sizeRadio factor.
 */
package com.talderex.book.reader.viewbinder.store

import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.ItemStronglyRecWidgetBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.onGlobalLayout
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class StronglyRecItemListWidgetCardViewBinder : ItemViewBinder<StronglyRecWidgetCardEntity.StronglyRecData, StronglyRecItemListWidgetCardViewBinder.StronglyRecItemViewHolder>() {
    var widgetId: String = ""

    inner class StronglyRecItemViewHolder(private val binding: ItemStronglyRecWidgetBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: StronglyRecWidgetCardEntity.StronglyRecData) {
            binding.item = data
            val sizeRad = WidgetRegisterDelegate.sizeRadio()

            // The click handler casts baseWorks to IdentifiableWorks, so each item must carry a
            // value of that type for the click to succeed.
            binding.root.setOnClickListener { view ->
                WorksClickedHandler.performClick(data.baseWorks as IdentifiableWorks, view)
            }

            // Size the abstract to its line count once it has been laid out
            binding.abstractText?.onGlobalLayout {
                // lineCount is only known after layout, which is why the height is set in this
                // callback. The height is 21dp per line times sizeRadio: 3 lines at ratio 1 give
                // 63dp, and a lineCount of 0 gives a height of 0.
                binding.abstractText?.layoutParams?.let { lp ->
                    lp.height = getDp(21) *
                            (binding.abstractText?.lineCount ?: 1) *
                            sizeRad
                    binding.abstractText.layoutParams = lp
                }
            }


            binding.coverBottomIcon.let {
                if (data.bottom_icon != null) {
                    it.visible()
                    // A missing size object or missing dimension falls back to getDp(0), which
                    // leaves the icon visible but sized from zero.
                    it.layoutParams.width = getDp(data.bottom_icon.size?.width ?: 0)
                    it.layoutParams.height = getDp(data.bottom_icon.size?.height ?: 0)
                    ImageLoaderUtils.displayImage(data.bottom_icon.url, it)
                    // The layoutParams fields were changed in place, and that alone does not
                    // trigger a relayout, so one is requested here.
                    it.requestLayout()
                } else {
                    it.gone()
                }
            }


            val tagText = RichText()
            data.rec_tags?.forEach {
                // Only tags whose color is neither null nor empty become labels. Each label is
                // 15dp times sizeRadio high and followed by a space; tags without a color are
                // dropped entirely.
                if (!TextUtils.isEmpty(it.color)) {
                    tagText
                            .appendWithSpans(it.text,
                                    RelativeSizeSpan(1f),
                                    LabelSpan()
                                            .height(getDp(15) * sizeRad)
                                            .roundLabel(0, 4, 4, 4)
                                            .horizontalPadding(0)
                                            .backgroundColor(it
                                                    .color
                                            )
                            )
                            .append(' ')
                }
            }
            // This runs even when rec_tags is null or produces no labels, so a recycled holder's
            // previous tags are replaced with empty text.
            binding.recTags.text = tagText

            // Pushes the new item into the layout immediately so the card's views hold this row's
            // values before the next measure.
            binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            ItemStronglyRecWidgetBinding.inflate(inflater, parent, false).let {
                StronglyRecItemViewHolder(it)
            }


    override fun onBindViewHolder(holder: StronglyRecItemViewHolder, item: StronglyRecWidgetCardEntity.StronglyRecData) {
        // Tracking data is attached to the row before any of the card's content is bound.
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

}
