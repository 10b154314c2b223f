/*
 * Binds BiggieWorksRankingItem rows in a MultiType list without a rank number or rank movement. On
 * each bind, the holder sets the shared WorksClickedHandler and the item on the layout, and shows
 * or hides the average-rating view depending on the rating count. It then copies the review's
 * rating into the rating bar before flushing the pending bindings.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewBiggieWorksListItemNoRankBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.BiggieWorksRankingItem
import com.talderex.book.reader.extension.gone
import com.drakeet.multitype.ItemViewBinder

/**
 * viewbinder for works items shown without rank info
 */
class BiggieRecWorksItemViewBinder : ItemViewBinder<BiggieWorksRankingItem, BiggieRecWorksItemViewBinder.BiggieWorksItemViewHolder>() {

    inner class BiggieWorksItemViewHolder(binding: ViewBiggieWorksListItemNoRankBinding) : RecyclerView.ViewHolder(binding.root) {
        private val biggieWorksBinding = binding

        fun bindBiggieWorks(t: BiggieWorksRankingItem) {
            biggieWorksBinding.clickedHandler = WorksClickedHandler
            biggieWorksBinding.biggieWorks = t

            // The average is shown only when there are more than 10 ratings; a count of exactly 10
            // takes the branch that hides the rating view.
            if (t.works.ratingCount > 10) {
                biggieWorksBinding.worksRating.bindRating(t.works.averageRating)
            } else {
                biggieWorksBinding.worksRating.gone()
            }

            // The review rating is converted with toFloat because RatingBar.rating is a Float.
            biggieWorksBinding.ratingBar.rating = t.review.rating.toFloat()

            biggieWorksBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BiggieWorksItemViewHolder {

        val binding = ViewBiggieWorksListItemNoRankBinding.inflate(inflater, parent, false)
        return BiggieWorksItemViewHolder(binding)

    }

    override fun onBindViewHolder(holder: BiggieWorksItemViewHolder, item: BiggieWorksRankingItem) {

        holder.bindBiggieWorks(item)

    }
}
