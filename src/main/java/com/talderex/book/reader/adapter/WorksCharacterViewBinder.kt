/*
 * Shows a CharacterItem in a WorksTagsItemView created in code. The holder keeps the view typed,
 * so binding needs no cast.
 */
package com.talderex.book.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.CharacterItem
import com.talderex.book.reader.view.WorksTagsItemView
import com.drakeet.multitype.ItemViewBinder

class WorksCharacterViewBinder : ItemViewBinder<CharacterItem, WorksCharacterViewBinder.ViewHolder>() {

    inner class ViewHolder(val view: WorksTagsItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(WorksTagsItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CharacterItem) {
        // Each bind replaces the view's data with the new item, so recycled views show the current
        // item.
        holder.view.data = item
    }
}
