/*
 * Binds WorksV1 entries into WorksListItemView rows built in code, setting each row's sort, price
 * visibility, cart flag and click callback from the entry. Only the payload-aware bind also merges
 * trackingParams into the entry's trackingData and attaches that map to the row.
 */
package com.talderex.book.reader.viewbinder

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.WorksListItemView
import com.drakeet.multitype.ItemViewBinder

class WorksV1ListBinder : ItemViewBinder<WorksV1, WorksV1ListBinder.ViewHolder>() {

    var sort: Int = 0
    var hidePrice: Boolean = false

    var bgDrawable: Drawable? = null

    var onClick: (BaseWorks) -> Unit = {}
    var trackingParams: Map<String, Any> = mutableMapOf()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val worksIntroductionView = WorksListItemView(parent.context).apply {
            // Applied only when the row is created, so changing bgDrawable later leaves existing
            // rows as they were.
            bgDrawable?.let { background = it }
        }

        return ViewHolder(worksIntroductionView)
    }

    override fun onBindViewHolder(holder: ViewHolder, t: WorksV1) {
        holder.bindData(t, null)
    }

    override fun onBindViewHolder(holder: ViewHolder, t: WorksV1, payloads: List<Any>) {
        holder.bindData(t, payloads)
        trackingParams.let {
            holder.itemView.apply {
                val map = t.trackingData
                // Writes into the entry's own map, so on a duplicate key the trackingParams value
                // wins.
                for ((key, value) in it) {
                    map.put(key, value)
                }
                setTrackDataAndView(map)
            }

        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {
        override fun shouldAddDivider(): Boolean {
            return false
        }

        fun bindData(t: WorksV1, payloads: List<Any>?) {
            (itemView as? WorksListItemView)?.apply {
                // Original works get sort 0 with the price hidden; others get sort 5 with the
                // price shown.
                sort = if (t.isOriginal) 0 else 5
                hidePrice = t.isOriginal
                showCart = false

                // Read on every bind, so replacing the binder's onClick reaches rows bound
                // afterwards.
                onClick = this@WorksV1ListBinder.onClick
                t._author = t.author
                bindData(t, payloads)
            }
        }

    }

}
