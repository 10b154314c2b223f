/*
 * Shows underline notes in a multitype list, with each holder wrapping one UgcUnderlineItemView
 * built in code. Binding passes the whole NoteViewModel to that view, which does all the display
 * work.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.view.item.UgcUnderlineItemView
import com.talderex.book.reader.viewmodel.NoteViewModel
import com.drakeet.multitype.ItemViewBinder

class UgcUnderlineViewBinder : ItemViewBinder<NoteViewModel, UgcUnderlineViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Built from the parent's context instead of inflated, so the inflater is not used.
        val underlineItemView = UgcUnderlineItemView(parent.context)
        return ViewHolder(underlineItemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NoteViewModel) {
        holder.bindData(item)
    }

    inner class ViewHolder(val noteItemView: UgcUnderlineItemView) : RecyclerView.ViewHolder(noteItemView) {

        fun bindData(viewModel: NoteViewModel) {
            noteItemView.bindData(viewModel)
        }
    }
}
