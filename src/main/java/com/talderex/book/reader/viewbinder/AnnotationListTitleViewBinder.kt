/*
 * Shows CharSequence section titles in annotation lists. Each item is set on the binding's title
 * variable and bound immediately. The holder reports through Dividerable that a title row takes no
 * divider.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewAnnotationListTitleBinding
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class AnnotationListTitleViewBinder :
    ItemViewBinder<CharSequence, AnnotationListTitleViewBinder.AnnotationListTitleViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AnnotationListTitleViewHolder {
        return AnnotationListTitleViewHolder(ViewAnnotationListTitleBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: AnnotationListTitleViewHolder, item: CharSequence) {
        holder.bindTitle(item)
    }

    inner class AnnotationListTitleViewHolder(binding: ViewAnnotationListTitleBinding) :
        RecyclerView.ViewHolder(binding.root), Dividerable {
        private val titleBinding = binding

        fun bindTitle(t: CharSequence) {
            // Setting the whole CharSequence, rather than a String copy, keeps any styling spans
            // it carries, and the binding applies them when it runs.
            titleBinding.title = t
            titleBinding.executePendingBindings()
        }

        /**
         * Returns false for every title row.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
