/*
 * Renders a RecommendWordsEntity as one RecyclerView row for a MultiType adapter:
 * onCreateViewHolder inflates the data-binding layout without attaching it to the parent, and each
 * bind copies the entity's text into the binding's text variable.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfileRecommendWordsBinding
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder

class ColumnRecommendWordsViewBinder : ItemViewBinder<RecommendWordsEntity, ColumnRecommendWordsViewBinder.ViewHolder>() {

    class ViewHolder(val binding: ViewProfileRecommendWordsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The tag is set once when the holder is created, so it stays through every rebind and
            // recycle.
            binding.root.tag = Res.getString(R.string.tags_sharable)
        }

        fun bindData(item: RecommendWordsEntity) {
            binding.text = item.text
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewProfileRecommendWordsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RecommendWordsEntity) {
        holder.bindData(item)
    }
}
