/*
 * Renders a themed horizontal divider row whose background color comes from the item's color
 * resource, resolved against the current theme each time the row is bound.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DividerEntity
import com.talderex.book.reader.extension.getThemedColor
import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.backgroundColor

class DividerViewBinder : ItemViewBinder<DividerEntity, DividerViewBinder.DividerViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DividerViewHolder {
        val view = inflater.inflate(R.layout.view_themed_divider_horizontal, parent, false)
        return DividerViewHolder(view)
    }

    /**
     * The color is resolved on every bind, so a recycled divider view always takes the color of
     * the item it now shows.
     */
    override fun onBindViewHolder(holder: DividerViewHolder, item: DividerEntity) = with(holder.itemView) {
        backgroundColor = getThemedColor(item.colorRes)
    }

    /**
     * The holder adds nothing of its own; all state is the background set during binding.
     */
    inner class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
