/*
 * Shows the user header in the reading-time MultiType list by passing a UserInfo to a data-bound
 * layout.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.ViewReadingTimeHeaderAvatarBinding
import com.talderex.book.reader.entity.UserInfo
import com.drakeet.multitype.ItemViewBinder

class ReadingTimeHeaderAvatarViewBinder : ItemViewBinder<UserInfo, ReadingTimeHeaderAvatarViewBinder.ReadingTimeHeaderAvatarViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReadingTimeHeaderAvatarViewHolder {
        val binding = ViewReadingTimeHeaderAvatarBinding.inflate(inflater, parent, false)
        return ReadingTimeHeaderAvatarViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReadingTimeHeaderAvatarViewHolder, item: UserInfo) {
        holder.bindUserInfo(item)
    }

    inner class ReadingTimeHeaderAvatarViewHolder(private val headerBinding: ViewReadingTimeHeaderAvatarBinding) : RecyclerView.ViewHolder(headerBinding.root) {
        fun bindUserInfo(t: UserInfo) {
            headerBinding.userInfo = t
            // Data binding normally applies a variable change on the next frame. Forcing it here
            // lets a recycled holder show the new user as soon as binding returns, instead of
            // briefly showing the previous one.
            headerBinding.executePendingBindings() // 立即绑定
        }
    }
}
