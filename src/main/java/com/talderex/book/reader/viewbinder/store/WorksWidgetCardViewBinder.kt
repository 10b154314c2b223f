/*
 * Binds a WorksWidgetCardEntity by first attaching its tracking data to the card view, then
 * filling the holder's views from the nested WorksData. Fields that arrive as strings (the rating
 * and the id) are parsed on the spot with fallbacks. The tap handler opens the works profile only
 * when the id parses.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.databinding.CardWorksWidgetBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.WorksWidgetCardEntity
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

/**
 * A works card: cover, title, author and kind, rating and abstract; the card opens the works.
 */
class WorksWidgetCardViewBinder : ItemViewBinder<WorksWidgetCardEntity, WorksWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(CardWorksWidgetBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: WorksWidgetCardEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bind(item.data)
    }

    inner class ViewHolder(val binding: CardWorksWidgetBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: WorksWidgetCardEntity.WorksData) = with(binding) {
            cover.url(data.cover)
            title.text = data.title
            // Author "A" with kind "Novel" gives "A · Novel"; a null or empty kind shows only "A".
            authorAndWorksKind.text = if (data.kind.isNullOrEmpty()) data.author else "${data.author} · ${data.kind}"
            // A rating that doesn't parse, such as an empty string, counts as 0, so the bar shows
            // empty instead of failing. The same value feeds the rating info text.
            val average = data.averageRating.toFloatOrNull() ?: 0f
            ratingBar.rating = average
            ratingInfo.text = WorksV1.formatRatingInfo(data.ratingCount, average)
            abstractText.text = data.abstract
            root.setOnClickListener {
                // A non-numeric id leaves the tap doing nothing.
                data.id.toIntOrNull()?.let { id -> ProfileActivity().from(this@ViewHolder).open(id) }
            }
        }
    }
}
