/*
 * Shows a list of WorksKind entries in a RecyclerView, with each row drawn by a
 * WorksKindIndexItemView. Binding copies the adapter's largeSize and checkedItemId into each row.
 * A click passes the entry to the listener and then sends an analytics event carrying the entry
 * id. The worksKindList setter only swaps the backing list and calls no notify method, so the view
 * refreshes only when something else triggers it.
 */
package com.talderex.book.reader.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.view.WorksKindIndexItemView
import org.jetbrains.anko.attempt

class WorksKindAdapter : RecyclerView.Adapter<WorksKindAdapter.ViewHolder>() {

    private var dataSet = mutableListOf<WorksKind>()
    var worksKindList: List<WorksKind>
        get() = dataSet
        set(value) {
            // toMutableList makes a new list, so later changes to the caller's list do not reach
            // the adapter.
            dataSet = value.toMutableList()
        }

    var largeSize = false
    /**
     * -1 means no row is checked, unless an entry has id -1.
     */
    var checkedItemId = -1

    var listener: OnWorksKindClickListener? = null


    override fun getItemCount() = dataSet.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutView = viewFactory(app) { WorksKindIndexItemView(parent.context) }

        return ViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rk = worksKindList[position]
        (holder.itemView as WorksKindIndexItemView).apply {
            bindData(rk)
            largeSize = this@WorksKindAdapter.largeSize
            setChecked(rk.id == checkedItemId)
        }

        holder.itemView.setOnClickListener {
            listener?.onWorksKindClick(rk)
            val extra = mutableMapOf<String, String>().apply {
                put("category_id", rk.id.toString())
            }
            // attempt swallows any exception from building or sending the event, and the listener
            // has already run by this point.
            attempt {
                Analysis.sendEventWithExtra("category_list_navigate", "click", JsonUtils.toJsonObj(extra))
            }
        }
    }

    interface OnWorksKindClickListener {
        fun onWorksKindClick(worksKind: WorksKind)
    }
}
