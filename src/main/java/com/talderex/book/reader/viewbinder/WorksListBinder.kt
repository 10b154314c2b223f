/*
 * Binds works-list entries into WorksListItemView rows, copying the binder's display settings and
 * callbacks onto each view at bind time. The payload overload also merges trackingParams and the
 * item's pos into the item's tracking data, then hands it to setTrackDataAndView.
 */
package com.talderex.book.reader.viewbinder

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.WorksListItemView
import com.drakeet.multitype.ItemViewBinder

class WorksListBinder(val dcm: String = "works-list") : ItemViewBinder<WorksListEntity, WorksListBinder.ViewHolder>() {
    var sort: Int = 0
    /**
     * This is read only in onCreateViewHolder, so changing it later affects only newly created
     * rows.
     */
    var bgDrawable: Drawable? = null
    var hidePrice: Boolean = false
    var onClick: (BaseWorks) -> Unit = {}
    var trackingParams: MutableMap<String, Any?> = LinkedHashMap()
    var getPos: (BaseWorks) -> Int = { -1 }
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = WorksListItemView(parent.context).apply {
            bgDrawable?.let {
                background = it
            }
        }
        return ViewHolder(view)
    }

    /**
     * This overload binds the view only; tracking data is written by the payload overload below.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: WorksListEntity) {
        holder.bindData(item, null)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WorksListEntity, payloads: List<Any>) {
        holder.bindData(item, payloads)
        holder.itemView.apply {
            val data = item.trackingData
            trackingParams.forEach { (k, v) ->
                data.put(k, v)
            }
            // The puts run in order, so a non-null pos overwrites any "pos" from trackingParams.
            // For example, with trackingParams {pos=9} and item.pos 2, the tracked pos is 2.
            item.pos?.let { pos ->
                data.put("pos", pos)
            }
            setTrackDataAndView(data)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {
        fun bindData(item: WorksListEntity, payloads: List<Any>?) {
            val targetView = itemView as? WorksListItemView
            targetView?.apply {
                // These are copied on every bind, so changes to the binder's vars reach recycled
                // rows the next time they are bound.
                dcm = this@WorksListBinder.dcm
                sort = this@WorksListBinder.sort
                hidePrice = this@WorksListBinder.hidePrice
                onClick = this@WorksListBinder.onClick
                item._author = item.author
                getPos = this@WorksListBinder.getPos
                bindData(item as BaseWorks, payloads)
            }
        }

        override fun shouldAddDivider(): Boolean = false
    }
}
