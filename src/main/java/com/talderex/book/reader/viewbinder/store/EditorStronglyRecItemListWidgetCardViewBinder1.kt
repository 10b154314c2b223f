/*
 * Binds one StronglyRecData item to a data-bound row in a multitype RecyclerView list.
 * onBindViewHolder first attaches the item's tracking data to the row view and then calls the
 * holder's bindData. bindData sets the binding variable, wires the row click and flushes the
 * binding.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ItemEditorStronglyRecWidget1Binding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity.StronglyRecData
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.sdk27.listeners.onClick

class EditorStronglyRecItemListWidgetCardViewBinder1 :
    ItemViewBinder<StronglyRecData, EditorStronglyRecItemListWidgetCardViewBinder1.StronglyRecItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StronglyRecItemViewHolder {
        return StronglyRecItemViewHolder(
            ItemEditorStronglyRecWidget1Binding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: StronglyRecItemViewHolder, item: StronglyRecData) {
        // The tracking data is attached to itemView before the row content is bound.
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    inner class StronglyRecItemViewHolder(private val compactBinding: ItemEditorStronglyRecWidget1Binding)
        : RecyclerView.ViewHolder(compactBinding.root) {

        fun bindData(t: StronglyRecData) {
            compactBinding.apply {
                item = t

                // Tapping anywhere on the row passes the item and the clicked view to
                // WorksClickedHandler.performClick.
                root.onClick {
                    WorksClickedHandler.performClick(t, it!!)
                }
                // Applies the new item to the views right away, so a recycled row does not show
                // the old item's data in the frame it is measured for.
                executePendingBindings()
            }
        }
    }
}
