/*
 * Shows one works recommendation widget per list item. The widget is built in code from the
 * parent's context rather than inflated, and each bind hands it the item's works and entity
 * through init.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.view.item.WorksRecommendsProfileWidgetView
import com.talderex.book.reader.viewmodel.profile.ColumnWorksRecommendsViewModel
import com.drakeet.multitype.ItemViewBinder

open class ProfileWorksRecommendsViewBinder :
    ItemViewBinder<ColumnWorksRecommendsViewModel, ProfileWorksRecommendsViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = WorksRecommendsProfileWidgetView(parent.context)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ColumnWorksRecommendsViewModel) {
        holder.bindData(item)
    }

    inner class ViewHolder(val view: WorksRecommendsProfileWidgetView): RecyclerView.ViewHolder(view) {
        fun bindData(item: ColumnWorksRecommendsViewModel) {
            // This runs on every bind, including for recycled holders, so init receives the new
            // item's data each time.
            view.init(item.works, item.entity)
        }
    }
}
