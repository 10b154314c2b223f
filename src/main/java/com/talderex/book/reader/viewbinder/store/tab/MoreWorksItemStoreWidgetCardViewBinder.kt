/*
 * Shows one works of a store widget's list as a row built in code from StoreWorksItemView_, bound
 * through the one-argument setWorks call.
 */
package com.talderex.book.reader.viewbinder.store.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.view.store.item.StoreWorksItemView
import com.talderex.book.reader.view.store.item.StoreWorksItemView_
import com.drakeet.multitype.ItemViewBinder

/**
 * A works of a store widget's list, shown by a [StoreWorksItemView] without its price.
 */
class MoreWorksItemStoreWidgetCardViewBinder : ItemViewBinder<WorksV1, MoreWorksItemStoreWidgetCardViewBinder.ViewHolder>() {

    /**
     * The inflater goes unused: the view is built from the parent's context, so it has no layout
     * params until they are set below.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(StoreWorksItemView_.build(parent.context).apply {
            // Without these params the RecyclerView would fall back to its layout manager's
            // defaults; here the row fills the width and takes the height of its content.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ViewHolder, item: WorksV1) {
        holder.view.setWorks(item)
    }

    class ViewHolder(val view: StoreWorksItemView) : RecyclerView.ViewHolder(view)
}
