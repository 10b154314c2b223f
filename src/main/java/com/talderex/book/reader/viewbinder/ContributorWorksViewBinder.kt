/*
 * Binds a works entry to a contributor works row view that is built in code, with no layout
 * inflation. Every row opts out of the list divider.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.view.ContributorWorksItemView
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class ContributorWorksViewBinder : ItemViewBinder<WorksListEntity, ContributorWorksViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ContributorWorksItemView(parent.context))
    }

    /**
     * The safe cast skips binding if the item view is of any other type; the second argument is
     * always null here.
     */
    override fun onBindViewHolder(holder: ViewHolder, t: WorksListEntity) {
        (holder.itemView as? ContributorWorksItemView)?.bindData(t, null)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {
        override fun shouldAddDivider(): Boolean = false
    }
}
