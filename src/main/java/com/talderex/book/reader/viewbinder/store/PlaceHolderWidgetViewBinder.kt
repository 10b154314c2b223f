/*
 * Renders a PlaceHolderWidgetEntity as a blank, transparent view whose size comes from the entity.
 * Each bind overwrites the width and height in the inflated layout params and then asks for a new
 * layout.
 */
package com.talderex.book.reader.viewbinder.store

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.PlaceHolderWidgetEntity
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.setBackgroundColor

class PlaceHolderWidgetViewBinder : ItemViewBinder<PlaceHolderWidgetEntity, PlaceHolderWidgetViewBinder.PlaceHolderViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PlaceHolderViewHolder {
        return PlaceHolderViewHolder(inflater.inflate(
                R.layout.view_just_view, parent, false))
    }

    override fun onBindViewHolder(holder: PlaceHolderViewHolder, item: PlaceHolderWidgetEntity) {
        holder.data(item)
    }

    inner class PlaceHolderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun data(t: PlaceHolderWidgetEntity) {
            // The params are edited in place. This works because inflating against the parent
            // gives the view non-null layout params.
            view.layoutParams.width = t.width
            view.layoutParams.height = t.height
            view.setBackgroundColor(Color.TRANSPARENT)
            // Changing layoutParams fields directly does not remeasure the view, so the layout
            // request is needed for the new size to apply.
            view.requestLayout()
        }
    }
}
