/*
 * Binds the subscription card on the mine page: it fills an icon and a subtitle from the entity
 * and opens the subscribed-columns screen on tap. The subtitle shows the unread count in red when
 * it is above zero; otherwise it shows the total subscription count in blue. An optional callback,
 * registered through a chainable method, is notified before the screen opens.
 */
package com.talderex.book.reader.viewbinder.mine

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.mine.MineWidgetSubscriptionDataEntity
import com.talderex.book.reader.fragment.SubscribedColumnFragment
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import me.drakeet.multitype.ItemViewBinder

/**
 * 订阅中卡片的 binder
 */
class MineWidgetSubscriptionViewBinder : ItemViewBinder<MineWidgetSubscriptionDataEntity, MineWidgetSubscriptionViewBinder.MineWidgetSubscriptionViewHolder>() {
    /**
     * Read at click time, so registering after binding still affects existing cards.
     */
    private var callback: SubscriptionItemClickedCallback? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineWidgetSubscriptionViewHolder {
        val view = inflater.inflate(R.layout.card_mine_subscription, parent, false)
        return MineWidgetSubscriptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: MineWidgetSubscriptionViewHolder, item: MineWidgetSubscriptionDataEntity) {
        holder.bindSubscriptionData(item)
    }

    fun registerSubscriptionItemClickedCallback(cb: SubscriptionItemClickedCallback): MineWidgetSubscriptionViewBinder {
        callback = cb
        return this
    }

    inner class MineWidgetSubscriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder on first use and reused across rebinds.
         */
        private val cardIcon by lazy {
            itemView.findViewById(R.id.card_icon) as TextView
        }
        private val cardSubtitle by lazy {
            itemView.findViewById(R.id.card_subtitle) as TextView
        }

        fun bindSubscriptionData(item: MineWidgetSubscriptionDataEntity) {
            cardIcon.text = RichText.singleIconText(R.drawable.v_subscribe_new, 1.4f)
            item.run {
                val count = item.subscriptionUnreadCount
                // For example, 3 unread gives red text from the unread string with 3, then a space
                // and a small bullet icon; 0 falls through to the blue works count.
                if (count > 0) {
                    cardSubtitle.setTextColor(R.color.red_n.getColor())
                    cardSubtitle.text = RichText.buildUpon(Res.getString(R.string.text_subscription_unread_count, count))
                            .append(' ')
                            .appendIcon(IconFontSpan(R.drawable.v_bullet).ratio(0.4f))
                } else {
                    cardSubtitle.setTextColor(R.color.blue_n.getColor())
                    cardSubtitle.text = Res.getString(R.string.text_works_count, subscriptionCount)
                }
            }
            // Reassigned on every bind, replacing the previous click handler on a recycled view.
            itemView.setOnClickListener { _ ->
                callback?.onSubscriptionItemClicked()
                // Opened after the callback runs.
                SubscribedColumnFragment().showAsActivity(itemView)
            }
        }
    }

    interface SubscriptionItemClickedCallback {
        fun onSubscriptionItemClicked()
    }
}
