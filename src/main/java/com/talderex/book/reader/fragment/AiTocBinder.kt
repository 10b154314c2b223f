/*
 * Binds each AISummary to a row that shows its title and an expandable summary, hiding the summary
 * when it is null or empty; tapping either the row or the summary text calls the same onclick with
 * that item.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.ViewAiSummaryItemBinding
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class AiTocBinder(val onclick: (AISummary) -> Unit) : ItemViewBinder<AISummary, AiTocBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewAiSummaryItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AISummary) {
        holder.bindTocItem(item)
    }

    inner class ViewHolder constructor(val binding: ViewAiSummaryItemBinding) : RecyclerView.ViewHolder(binding.root), Dividerable {

        fun bindTocItem(t: AISummary) {
            binding.run {
                title.text = t.title
                s.showIf(!t.summary.isNullOrEmpty())
                // RecyclerView reuses holders, so the expanded state is reset to collapsed on each
                // bind before the new text is set.
                s.isExpanded = false
                s.moreText = " 展开"
                s.maxLinesForMore = 5
                s.setText(t.summary)
                s.onClick = {
                    onclick.invoke(t)
                }

            }
            binding.root.setOnClickListener {
                onclick.invoke(t)
            }
        }

        override fun shouldAddDivider() = false
    }
}
