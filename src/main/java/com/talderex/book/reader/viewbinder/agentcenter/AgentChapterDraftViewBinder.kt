/*
 * Shows a chapter draft row by inflating the draft layout once per holder and assigning each
 * AgentChapterItemViewModel to the binding's viewModel variable. The layout's binding expressions
 * then fill the views, so rebinding a recycled holder only swaps the model.
 */
package com.talderex.book.reader.viewbinder.agentcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewWorksDraftBinding
import com.talderex.book.reader.viewmodel.agentcenter.AgentChapterItemViewModel
import com.drakeet.multitype.ItemViewBinder

class AgentChapterDraftViewBinder :
        ItemViewBinder<AgentChapterItemViewModel, AgentChapterDraftViewBinder.ViewHolder>() {

    class ViewHolder(val viewBinder: ViewWorksDraftBinding) :
            RecyclerView.ViewHolder(viewBinder.root) {
        fun bind(item: AgentChapterItemViewModel) {
            viewBinder.viewModel = item
        }
    }

    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
    ): ViewHolder {
        val itemBinding =
                ViewWorksDraftBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AgentChapterItemViewModel) {
        holder.bind(item)
    }

}
