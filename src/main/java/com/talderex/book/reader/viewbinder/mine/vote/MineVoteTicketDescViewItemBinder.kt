/*
 * Renders one title-and-content entry inside the vote description list by copying the item's two
 * strings into the binding's text views. MineVoteTicketDescViewBinder registers it with its nested
 * adapter.
 */
package com.talderex.book.reader.viewbinder.mine.vote

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.FragMineVoteDescribeItemBinding
import com.talderex.book.reader.entity.store.vote.VoteTicketDescribeItemEntity
import com.drakeet.multitype.ItemViewBinder

class MineVoteTicketDescViewItemBinder : ItemViewBinder<VoteTicketDescribeItemEntity, MineVoteTicketDescViewItemBinder.MineVoteTicketDescItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineVoteTicketDescItemViewHolder {
        val binding = FragMineVoteDescribeItemBinding.inflate(inflater, parent, false)
        return MineVoteTicketDescItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MineVoteTicketDescItemViewHolder, item: VoteTicketDescribeItemEntity) {
        holder.bind(item)


    }

    inner class MineVoteTicketDescItemViewHolder(b: FragMineVoteDescribeItemBinding) : RecyclerView.ViewHolder(b.root) {
        var binding: FragMineVoteDescribeItemBinding = b

        fun bind(item: VoteTicketDescribeItemEntity) {
            binding.mineVoteDescTitle.text = item.title
            binding.mineVoteDescContent.text = item.content
            // Without LinkMovementMethod, clickable spans in the content would draw but not
            // respond to taps.
            binding.mineVoteDescContent.movementMethod = LinkMovementMethod.getInstance()

            // Runs pending data-binding work at once instead of on the next frame, so the row is
            // complete before RecyclerView measures it.
            binding.executePendingBindings()
        }
    }
}
