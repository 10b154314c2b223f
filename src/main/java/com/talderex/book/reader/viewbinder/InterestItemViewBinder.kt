/*
 * Binds one interest label and sets its horizontal margins from its index, so items in repeating
 * groups of three share the page padding. The first item of each group gets full padding on the
 * left, the third gets full padding on the right, and every inner edge gets half. Two neighbours
 * therefore leave a gap of one full padding between them.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.entity.Interest
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.view.IndicatedTextView
import com.drakeet.multitype.ItemViewBinder

class InterestItemViewBinder : ItemViewBinder<Interest, InterestItemViewBinder.InterestItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InterestItemViewHolder {
        val view = inflater.inflate(R.layout.item_interest, parent, false)
        return InterestItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: InterestItemViewHolder, item: Interest) {
        holder.bindInterest(item)
    }

    inner class InterestItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once, on first access, and then reused for later binds.
         */
        private val interestText: IndicatedTextView by lazy { itemView.findViewById<IndicatedTextView>(R.id.interest_name) }

        fun bindInterest(item: Interest) {
            interestText.text = item.name
            interestText.tag = item.id
            // This maps the index to a slot: index 0 gives 1 (left), 1 gives 2 (middle), 2 gives 0
            // (right), and index 3 gives 1 again.
            val position = (item.index + 1) % 3
            when (position) {
                1 -> itemView.params {
                    leftMargin(pageHorizontalPadding)
                    rightMargin(pageHorizontalPadding / 2)
                }
                0 -> itemView.params {
                    leftMargin(pageHorizontalPadding / 2)
                    rightMargin(pageHorizontalPadding)
                }
                else -> itemView.params {
                    leftMargin(pageHorizontalPadding / 2)
                    rightMargin(pageHorizontalPadding / 2)
                }
            }
        }
    }
}
