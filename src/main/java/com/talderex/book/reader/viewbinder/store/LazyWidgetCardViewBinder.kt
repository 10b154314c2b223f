/*
 * Supplies the multitype list with a card for LazyCardWidgetData items, inflating
 * ItemLazyCardViewBinding for each holder. Binding calls only the holder's bind, which sets
 * nothing on the view, so the card shows its layout exactly as inflated whatever the item's lazy
 * flag or args.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ItemLazyCardViewBinding
import com.drakeet.multitype.ItemViewBinder

class LazyWidgetCardViewBinder : ItemViewBinder<LazyCardWidgetData, LazyWidgetCardViewBinder.LazyViewBinder>() {

    @NonNull
    override fun onCreateViewHolder(@NonNull inflater: LayoutInflater, @NonNull parent: ViewGroup): LazyViewBinder {
        // Passing false lets RecyclerView attach the holder's view itself.
        val itemBinding = ItemLazyCardViewBinding.inflate(inflater, parent, false)
        return LazyViewBinder(itemBinding)
    }

    override fun onBindViewHolder(@NonNull holder: LazyViewBinder, @NonNull item: LazyCardWidgetData) {
        holder.bind()
    }

    inner class LazyViewBinder(val binding: ItemLazyCardViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
        }

    }

}
