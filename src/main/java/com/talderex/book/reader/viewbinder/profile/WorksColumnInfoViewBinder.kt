/*
 * Builds each row of a MultiType list from a ColumnInfoCard_ card with its divider switched off,
 * then gives it the item's works id on bind. The card is built from app rather than from the
 * parent's context, so the inflater and parent are never used.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.view.card.ColumnInfoCard
import com.talderex.book.reader.view.card.ColumnInfoCard_
import com.drakeet.multitype.ItemViewBinder

class WorksColumnInfoViewBinder :
    ItemViewBinder<WorksColumnInfoViewBinder.WorksColumnInfoEntity, WorksColumnInfoViewBinder.WorksColumnInfoViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksColumnInfoViewHolder =
        WorksColumnInfoViewHolder(ColumnInfoCard_.build(app).noDivider())

    override fun onBindViewHolder(holder: WorksColumnInfoViewHolder, item: WorksColumnInfoEntity) {
        holder.bindWorksColumnInfo(item)
    }

    inner class WorksColumnInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cast relies on onCreateViewHolder having built this holder around a ColumnInfoCard.
         */
        fun bindWorksColumnInfo(t: WorksColumnInfoEntity) {
            (itemView as ColumnInfoCard).worksId(t.worksId)
        }
    }

    class WorksColumnInfoEntity(val worksId: Int)
}
