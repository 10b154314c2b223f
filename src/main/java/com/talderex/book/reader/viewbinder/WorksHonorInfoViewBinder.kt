/*
 * Binds one honor-info row by handing the data object to the layout binding. The author label
 * becomes a link that shows WorksAgentFragment as an activity for the row's agent_id, with a small
 * arrow icon appended to the name.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewWorksHonorInfoBinding
import com.talderex.book.reader.entity.WorksHonorInfo
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.WorksAgentFragment
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class WorksHonorInfoViewBinder :
    ItemViewBinder<WorksHonorInfo, WorksHonorInfoViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewWorksHonorInfoBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WorksHonorInfo) {
        holder.bindData(item)
    }

    inner class ViewHolder(val binding: ViewWorksHonorInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: WorksHonorInfo) {
            binding.setData(data)
            // This is set again on every bind, so a recycled row opens the agent of its current
            // data and not an earlier one.
            binding.author.setOnClickListener {
                WorksAgentFragment().withArguments("key_agent_id" to data.agent_id)
                    .showAsActivity(it)
            }
            binding.author.setText(RichText().append(data.author).appendIcon(IconFontSpan(R.drawable.ic_goto_more_arrow).apply {
                // The icon is drawn centered at a 0.8 ratio, with 5.dp of padding separating it
                // from the name.
                drawOnCenter = true
                ratio(0.8f)
                paddingLeft(5.dp)
            }))
        }
    }
}
