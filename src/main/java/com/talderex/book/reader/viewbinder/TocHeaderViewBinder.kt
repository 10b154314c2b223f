/*
 * Places one TocHeaderView in a table of contents list, keyed by an Int works id.
 * onCreateViewHolder builds the view in code, and each bind only assigns worksId to it.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.view.TocHeaderView
import com.drakeet.multitype.ItemViewBinder

class TocHeaderViewBinder : ItemViewBinder<Int, TocHeaderViewBinder.TocHeaderViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TocHeaderViewHolder {
        val headerView: View = TocHeaderView(parent.context)
        return TocHeaderViewHolder(headerView)
    }

    override fun onBindViewHolder(holder: TocHeaderViewHolder, item: Int) {
        holder.bindWorksId(item)
    }

    inner class TocHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder only ever passes a TocHeaderView. A holder
         * built with any other view would throw ClassCastException.
         */
        private val headerView: TocHeaderView = itemView as TocHeaderView
        fun bindWorksId(worksId: Int) {
            headerView.worksId = worksId
        }
    }
}
