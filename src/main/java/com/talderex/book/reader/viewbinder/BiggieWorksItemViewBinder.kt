/*
 * Binds BiggieWorksRankingItem rows that show a rank number and how the rank moved since last
 * month. Each bind sets the click handler and the item, and shows or hides the average rating. It
 * writes the holder's adapter position as the rank and compares that position with the item's
 * lastRank to choose an icon status and a text. Pending bindings are flushed last.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewBiggieWorksListItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.BiggieWorksRankingItem
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.view.BiggieRankingIconView
import com.drakeet.multitype.ItemViewBinder

class BiggieWorksItemViewBinder : ItemViewBinder<BiggieWorksRankingItem, BiggieWorksItemViewBinder.BiggieWorksItemViewHolder>() {

    inner class BiggieWorksItemViewHolder(binding: ViewBiggieWorksListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val biggieWorksBinding = binding

        fun bindBiggieWorks(t: BiggieWorksRankingItem) {
            biggieWorksBinding.clickedHandler = WorksClickedHandler
            biggieWorksBinding.biggieWorks = t

            if (t.works.ratingCount > 10) {
                biggieWorksBinding.worksRating.bindRating(t.works.averageRating)
            } else {
                biggieWorksBinding.worksRating.gone()
            }

            // The shown rank is the holder's adapter position, so the row's place in the list
            // defines the rank, not a field of the item.
            biggieWorksBinding.worksRank.text = adapterPosition.toString()
            biggieWorksBinding.ratingBar.rating = t.review.rating.toFloat()

            // A lastRank of 0 marks an item that was unranked last month, so it gets the
            // new-this-month icon and text and is not compared.
            if (t.lastRank == 0) { //new
                biggieWorksBinding.worksRankingIcon.bindStatus(BiggieRankingIconView.Status.NEW)
                biggieWorksBinding.worksRankingInfo.text = "本月新上榜"
            } else {
                val currentRank = adapterPosition
                // A larger number means a lower place, so lastRank 3 at position 5 reads as down
                // 2, lastRank 7 at position 5 reads as up 2, and equal values keep their place.
                if (t.lastRank < currentRank) { //down
                    biggieWorksBinding.worksRankingIcon.bindStatus(BiggieRankingIconView.Status.DOWN)
                    biggieWorksBinding.worksRankingInfo.text = "本月下降 " + (currentRank - t.lastRank) + " 位"
                } else if (t.lastRank > currentRank) { //up
                    biggieWorksBinding.worksRankingIcon.bindStatus(BiggieRankingIconView.Status.UP)
                    biggieWorksBinding.worksRankingInfo.text = "本月上升 " + (t.lastRank - currentRank) + " 位"
                } else {    //stay
                    biggieWorksBinding.worksRankingIcon.bindStatus(BiggieRankingIconView.Status.STAY)
                    biggieWorksBinding.worksRankingInfo.text = "保持上月位置"
                }
            }

            biggieWorksBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BiggieWorksItemViewHolder {

        val binding = ViewBiggieWorksListItemBinding.inflate(inflater, parent, false)
        return BiggieWorksItemViewHolder(binding)

    }

    override fun onBindViewHolder(holder: BiggieWorksItemViewHolder, item: BiggieWorksRankingItem) {

        holder.bindBiggieWorks(item)

    }
}
