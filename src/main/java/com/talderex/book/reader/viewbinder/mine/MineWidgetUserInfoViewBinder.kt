/*
 * Fills the mine tab's user card from a MineInfoBean, taking identity and marks from its userinfo
 * and counts from its mineData. The VIP info view is adapted to this page once, when the holder is
 * made, not on each bind. Each bind resets every shown field and re-attaches the click handlers,
 * so a recycled card carries nothing over from the previous user.
 */
package com.talderex.book.reader.viewbinder.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.CardMineUserInfoBinding
import com.talderex.book.reader.delegate.UserInfoClickDelegate
import com.talderex.book.reader.entity.mine.MineInfoBean
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder

/**
 * The user's card at the top of the mine tab: avatar, name, author and VIP marks, the week's
 * reading time, votes and balance. A tap on the avatar or name opens the user's home page.
 */
class MineWidgetUserInfoViewBinder :
    ItemViewBinder<MineInfoBean, MineWidgetUserInfoViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(CardMineUserInfoBinding.inflate(inflater, parent, false)).also {
            // This is done at creation because it configures the view, not the data; doing it in
            // bind would repeat it for every bind.
            it.binding.vipInfo.adaptMinePage()
        }

    override fun onBindViewHolder(holder: ViewHolder, item: MineInfoBean) {
        holder.bind(item)
    }

    class ViewHolder(val binding: CardMineUserInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MineInfoBean) {
            val user = item.userinfo
            val mine = item.mineData
            binding.userAvatar.displayUserAvatar(user)
            binding.userName.text = user.getDisplayName()
            binding.authorLogo.showIf(user.isCertifiedAuthor)
            // The VIP mark needs both a set end time and a vipExpired() that returns false; a user
            // with no end time shows no mark.
            binding.vipLogo.showIf(user.vip_end_time != null && !user.vipExpired())
            binding.weeklyReadingTime.text = Res.getString(R.string.text_weekly_reading_time_widget_subtitle, DateUtils.hourMinute(mine.weeklyReadingTime))
            // The reading time is formatted for every user but hidden for anonymous users, as is
            // the home-page link below.
            binding.weeklyReadingTime.showIf(!user.isAnonymous())
            binding.voteBalanceInfo.setVoteCount(mine.recVoteCount.toString())
            binding.voteBalanceInfo.setBalanceCount(mine.normalBalance)
            binding.goToUserHomePage.showIf(!user.isAnonymous())

            // One lambda is shared by the avatar, name and link, so all three open the same user's
            // home page. It captures this bind's user, so a rebind replaces it.
            val openHome = { view: android.view.View -> UserInfoClickDelegate.onUserInfoClicked(view, user) }
            binding.userAvatar.setOnClickListener(openHome)
            binding.userName.setOnClickListener(openHome)
            binding.goToUserHomePage.setOnClickListener(openHome)
        }
    }
}
