/*
 * Shows one MyNote through ItemMyNoteBinding: each holder inflates the layout once, and each bind
 * passes the item to the layout's note variable and evaluates the bindings immediately.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ItemMyNoteBinding
import com.talderex.book.reader.entity.MyNote
import com.drakeet.multitype.ItemViewBinder

/**
 * One of the user's notes with its works, as its layout binds them.
 */
class MyNotesViewBinder : ItemViewBinder<MyNote, MyNotesViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemMyNoteBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: MyNote) {
        holder.binding.note = item
        holder.binding.executePendingBindings()
    }

    /**
     * The holder keeps only the binding, whose root is the row view.
     */
    class ViewHolder(val binding: ItemMyNoteBinding) : RecyclerView.ViewHolder(binding.root)
}
