/*
 * Lists gift packs as message cards and forwards clicks to an optional callback. The callback is
 * stored on the binder through a chainable setter. Because the view holders are inner classes,
 * each bind reads whatever callback the binder holds at that moment. A callback set after rows are
 * bound only reaches rows bound later.
 */
package com.talderex.book.reader.viewbinder.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.GiftPack
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.card.GiftMessageCard
import com.drakeet.multitype.ItemViewBinder

class GiftPackMessageViewBinder : ItemViewBinder<GiftPack, GiftPackMessageViewBinder.GiftPackMessageViewHolder>() {

    interface GiftPackMessageCallback {
        fun onGiftPackMessageClicked(giftPack: GiftPack)
    }

    /**
     * While this is null, bindGiftPackMessageData attaches no click listener.
     */
    private var giftPackMessageCallback: GiftPackMessageCallback? = null

    /**
     * Returning the binder lets the setter be chained where the binder is created.
     */
    fun setGiftPackMessageCallback(callback: GiftPackMessageCallback): GiftPackMessageViewBinder {
        this.giftPackMessageCallback = callback
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GiftPackMessageViewHolder {
        return GiftPackMessageViewHolder(
            GiftMessageCard(parent.context).run {
                backgroundColorArray(R.array.gift_page_bg)
                noDivider()
            }
        )
    }

    override fun onBindViewHolder(holder: GiftPackMessageViewHolder, item: GiftPack) {
        holder.bindGiftPackMessageData(item)
    }

    inner class GiftPackMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {
        fun bindGiftPackMessageData(t: GiftPack) {
            (itemView as GiftMessageCard).giftPack(t)
            // Copying the var into a local lets the null check smart-cast it. It also fixes the
            // callback the lambda will call at the one seen during this bind.
            val callback = giftPackMessageCallback
            if (callback != null) {
                (itemView as GiftMessageCard).clickListener {
                    callback.onGiftPackMessageClicked(t)
                }
            }
        }

        override fun shouldAddDivider(): Boolean {
            return false
        }

    }
}
