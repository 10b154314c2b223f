/*
 * Binds strongly recommended items into vertical cards for a multitype RecyclerView adapter.
 * onCreateViewHolder inflates the data-binding layout. onBindViewHolder first attaches the item's
 * tracking data to the row view, then hands off to bindData. bindData sets the bound item and the
 * click handler, builds a label from the first recommendation tag, and flushes the bindings.
 */
package com.talderex.book.reader.viewbinder.store

import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ItemStronglyRecVerticalWidgetBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class StronglyRecItemVerticalWidgetCardViewBinder : ItemViewBinder<StronglyRecData, StronglyRecItemVerticalWidgetCardViewBinder.StronglyRecItemViewHolder>() {

    var widgetId = ""

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StronglyRecItemViewHolder {
        val binding = ItemStronglyRecVerticalWidgetBinding.inflate(
            inflater, parent, false
        )
        return StronglyRecItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StronglyRecItemViewHolder, item: StronglyRecData) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    inner class StronglyRecItemViewHolder(
        private val compactBinding: ItemStronglyRecVerticalWidgetBinding
    ) : RecyclerView.ViewHolder(compactBinding.root) {

        fun bindData(t: StronglyRecData) {
            compactBinding.item = t
            compactBinding.root.setOnClickListener {
                WorksClickedHandler.performClick(t, it)
            }
            // Starts empty on every bind, so a reused holder shows no stale label when the item
            // has no usable tag.
            var recTags = RichText()
            if (t.rec_tags != null) {
                // Only the first tag is used. If its color is null or empty it is skipped, and the
                // label stays empty.
                t.rec_tags?.take(1)?.forEach {
                    if (!TextUtils.isEmpty(it.color)) {
                        recTags.appendWithSpans(
                            it.text,
                            RelativeSizeSpan(1f),
                            LabelSpan().height(15.dp)
                                .roundLabel(0, 4, 4, 4)
                                .horizontalPadding(0)
                                .backgroundColor(it.color)
                        ).append(' ')
                    }
                }
            }
            compactBinding.recTags.text = recTags
            // Applies the bound item right away instead of on the next frame, so the views hold
            // current data before the relayout below.
            compactBinding.executePendingBindings()

            // Posted so the relayout runs after the current pass, once the new text and bound
            // values are in place.
            itemView.post {
                itemView.requestLayout()
            }
        }

    }
}
