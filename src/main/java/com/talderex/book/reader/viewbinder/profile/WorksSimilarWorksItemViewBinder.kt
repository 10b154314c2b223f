/*
 * Binder for one similar-works card: the holder inflates its binding, shows the WorksV1 through
 * the binding's works variable and, on each bind, attaches a click listener that hands the works'
 * identities, id and clicked view to WorksClickedHandler. Dividerable returns false, so these
 * cards get no divider.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.CardProfileSimilarWorksItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

internal class WorksSimilarWorksItemViewBinder : ItemViewBinder<WorksV1, WorksSimilarWorksItemViewBinder.WorksSimilarWorksViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksSimilarWorksViewHolder {
        // attachToParent is false because the RecyclerView attaches the item view itself; parent
        // is passed only for layout params.
        val binding = CardProfileSimilarWorksItemBinding.inflate(inflater, parent, false)
        return WorksSimilarWorksViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WorksSimilarWorksViewHolder, item: WorksV1) {
        holder.bindWorksData(item)
    }

    inner class WorksSimilarWorksViewHolder(val binding: CardProfileSimilarWorksItemBinding) : RecyclerView.ViewHolder(binding.root), Dividerable {
        override fun shouldAddDivider(): Boolean {
            return false
        }

        fun bindWorksData(works: WorksV1) {
            binding.works = works
            // The listener is replaced on every bind and captures this item, so a recycled holder
            // opens the works it currently shows; a null view makes the click do nothing.
            binding.root.setOnClickListener { view ->
                WorksClickedHandler.performClick(works.identities, works.id, view ?: return@setOnClickListener)
            }
        }
    }

}
