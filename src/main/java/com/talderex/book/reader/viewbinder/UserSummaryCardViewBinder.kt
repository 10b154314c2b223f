/*
 * Turns each UserInfo item into a UserSummaryCardView built in code from the application context.
 * Binding hands the item to the view holder, which casts its itemView back to the card and asks it
 * to refresh.
 */
package com.talderex.book.reader.viewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.view.UserSummaryCardView
import me.drakeet.multitype.ItemViewBinder

class UserSummaryCardViewBinder : ItemViewBinder<UserInfo, UserSummaryCardViewBinder.UserSummaryViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): UserSummaryViewHolder {
        return UserSummaryViewHolder(app.viewFactory {
            UserSummaryCardView(app)
        })
    }

    override fun onBindViewHolder(holder: UserSummaryViewHolder, item: UserInfo) {
        holder.bindUserInfo(item)
    }

    /**
     * The cast in bindUserInfo relies on the holder wrapping the card created in
     * onCreateViewHolder.
     */
    inner class UserSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindUserInfo(userInfo: UserInfo) {
            (itemView as UserSummaryCardView).refreshUserInfo(userInfo)
        }
    }
}
