/*
 * Renders each StronglyRecData as one RecyclerView row for a multitype adapter, built from a
 * data-binding layout. onCreateViewHolder inflates the binding, and onBindViewHolder attaches the
 * item's tracking data to the row before calling bindData. bindData hands the item to the binding,
 * wires the click, and sizes the abstract text and the bottom cover icon. It then builds the
 * rich-text row of recommendation tags and ends by flushing the pending bindings.
 */
package com.talderex.book.reader.viewbinder.store

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.ItemEditorStronglyRecWidget3Binding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.onGlobalLayout
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.ItemViewBinder

class EditorStronglyRecItemListWidgetCardViewBinder3 :
    ItemViewBinder<StronglyRecData, EditorStronglyRecItemListWidgetCardViewBinder3.StronglyRecItemViewHolder>() {
    /**
     * Holds the generated binding, and bindData is its only entry point. Because it is an inner
     * class, each holder keeps a reference to its enclosing binder.
     */
    inner class StronglyRecItemViewHolder(private val binding: ItemEditorStronglyRecWidget3Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(t: StronglyRecData) {
            // The size ratio is read once per bind and scales the abstract's per-line height
            // further down.
            val sizeRadio = WidgetRegisterDelegate.sizeRadio()

            binding.item = t
            // A tap on the row forwards the item's baseWorks, cast to IdentifiableWorks, together
            // with the tapped view to the shared click handler.
            binding.root.setOnClickListener {
                WorksClickedHandler.performClick(t.baseWorks as IdentifiableWorks, it)
            }
            binding.cover.radius(8.dp)

            // Line count is only known after layout, so the height is set in a global-layout
            // callback to 21dp per line times sizeRadio. For example, 3 lines at a ratio of 1 give
            // 63dp. A missing abstract view falls back to 1 line.
            binding.abstractText?.onGlobalLayout {
                binding.abstractText?.also { textView ->
                    val params = textView.layoutParams
                    params?.apply {
                        height = 21.dp * (binding.abstractText?.lineCount ?: 1) * sizeRadio
                        textView.layoutParams = this
                    }
                }
            }

            val bottomIconView = binding.coverBottomIcon
            if (t.bottom_icon != null) {
                bottomIconView.visible()
                // A null width or height in the icon's size becomes 0dp, so the icon stays visible
                // but takes no space.
                bottomIconView.layoutParams.width = (t.bottom_icon.size?.width ?: 0).dp
                bottomIconView.layoutParams.height = (t.bottom_icon.size?.height ?: 0).dp
                ImageLoaderUtils.displayImage(t.bottom_icon.url, bottomIconView)
                bottomIconView.requestLayout()
            } else {
                // The icon is hidden when the item has none, so a recycled row keeps no icon from
                // an earlier item.
                bottomIconView.gone()
            }

            val recTags = RichText()
            t.rec_tags?.forEach {
                // Tags with an empty background colour are skipped entirely, including their text.
                if (!TextUtils.isEmpty(it.bgColor)) {
                    // Each tag becomes one rounded label span. A zero-width space follows every
                    // label so the text can break between tags.
                    recTags.appendWithSpans(
                        it.text,
                        LabelSpan().roundLabel(4.dp)
                            .horizontalPadding(2.dp)
                            .backgroundColor(it.bgColor)
                            .height(16.dp)
                            .verticalPadding(0)
                            .apply {
                                // The text colour is overridden only when given, otherwise the
                                // span keeps its own default.
                                if (!TextUtils.isEmpty(it.textColor)) {
                                    textColorInt(Color.parseColor(it.textColor))
                                }
                            }.textSize(10.dp)
                    ).append('\u200B')
                }
            }

            binding.rankInfoRec.setRankInfo(t.chart_rank_info, false)
            binding.recTags.text = recTags
            // Applies the bound item to the views at once rather than on the next frame.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StronglyRecItemViewHolder {
        return StronglyRecItemViewHolder(
            ItemEditorStronglyRecWidget3Binding.inflate(inflater, parent, false)
        )

    }

    override fun onBindViewHolder(holder: StronglyRecItemViewHolder, item: StronglyRecData) {
        // Tracking data is attached before binding, so it is already in place when bindData sets
        // the click listener.
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }
}
