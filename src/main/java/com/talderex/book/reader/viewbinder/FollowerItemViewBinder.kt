/*
 * Binds one FollowProfile row for a follower or author list. Each bind builds a fresh
 * FollowButton.ViewModel from the profile's id and follow flags, then fills in the name and avatar
 * and sets what an avatar tap opens. The constructor's type and the profile's kind and agent_id
 * together decide which repository the follow button calls. The binder also passes type on to the
 * user-info delegate. The owner assigns onItemClick to receive a user id whenever the button's
 * callback reports isFollowed as false.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewFollowerItemBinding
import com.talderex.book.reader.delegate.UserInfoClickDelegate
import com.talderex.book.reader.entity.FollowProfile
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.FollowerTabFragment
import com.talderex.book.reader.fragment.WorksContributorFragment
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksAgentRepo
import com.talderex.book.reader.repo.worksContributorRepo
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.FollowButton
import com.drakeet.multitype.ItemViewBinder

/**
 * type is compared only with FollowerTabFragment.FragmentType.AUTHOR and is otherwise forwarded
 * unchanged to UserInfoClickDelegate.
 */
class FollowerItemViewBinder(val type: Int) : ItemViewBinder<FollowProfile, FollowerItemViewBinder.ViewHolder>() {

    /**
     * The default is a no-op. The button lambda reads this property when it fires, not when it
     * binds, so reassigning it also affects rows that are already bound.
     */
    var onItemClick: (uid: Int) -> Unit = {}

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewFollowerItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FollowProfile) {
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ViewFollowerItemBinding) : RecyclerView.ViewHolder(binding.root),
        Dividerable {
        /**
         * A new view model is created on every bind, so a recycled holder never keeps the previous
         * row's flags or follow target.
         */
        fun bind(data: FollowProfile) {
            binding.root.also {
                // Integer.parseInt throws NumberFormatException when id or agent_id is not a valid
                // int, so a malformed profile fails the whole bind.
                binding.viewModel = FollowButton.ViewModel(
                    userId = Integer.parseInt(data.id)
                ) { uid, isFollowed ->
                    if (!isFollowed) {
                        onItemClick(uid)
                    }
                }.apply {
                    this.followedByMe.set(data.is_followed)
                    this.mutual_followed.set(data.is_mutual_followed)
                    // The button is disabled on the signed-in user's own row, as judged by
                    // userRepo.isMe.
                    this.disable.set(userRepo.isMe(Integer.parseInt(data.id)))
                    // an author's row follows that author: a contributor by its id, an agent (a user row with its agent_id) by its agent id
                    val agentId = Integer.parseInt(data.agent_id)
                    // The contributor check comes first. For example, kind "contributor" with id
                    // "12" follows contributor 12 in any list. A user row in an AUTHOR list with
                    // agent_id "7" follows agent 7 and ignores the id the button passes. With
                    // agent_id "0", the view model keeps the follow it was built with.
                    if (data.kind == "contributor") follow = { id, f -> if (f) worksContributorRepo.follow(id) else worksContributorRepo.unFollow(id) }
                    else if (type == FollowerTabFragment.FragmentType.AUTHOR && agentId != 0) follow = { _, f -> if (f) worksAgentRepo.follow(agentId) else worksAgentRepo.unFollow(agentId) }
                }

                binding.follow.hasIcon = false

                // 删除阴影
                it.applyElevation(0f)
                it.setBackgroundColor(it.getThemedColor(R.attr.blue5_f8f9f9))

                binding.userName.text = data.name
                binding.avatar.displayAvatar(data.avatar)
                binding.avatar.apply {
                    // The listener is replaced on each bind and captures this bind's data, so a
                    // recycled avatar opens the current row's profile.
                    setOnClickListener { view ->
                        if (data.kind == "contributor") {
                            WorksContributorFragment().bindArgument("id", Integer.parseInt(data.id)).showAsActivity(view)
                        } else {
                            // this is the avatar view (the apply receiver), not the listener's
                            // view argument.
                            UserInfoClickDelegate.onUserInfoClicked(this, data, type)
                        }
                    }
                }

                // Both visibility calls depend on is_suicide. The author tag also needs a non-zero
                // agent_id, so agent_id "0" never gets a tag.
                binding.follow.showIf(data.is_suicide.not())
                binding.authorTag.showIf(Integer.parseInt(data.agent_id) != 0 && !data.is_suicide)
            }
        }

        /**
         * Answers false for every row through the Dividerable contract.
         */
        override fun shouldAddDivider() = false
    }
}
