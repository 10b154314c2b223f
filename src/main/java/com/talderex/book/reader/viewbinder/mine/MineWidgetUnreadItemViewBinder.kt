package com.talderex.book.reader.viewbinder.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.CardMineUnreadItemBinding
import com.talderex.book.reader.entity.mine.MineWidgetUnreadItemDataEntity
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.CouponListFragment
import com.talderex.book.reader.fragment.FeedbackCenterFragment
import com.talderex.book.reader.fragment.RedeemFragment
import com.talderex.book.reader.fragment.SubscribedColumnFragment
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

/**
 * A row of the mine cards that counts unread things (subscriptions, coupons, feedback replies;
 * notifications have their own entry in the common features): its badge shows the unread count, as a number or as a dot after
 * unreadShowType; a tap opens the list it counts.
 */
class MineWidgetUnreadItemViewBinder :
    ItemViewBinder<MineWidgetUnreadItemDataEntity, MineWidgetUnreadItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(CardMineUnreadItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: MineWidgetUnreadItemDataEntity) {
        holder.bind(item)
    }

    class ViewHolder(val binding: CardMineUnreadItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MineWidgetUnreadItemDataEntity) {
            binding.cardIcon.setImageResource(item.titleIcon)
            binding.cardTitle.text = item.titleStr
            binding.cardSubtitle.text = if (item.totalCount > 0) item.totalCount.toString() else ""
            binding.cardArrowRight.text = RichText().append('\u200B').appendIcon(
                IconFontSpan(R.drawable.v_arrow_tiny_right).color(itemView.getThemedColor(R.attr.gray_a6a6a6))
                    .ratio(0.8f).setDrawOnCenter(true))

            val unread = item.unreadCount > 0
            binding.cardBadge.showIf(unread)
            binding.cardBadge.text = when {
                !unread || item.unreadShowType == "redPoint" -> ""
                item.unreadCount > 99 -> "99+"
                else -> item.unreadCount.toString()
            }

            itemView.setOnClickListener { view ->
                // Opening the list reads its news, so the badge goes until the next count.
                item.unreadCount = 0
                binding.cardBadge.showIf(false)
                when (item.widgetType) {
                    MineWidgetUnreadItemDataEntity.Type.SUBSCRIPTION -> SubscribedColumnFragment().showAsActivity(view)
                    MineWidgetUnreadItemDataEntity.Type.COUPON -> CouponListFragment().showAsActivity(view)
                    MineWidgetUnreadItemDataEntity.Type.FEEDBACK -> FeedbackCenterFragment().showAsActivity(view)
                    MineWidgetUnreadItemDataEntity.Type.REDEEM -> RedeemFragment().showAsActivity(view)
                }
            }
        }
    }
}
