/*
 * Shows one fandom entry in a MultiType index list using view binding. The holder fills three
 * counts and the title. A click opens FanfictionFandomsFragment as an activity, passing the fandom
 * id and name. Through Dividerable these rows report that they want a divider, unlike the title
 * rows from FandomIndexTitleViewBinder.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewFandomIndexItemBinding
import com.talderex.book.reader.entity.FandomIndex
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.FanfictionFandomsFragment
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder
import kotlin.to

class FandomIndexBinder : ItemViewBinder<FandomIndex.Fandom, FandomIndexBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewFandomIndexItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, data: FandomIndex.Fandom) {
        holder.bindData(data)
    }

    inner class ViewHolder(val binding: ViewFandomIndexItemBinding) : RecyclerView.ViewHolder(binding.root), Dividerable {
        fun bindData(data: FandomIndex.Fandom) = binding.run {
            // Each count is shown as the number followed by a fixed label. For example,
            // works_count 12 becomes "12 " plus the label.
            count.text = "${data.works_count} 部作品"
            commentCount.text = "${data.comment_count} 评论"
            libraryCount.text = "${data.library_count} 收藏"
            title.text = data.title
            root.setOnClickListener {
                // The argument keys are literal strings, so the receiving fragment has to read
                // them under exactly these names.
                FanfictionFandomsFragment().withArguments("fandom_id" to data.id,
                        "fandom_name" to data.title).showAsActivity(it)
            }
        }

        /**
         * Returning true marks every fandom row as wanting a divider.
         */
        override fun shouldAddDivider(): Boolean {
            return true
        }

    }
}
