/*
 * Shows the fixed layout view_dummy_list_vertical_item for each DummyEntity. The layout is
 * inflated once per holder, and nothing from the item is bound.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DummyEntity
import com.drakeet.multitype.ItemViewBinder

class DummyVerticalViewBinder : ItemViewBinder<DummyEntity, DummyVerticalViewBinder.DummyVerticalViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DummyVerticalViewHolder {
        val root = inflater.inflate(R.layout.view_dummy_list_vertical_item, parent, false)
        return DummyVerticalViewHolder(root)
    }

    /**
     * The body is empty, so every DummyEntity looks the same and recycled views need no reset.
     */
    override fun onBindViewHolder(holder: DummyVerticalViewHolder, item: DummyEntity) {

    }

    inner class DummyVerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
