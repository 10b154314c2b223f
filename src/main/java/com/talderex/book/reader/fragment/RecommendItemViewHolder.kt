/*
 * View holder for a recommended work: bind copies the title, agent name and abstract into the
 * binding and routes clicks to WorksClickedHandler.
 */
package com.talderex.book.reader.fragment

import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewProfilePreviewRecommendItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.ColumnRallyS2

internal class RecommendItemViewHolder(val binding: ViewProfilePreviewRecommendItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ColumnRallyS2.Recommend) {
        binding.title.text = data.title
        binding.authorName.text = data.agent_name
        binding.abstractText.text = data.abstract
        // The listener captures this item's data, and rebinding replaces it, so a click opens the
        // id of the currently bound work.
        binding.root.setOnClickListener { view ->
            view?.let { WorksClickedHandler.performClick(data.works_id.toInt(), it) }
        }
    }
}
