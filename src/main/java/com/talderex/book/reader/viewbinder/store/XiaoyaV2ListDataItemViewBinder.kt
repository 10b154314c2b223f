/*
 * Binds a XiaoyaV2WidgetCardEntity through data binding and sets its width by how many such cards
 * the adapter holds. onBindViewHolder first attaches the item's tracking data to the item view.
 * Then bindChartData sets the binding variable, picks the width and applies the binding right
 * away.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewXiaoyaV2ListBinding
import com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

class XiaoyaV2ListDataItemViewBinder : ItemViewBinder<XiaoyaV2WidgetCardEntity, XiaoyaV2ListDataItemViewBinder.XiaoyaV2DataItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): XiaoyaV2DataItemViewHolder {
        return XiaoyaV2DataItemViewHolder(ViewXiaoyaV2ListBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: XiaoyaV2DataItemViewHolder, item: XiaoyaV2WidgetCardEntity) {
        holder.itemView.setTrackDataAndView(item.data.info.trackingData)
        holder.bindChartData(item)
    }

    inner class XiaoyaV2DataItemViewHolder(private val xiaoyaBinding: ViewXiaoyaV2ListBinding) : RecyclerView.ViewHolder(xiaoyaBinding.root) {
        /**
         * This is read once, when the holder is created, from the inflated layout params (null if
         * there are none), so it keeps the layout's own width after a full-width bind has changed
         * it.
         */
        private val defaultWidth = xiaoyaBinding.root.layoutParams?.width
        fun bindChartData(t: XiaoyaV2WidgetCardEntity) {
            xiaoyaBinding.item = t
            // With a single xiaoya card in the list, stretch it to the full width
            if (adapter.items.filterIsInstance(XiaoyaV2WidgetCardEntity::class.java).size == 1) {
                xiaoyaBinding.root.params {
                    widthMatchParent()
                }
            } else if (defaultWidth != null) {
                xiaoyaBinding.root.params { width(defaultWidth) }
            }
            // This applies the new item's bound values now instead of at the next frame.
            xiaoyaBinding.executePendingBindings()
        }
    }
}
