/*
 * Binds one TeenagerWork.Work to a data-bound list item layout. The holder sets the binding's item
 * variable, routes a click on the row to ReadButtonDelegate with the work's id, identities and the
 * tapped view, rounds the cover and flushes the binding.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.TeenagerListItemBinding
import com.talderex.book.reader.delegate.ReadButtonDelegate
import com.talderex.book.reader.entity.TeenagerWork
import com.talderex.book.reader.extension.dp
import com.drakeet.multitype.ItemViewBinder

class TeenagerListItemViewBinder : ItemViewBinder<TeenagerWork.Work, TeenagerListItemViewBinder.ListItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ListItemViewHolder {
        val binding = TeenagerListItemBinding.inflate(inflater, parent, false)
        return ListItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ListItemViewHolder, item: TeenagerWork.Work) {
        holder.bindData(item)
    }

    inner class ListItemViewHolder(private val binding: TeenagerListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(t: TeenagerWork.Work) {
            binding.item = t
            // A new listener is set on every bind, so a recycled row always opens the work it
            // currently shows.
            binding.root.setOnClickListener {
                if (it != null) {
                    ReadButtonDelegate.onClick(t.id.toInt(), t.identities, it)
                }
            }
            binding.cover.radius(8.dp)
            // executePendingBindings applies the new item now instead of on the next frame. The
            // row therefore has its content before RecyclerView measures and lays it out.
            binding.executePendingBindings()
        }
    }
}
