/*
 * Shows one MyDiscussions item through ItemMyDiscussionsBinding: onCreateViewHolder inflates it
 * without attaching it to the parent, and each bind hands the item to the layout's note variable
 * and runs the bindings at once.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ItemMyDiscussionsBinding
import com.talderex.book.reader.entity.MyDiscussions
import com.drakeet.multitype.ItemViewBinder

/**
 * One of the user's discussions: the works' cover and the discussion, as its layout binds them.
 */
class MyDiscussionsViewBinder : ItemViewBinder<MyDiscussions, MyDiscussionsViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemMyDiscussionsBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: MyDiscussions) {
        holder.binding.note = item
        // Running them now, not on the next frame, keeps a recycled row from briefly showing the
        // item it held before.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ItemMyDiscussionsBinding) : RecyclerView.ViewHolder(binding.root)
}
