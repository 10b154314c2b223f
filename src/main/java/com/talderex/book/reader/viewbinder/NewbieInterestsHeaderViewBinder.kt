/*
 * Binds a NewbieInterestsHeaderEntity into a header row whose image, hint text and image margin
 * depend on the entity's type. The holder picks a drawable, hint and vertical margin for
 * SELECT_INTERESTS or TAKE_GIFT, and only the TAKE_GIFT hint uses the entity's counts.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.verticalPaddingLarge
import com.talderex.book.reader.constant.verticalPaddingXlarge
import com.talderex.book.reader.entity.NewbieInterestsHeaderEntity
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder

class NewbieInterestsHeaderViewBinder: ItemViewBinder<NewbieInterestsHeaderEntity, NewbieInterestsHeaderViewBinder.NewbieInterestHeaderViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NewbieInterestHeaderViewHolder {
        val itemView = inflater.inflate(R.layout.view_newbie_interest_header, parent, false)
        return NewbieInterestHeaderViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: NewbieInterestHeaderViewHolder, item: NewbieInterestsHeaderEntity) {
        holder.bindHeaderData(item)
    }

    /**
     * Declared inner to the binder; its views are looked up once, lazily, and reused across binds.
     */
    inner class NewbieInterestHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val headerImg: ImageView by lazy { itemView.findViewById<ImageView>(R.id.newbie_header) }
        private val headerHint: TextView by lazy { itemView.findViewById<TextView>(R.id.newbie_hint) }

        fun bindHeaderData(item: NewbieInterestsHeaderEntity) {
            // Every branch sets the image, the hint and the margin, so a recycled header shows
            // nothing left over from the other type.
            when(item.type) {
                NewbieInterestsHeaderEntity.Type.SELECT_INTERESTS -> {
                    // Glide scopes the image load to the row's view, so the request follows that
                    // view's lifecycle.
                    Glide.with(this.itemView).load(R.drawable.header_newbie_interests).into(headerImg)
                    headerHint.text = str(R.string.hint_newbie_present)
                    headerImg.params {
                        verticalMargin(verticalPaddingLarge)
                    }
                }

                NewbieInterestsHeaderEntity.Type.TAKE_GIFT -> {
                    Glide.with(this.itemView).load(R.drawable.header_newbie_gift).into(headerImg)
                    // The format arguments go in the order works count, then coupon count, and
                    // must match the placeholders in hint_newbie_gift_received.
                    headerHint.text = Res.getString(R.string.hint_newbie_gift_received, item.worksCount, item.couponCount)
                    // The gift header uses the larger vertical margin, where the interests header
                    // uses verticalPaddingLarge.
                    headerImg.params {
                        verticalMargin(verticalPaddingXlarge)
                    }
                }
            }
        }
    }
}
