/*
 * Shows a works summary as one row. Each holder wraps a WorksInfoCard made without a divider, and
 * binding hands the WorksV1 item to the card's works call.
 */
package com.talderex.book.reader.viewbinder.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.view.card.WorksInfoCard
import com.drakeet.multitype.ItemViewBinder

class GiftPackWorksInfoViewBinder : ItemViewBinder<WorksV1, GiftPackWorksInfoViewBinder.GiftPackWorksInfoViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GiftPackWorksInfoViewHolder {
        return GiftPackWorksInfoViewHolder(
            WorksInfoCard(parent.context).run { noDivider() }
        )
    }

    override fun onBindViewHolder(holder: GiftPackWorksInfoViewHolder, item: WorksV1) {
        holder.bindWorksInfo(item)
    }

    inner class GiftPackWorksInfoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * The cast relies on onCreateViewHolder building each holder around a WorksInfoCard.
         */
        fun bindWorksInfo(t: WorksV1) {
            (itemView as WorksInfoCard).works(t)

        }
    }
}
