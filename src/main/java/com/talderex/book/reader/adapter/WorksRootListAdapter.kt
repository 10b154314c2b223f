/*
 * Lists top-level works categories, binding each item to a row view and reporting taps. A tap
 * first notifies the listener and then sends a "category_list_navigate" analytics event that
 * carries the category id. Assigning dataList does not notify the adapter, so the caller must
 * refresh it.
 */
package com.talderex.book.reader.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.WorksRootItem
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.view.item.WorksRootItemView
import org.jetbrains.anko.attempt

class WorksRootListAdapter : RecyclerView.Adapter<WorksRootListAdapter.ViewHolder>() {

    var listener: OnWorksKindClickListener? = null

    var dataList: List<WorksRootItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(WorksRootItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.view.bindData(item)
        // The listener is read when the tap happens, so one set after binding still receives the
        // tap.
        holder.itemView.setOnClickListener {
            listener?.onWorksRootItemClick(item)
            val params = mutableMapOf<String, String>()
            // An item with id 7 sends {"category_id": "7"}.
            params["category_id"] = item.id.toString()
            // Anko's attempt catches anything thrown by the analytics call, so a failure there
            // cannot break the tap.
            attempt {
                Analysis.sendEventWithExtra("category_list_navigate", "click", JsonUtils.toJsonObj(params))
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(val view: WorksRootItemView) : RecyclerView.ViewHolder(view)

    interface OnWorksKindClickListener {
        fun onWorksRootItemClick(rootKind: WorksRootItem)
    }
}
