/*
 * Lets a MultiType-driven RecyclerView show each String item as a WorksKindMapView built in code;
 * creating the holder makes the view, and binding passes the string on to it.
 */
package com.talderex.book.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.view.WorksKindMapView
import com.drakeet.multitype.ItemViewBinder

class WorksKindPageViewBinder : ItemViewBinder<String, WorksKindPageViewBinder.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = parent.context.run { WorksKindMapView(this) }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        // The cast holds because onCreateViewHolder only ever puts a WorksKindMapView in this
        // holder.
        val mapView = holder.itemView as WorksKindMapView
        mapView.setRootKind(item)
    }

}
