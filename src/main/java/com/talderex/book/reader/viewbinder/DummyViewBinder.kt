/*
 * Shows the static layout view_dummy_list_item for each DummyEntity. Binding is empty, so the row
 * shows only what the layout itself contains.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DummyEntity
import com.drakeet.multitype.ItemViewBinder

class DummyViewBinder : ItemViewBinder<DummyEntity, DummyViewBinder.DummyViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DummyViewHolder {
        val root = inflater.inflate(R.layout.view_dummy_list_item, parent, false)
        return DummyViewHolder(root)
    }

    override fun onBindViewHolder(holder: DummyViewHolder, item: DummyEntity) {

    }

    inner class DummyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
