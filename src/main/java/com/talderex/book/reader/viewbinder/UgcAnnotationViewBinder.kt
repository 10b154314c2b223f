/*
 * Shows annotation notes in a multitype list, with each holder wrapping one UgcAnnotationItemView
 * built in code. Binding hands the whole NoteViewModel to that view, which handles all display.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.view.item.UgcAnnotationItemView
import com.talderex.book.reader.viewmodel.NoteViewModel
import com.drakeet.multitype.ItemViewBinder

class UgcAnnotationViewBinder : ItemViewBinder<NoteViewModel, UgcAnnotationViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The view is constructed from the parent's context rather than inflated, so the inflater
        // argument goes unused.
        val underlineItemView = UgcAnnotationItemView(parent.context)
        return ViewHolder(underlineItemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NoteViewModel) {
        holder.bindData(item)
    }

    inner class ViewHolder(val underlineItemView: UgcAnnotationItemView) : RecyclerView.ViewHolder(underlineItemView) {

        fun bindData(viewModel: NoteViewModel) {
            underlineItemView.bindData(viewModel)
        }
    }
}
