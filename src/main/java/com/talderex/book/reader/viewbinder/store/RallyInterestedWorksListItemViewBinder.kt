/*
 * Shows one interested-works row: caption, title, cover image, a click handler and a tag line
 * built from the author and the item's meta entries. onCreateViewHolder inflates the row layout
 * without attaching it to the parent, and onBindViewHolder puts the item's tracking data on the
 * row view before Holder.bind fills every view from the same item.
 */
package com.talderex.book.reader.viewbinder.store

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewRallyInterestedWorksItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class RallyInterestedWorksListItemViewBinder :
    ItemViewBinder<OriginalListV2Entity.RallyInterestedWorksItemEntity, RallyInterestedWorksListItemViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(
            ViewRallyInterestedWorksItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, item: OriginalListV2Entity.RallyInterestedWorksItemEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bind(item)
    }

    inner class Holder(val b: ViewRallyInterestedWorksItemBinding) :
        RecyclerView.ViewHolder(b.root) {

        private val binding = b

        fun bind(item: OriginalListV2Entity.RallyInterestedWorksItemEntity) {
            binding.tvWorksTitleHint.text = item.caption
            binding.tvWorksTitle.text = item.works.title

            // Author followed by " | "-separated meta entries; the last entry uses a different color
            val worksTags = RichText().append(item.works.author)
            item.metaList.forEachIndexed { index, meta ->
                val separator = " | "
                // Meta entries are expected to be Strings; this cast throws for any other type.
                val metaStr = meta as String

                // A gray50 separator goes before every entry, including the first. For author "A"
                // and metas ["x", "y"], the result is "A | x | y", with "y" alone colored
                // gray_a6a6a6. An empty metaList leaves only the author.
                worksTags.appendWithSpans(
                    separator,
                    ForegroundColorSpan(
                        b.root.getThemedColor(
                            R.attr.gray50_dddddd
                        )
                    )
                )
                // Only the final entry gets the color span. A single entry is both first and last,
                // so it is always colored.
                if (index == item.metaList.lastIndex) {
                    worksTags.appendWithSpans(
                        metaStr,
                        ForegroundColorSpan(
                            b.root.getThemedColor(
                                R.attr.gray_a6a6a6
                            )
                        )
                    )
                } else {
                    worksTags.append(metaStr)
                }
            }

            // The listener is replaced on each bind, so a recycled row always opens the works it
            // currently shows. It passes that works' identities and id together with the clicked
            // view.
            binding.rallyInterestedWorksItem.setOnClickListener {
                if (it != null) {
                    WorksClickedHandler.performClick(
                        item.works.identities,
                        item.works.id,
                        it
                    )
                }
            }
            // The text is assigned only after the loop, once every separator and meta entry has
            // been appended.
            binding.tvWorksTags.text = worksTags

            binding.tvWorksCover.url(item.works.cover)

        }
    }
}
