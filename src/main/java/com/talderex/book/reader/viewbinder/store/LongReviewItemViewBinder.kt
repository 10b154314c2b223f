/*
 * Shows one long review in the multitype list by inflating CardLongReviewItemBinding. On each bind
 * it first attaches the item's tracking data to the row view, then hands the item to the layout's
 * data-binding variable and sets a click that opens the review's url through PageOpenHelper.
 */
package com.talderex.book.reader.viewbinder.store

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.CardLongReviewItemBinding
import com.talderex.book.reader.entity.store.LongReviewWidgetCardEntity.LongReviewItem
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

class LongReviewItemViewBinder : ItemViewBinder<LongReviewItem, LongReviewItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemBinding = CardLongReviewItemBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LongReviewItem) {
        // Tracking data is reset on every bind because recycled holders keep whatever the previous
        // item had set.
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    inner class ViewHolder(private val itemBinding: CardLongReviewItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        @SuppressLint("ResourceType")
        fun bindData(t: LongReviewItem) {
            // The layout reads all displayed fields from this variable, so the text shown comes
            // from the layout's binding expressions.
            itemBinding.item = t
            // The listener is replaced on each bind, so a click always opens the url of the item
            // currently bound, not that of an earlier one.
            itemBinding.root.setOnClickListener {
                PageOpenHelper.from(it).open(t.url)
            }
        }
    }
}
