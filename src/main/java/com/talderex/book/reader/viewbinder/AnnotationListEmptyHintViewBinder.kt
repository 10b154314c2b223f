/*
 * Shows an EmptyHint row in annotation lists through a data-bound layout. The binding's hint
 * variable receives the whole EmptyHint, and pending bindings run at once so the text is in place
 * on the same frame. The holder also implements Dividerable and declines a divider.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewAnnotationListEmptyHintBinding
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class AnnotationListEmptyHintViewBinder :
    ItemViewBinder<AnnotationListEmptyHintViewBinder.EmptyHint, AnnotationListEmptyHintViewBinder.AnnotationListEmptyHintViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AnnotationListEmptyHintViewHolder {
        return AnnotationListEmptyHintViewHolder(
            ViewAnnotationListEmptyHintBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AnnotationListEmptyHintViewHolder, item: EmptyHint) {
        holder.bindEmptyHint(item)
    }

    inner class AnnotationListEmptyHintViewHolder(binding: ViewAnnotationListEmptyHintBinding) :
        RecyclerView.ViewHolder(binding.root), Dividerable {
        private val hintBinding = binding

        fun bindEmptyHint(hint: EmptyHint) {
            hintBinding.hint = hint
            hintBinding.executePendingBindings()
        }

        /**
         * Always false, so a divider is never requested under the empty hint.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }

    /**
     * Having its own class keeps these rows apart from plain CharSequence items, which
     * AnnotationListTitleViewBinder binds, because the multitype adapter picks a binder by item
     * class.
     */
    data class EmptyHint(val content: CharSequence)
}
