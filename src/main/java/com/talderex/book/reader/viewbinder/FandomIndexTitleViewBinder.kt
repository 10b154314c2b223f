/*
 * Shows a plain String as a section heading in the fandom index list, using view binding. Through
 * Dividerable the heading reports that it wants no divider, which separates it visually from the
 * FandomIndexBinder rows.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewFandomIndexTitleBinding
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class FandomIndexTitleViewBinder : ItemViewBinder<String, FandomIndexTitleViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewFandomIndexTitleBinding.inflate(inflater,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ViewFandomIndexTitleBinding) : RecyclerView.ViewHolder(binding.root), Dividerable {
        /**
         * The binder's only job is to copy the heading text into the bound view.
         */
        fun bind(text: String) = binding.run {
            indexTitle.text = text
        }

        /**
         * Returning false keeps a divider from being drawn under the heading.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }

    }
}
