/*
 * Renders an activity-link card entity as one row of a MultiType list. onCreateViewHolder inflates
 * the data-binding layout once per holder, and each onBindViewHolder passes the entity to the
 * holder. The holder then sets the entity on its inner view, turns on that view's auto flip and
 * picks the card's corner shape.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardActivityLinkViewBinding
import com.talderex.book.reader.entity.store.ActivityLinkListWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.drakeet.multitype.ItemViewBinder

class ActivityLinkWidgetCardViewBinder :
    ItemViewBinder<ActivityLinkListWidgetCardEntity, ActivityLinkWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = CardActivityLinkViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ActivityLinkListWidgetCardEntity) {
        holder.bindData(item)
    }

    inner class ViewHolder(val binding: CardActivityLinkViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: ActivityLinkListWidgetCardEntity) {
            binding.view.item = data
            binding.view.mEnableAutoFlip = true

            // Without a top corner, only the two bottom corners are rounded to 16 dp and the top
            // edge stays square. Otherwise a single 16 dp radius is set for the whole card through
            // cornerRadius.
            if (!data.hasTopCorner) {
                binding.roundCl.leftTopRadius = 0.dpF
                binding.roundCl.rightTopRadius = 0.dpF
                binding.roundCl.leftBottomRadius = 16.dpF
                binding.roundCl.rightBottomRadius = 16.dpF
            } else {
                binding.roundCl.cornerRadius = 16.dp
            }

        }
    }
}
