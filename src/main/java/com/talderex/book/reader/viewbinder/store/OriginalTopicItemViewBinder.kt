/*
 * Binds a single work row. The description line is built by hand as rich text, while the remaining
 * fields come from the data-bound layout through the works variable and a shared click handler.
 * The cover is resized by root_kind before the bindings are executed.
 */
package com.talderex.book.reader.viewbinder.store

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewOriginalTopicBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.extension.appendSmallPipeIf
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class OriginalTopicItemViewBinder : ItemViewBinder<OriginalListWidgetCardEntity.OriginalListItem, OriginalTopicItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewOriginalTopicBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: OriginalListWidgetCardEntity.OriginalListItem) {
        // Tracking data is attached to the row view before its content is bound.
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    class ViewHolder(val binding: ViewOriginalTopicBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(t: OriginalListWidgetCardEntity.OriginalListItem) {
           // The pipe separator, with 5dp on each side in the theme's stroke color, is added only
           // when highlightOrKind is not empty, so an empty value leaves just the formatted unit
           // text with no leading pipe.
           binding.desc.text = RichText().appendIfNotEmpty(t.highlightOrKind)
               .appendSmallPipeIf(!TextUtils.isEmpty(t.highlightOrKind),
               5.getDp,
               5.getDp,
                   binding.root.getThemedColor(R.attr.stroke_stroke)
               )
               .append(t.formatUnit())

            binding.apply {
                clickHandler = WorksClickedHandler
                // root_kind 3 marks the cover as audio and gives it a square 48x48dp size; any
                // other value gets 32x48dp.
                cover.isAudio = t.root_kind == 3
                if (t.root_kind == 3) {
                    cover.params {
                        width(48.getDp)
                        height(48.getDp)
                    }
                } else {
                    cover.params {
                        width(32.getDp)
                        height(48.getDp)
                    }
                }
                works = t
                // Bindings are applied at once rather than on the next frame, so a recycled row
                // does not briefly show the previous work.
                executePendingBindings()
            }
        }
    }
}
