/*
 * Renders a NewbieTaskWidgetCardEntity in a MultiType list by wrapping a NewbieTaskWidgetCardView
 * in a holder. Creating the holder ignores the inflater, and binding just forwards the entity to
 * the view's own bindData.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.store.NewbieTaskWidgetCardEntity
import com.talderex.book.reader.view.NewbieTaskWidgetCardView
import com.drakeet.multitype.ItemViewBinder

class NewbieTaskWidgetCardViewBinder : ItemViewBinder<NewbieTaskWidgetCardEntity, NewbieTaskWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val context = parent.context
        // The view is built in code rather than inflated from a layout, so the supplied inflater
        // goes unused.
        val view = NewbieTaskWidgetCardView(context)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NewbieTaskWidgetCardEntity) {
        holder.bindData(item)
    }

    inner class ViewHolder(val view: NewbieTaskWidgetCardView) : RecyclerView.ViewHolder(view) {

        fun bindData(data: NewbieTaskWidgetCardEntity) {
            view.bindData(data)
        }
    }
}
