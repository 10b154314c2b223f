/*
 * Renders one link row on the vote screen. The binding receives the item for display and a click
 * listener; a tap opens the item's uri through PageOpenHelper, resolved from the clicked view.
 */
package com.talderex.book.reader.viewbinder.mine.vote

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragMineVoteLinktoItemBinding
import com.talderex.book.reader.entity.store.vote.VoteTicketLinktoItemEntity
import com.drakeet.multitype.ItemViewBinder

class MineVoteTicketLinktoViewBinder : ItemViewBinder<VoteTicketLinktoItemEntity, MineVoteTicketLinktoViewBinder.MineVoteTicketLinktoViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineVoteTicketLinktoViewHolder {
        val binding = FragMineVoteLinktoItemBinding.inflate(inflater, parent, false)
        return MineVoteTicketLinktoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MineVoteTicketLinktoViewHolder, item: VoteTicketLinktoItemEntity) {
        holder.bind(item)
    }

    inner class MineVoteTicketLinktoViewHolder(b: FragMineVoteLinktoItemBinding) : RecyclerView.ViewHolder(b.root) {
        var binding: FragMineVoteLinktoItemBinding = b

        fun bind(item: VoteTicketLinktoItemEntity) {
            binding.linkToEntity = item
            // A new listener is created on every bind and captures that bind's item. A recycled
            // holder therefore opens the uri of the item it shows now, not one it showed earlier.
            binding.listener = View.OnClickListener {
                PageOpenHelper.from(it).open(item.uri)
            }
        }
    }
}
