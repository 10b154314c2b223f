/*
 * Renders the vote-ticket summary row with the membership indicators hidden, then edits two
 * constraint layouts at bind time. The ticket entity drives the row's content through data
 * binding. The count view is re-anchored and the first column's horizontal weight is reset so the
 * count sits centred. Pending bindings are flushed at the end so the row is complete before
 * layout.
 */
package com.talderex.book.reader.viewbinder.mine.vote

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.FragMineVoteTicketListBinding
import com.talderex.book.reader.entity.store.vote.VoteTicketListEntity
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.ViewUtils
import com.drakeet.multitype.ItemViewBinder

class MineVoteTicketListViewBinder : ItemViewBinder<VoteTicketListEntity, MineVoteTicketListViewBinder.MineVoteTicketListViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineVoteTicketListViewHolder {
        val binding = FragMineVoteTicketListBinding.inflate(inflater, parent, false)
        return MineVoteTicketListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MineVoteTicketListViewHolder, item: VoteTicketListEntity) {
        holder.bind(item)
    }

    inner class MineVoteTicketListViewHolder(b: FragMineVoteTicketListBinding) : RecyclerView.ViewHolder(b.root) {
        var binding: FragMineVoteTicketListBinding = b

        fun bind(item: VoteTicketListEntity) {
            userRepo.getUserInfo().isVip

            //会员标识固定隐藏
            ViewUtils.showIf(false, binding.mineVoteListItemVip, binding.mineVoteListItemVipBonus, binding.mineVoteListItemPlusVip)

            binding.ticketEntity = item
            binding.mineVoteListItemCountVip.invisible()
            //让票数居中
            ConstraintSet().apply {
                clone(binding.mineVoteListItem1)
                // clone copies the container's current constraints, so only the count's end
                // connection changes; applyTo then writes the whole set back to the same
                // container.
                connect(binding.mineVoteListItemCount.id, ConstraintSet.END, binding.mineVoteListItem1.id, ConstraintSet.END)
                applyTo(binding.mineVoteListItem1)
            }
            //重新设置权重
            ConstraintSet().apply {
                clone(binding.mineVoteRootConstraint)
                // The outer container gets the same clone-modify-apply step. Because it runs on
                // every bind, a recycled row always ends up with weight 1 on mineVoteListItem1,
                // whatever state it had before.
                setHorizontalWeight(binding.mineVoteListItem1.id, 1f)
                applyTo(binding.mineVoteRootConstraint)
            }

            binding.executePendingBindings()
        }
    }
}
