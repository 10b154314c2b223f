/*
 * Binds the store's new works widget: a data-bound layout whose inner new works view receives the
 * widget's works list on each bind.
 */
package com.talderex.book.reader.viewbinder.store.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewNewWorksWidgetBinding
import com.talderex.book.reader.entity.store.NewWorksStoreWidgetEntity
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

/**
 * The store's new works widget; its title row, with the link to all new works, comes before it.
 */
class NewWorksWidgetViewBinder : ItemViewBinder<NewWorksStoreWidgetEntity, NewWorksWidgetViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ViewNewWorksWidgetBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: NewWorksStoreWidgetEntity) {
        // Tracking data goes on the row's root view, not on the inner works view.
        holder.itemView.setTrackDataAndView(item.trackingData)
        // A null payload or a null works list becomes an empty list, so the inner view is cleared
        // instead of keeping the works of the widget this recycled holder showed before.
        holder.binding.newWorksWidget.worksList = item.payload?.worksList.orEmpty()
    }

    class ViewHolder(val binding: ViewNewWorksWidgetBinding) : RecyclerView.ViewHolder(binding.root)
}
