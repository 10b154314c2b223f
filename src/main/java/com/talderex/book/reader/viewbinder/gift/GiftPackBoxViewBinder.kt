/*
 * Shows one gift box card per works id. onCreateViewHolder builds a GiftBoxCard with the gift page
 * background colors, no divider and large top padding. onBindViewHolder then hands each Int item
 * to that card through the view holder.
 */
package com.talderex.book.reader.viewbinder.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.view.card.GiftBoxCard
import com.drakeet.multitype.ItemViewBinder

class GiftPackBoxViewBinder : ItemViewBinder<Int, GiftPackBoxViewBinder.GiftPackBoxViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GiftPackBoxViewHolder {
        return GiftPackBoxViewHolder(
            GiftBoxCard(parent.context).run {
                this.backgroundColorArray(R.array.gift_page_bg)
                noDivider()
                contentPaddingTopResId(R.dimen.general_subview_vertical_padding_large)
            }
        )
    }

    override fun onBindViewHolder(holder: GiftPackBoxViewHolder, item: Int) {
        holder.bindWorksId(item)
    }

    inner class GiftPackBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder builds each holder around a GiftBoxCard.
         */
        fun bindWorksId(worksId: Int) {
            (itemView as GiftBoxCard).worksId(worksId)
        }
    }
}
