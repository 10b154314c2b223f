/*
 * Shows a work's abstract as one expandable paragraph card in a MultiType list. onCreateViewHolder
 * builds the card in code rather than inflating a layout, and each bind sets its title and
 * content.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.view.card.ParagraphCard
import com.drakeet.multitype.ItemViewBinder

class WorksAbstractViewBinder : ItemViewBinder<WorksAbstractViewBinder.WorksAbstract, WorksAbstractViewBinder.WorksAbstractViewHolder>() {

    data class WorksAbstract(
        val abstract: String?
    )

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksAbstractViewHolder {
        return WorksAbstractViewHolder(app.viewFactory {
            ParagraphCard(app).noDivider()
        })
    }

    override fun onBindViewHolder(holder: WorksAbstractViewHolder, item: WorksAbstract) {
        holder.bindWorksAbstractData(item)
    }

    inner class WorksAbstractViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Relies on itemView being the ParagraphCard built in onCreateViewHolder, so the cast
         * holds. The title resource is fixed and only the content changes per item.
         */
        fun bindWorksAbstractData(data: WorksAbstract) {
            (itemView as ParagraphCard).title(R.string.card_title_abstract)
                .content(data.abstract)
                .expandable()
        }
    }
}
