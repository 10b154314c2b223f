/*
 * Binds FollowProfile rows of a block list, showing the user's name, avatar and certified-author
 * tag. Tapping the avatar opens the user's info. The unblock button calls
 * BlackListRepo.removeFromBlackList inside doAsync and shows a network-error toast through the
 * exception handler. When the call returns, the user id is passed to onItemClick inside uiThread.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewBlackListItemBinding
import com.talderex.book.reader.delegate.UserInfoClickDelegate
import com.talderex.book.reader.entity.FollowProfile
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.BlackListRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class BlackListItemViewBinder : ItemViewBinder<FollowProfile, BlackListItemViewBinder.ViewHolder>() {
    /**
     * Receives the unblocked user's id; the default does nothing. The property is read when an
     * unblock completes, so it can be assigned at any time before then.
     */
    var onItemClick: (Int) -> Unit = {}

    override fun onCreateViewHolder(
            inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewBlackListItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FollowProfile) {
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ViewBlackListItemBinding) : RecyclerView.ViewHolder(binding.root), Dividerable {
        /**
         * Returns false, so this row reports that no divider should be added.
         */
        override fun shouldAddDivider(): Boolean = false

        fun bind(data: FollowProfile) {
            binding.apply {
                root.applyElevation(0f)
                root.setBackgroundColor(root.getThemedColor(R.attr.blue5_f8f9f9))

                userName.text = data.name
                avatar.displayAvatar(data.avatar)
                avatar.setOnClickListener {
                    UserInfoClickDelegate.onUserInfoClicked(avatar, data.agent_id.toInt(), data.id.toInt())
                }
                authorTag.showIf(data.is_certified_author)
                unblock.setOnClickListener {
                    // onItemClick is reached only if removeFromBlackList returns without throwing;
                    // otherwise the exception handler shows the toast.
                    this@ViewHolder.doAsync(exceptionHandler = {
                        ToastUtils.showToast(R.string.toast_failed_network_error)
                    }) {
                        BlackListRepo.removeFromBlackList(data.id.toInt())
                        uiThread { onItemClick(data.id.toInt()) }
                    }
                }
            }
        }
    }
}
