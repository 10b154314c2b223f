/*
 * Shows linked images in a gift pack list. Each GiftPackImageInfo carries an image, a height and a
 * link, and on bind the holder pushes all three onto a LinkImageCard that was created without a
 * divider.
 */
package com.talderex.book.reader.viewbinder.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.card.LinkImageCard
import com.drakeet.multitype.ItemViewBinder

class GiftPackImageViewBinder :
    ItemViewBinder<GiftPackImageViewBinder.GiftPackImageInfo, GiftPackImageViewBinder.GiftPackImageViewHolder>() {

    /**
     * As a data class, two infos with the same image, height and link compare equal.
     */
    data class GiftPackImageInfo(val image: String, val height: Int, val link: String = "")

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GiftPackImageViewHolder {
        return GiftPackImageViewHolder(
            LinkImageCard(parent.context).run {
                // run yields the result of noDivider(), which becomes the holder's itemView.
                noDivider()
            }
        )
    }

    override fun onBindViewHolder(
        holder: GiftPackImageViewHolder, item: GiftPackImageInfo
    ) {
        holder.bindImageData(item)
    }

    inner class GiftPackImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {

        /**
         * Height, image and uri are set in one chained call on the card built in
         * onCreateViewHolder.
         */
        fun bindImageData(t: GiftPackImageInfo) {
            (itemView as LinkImageCard).height(t.height).image(t.image).uri(t.link)
        }

        /**
         * Reports to any code that checks Dividerable that this row wants no divider, matching
         * noDivider on the card.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }

    }
}
