/*
 * Shows one PurchaseRecordDetailViewModel, so the list item is the view model itself: the holder
 * keeps the inflated ViewPurchaseHistoryDetailItemBinding, and each bind sets it as the layout's
 * entity variable and evaluates the bindings at once.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewPurchaseHistoryDetailItemBinding
import com.talderex.book.reader.viewmodel.PurchaseRecordDetailViewModel
import com.drakeet.multitype.ItemViewBinder

/**
 * One line of a purchase record's details, as its layout binds it.
 */
class PurchaseHistoryDetailItemViewBinder : ItemViewBinder<PurchaseRecordDetailViewModel, PurchaseHistoryDetailItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ViewPurchaseHistoryDetailItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: PurchaseRecordDetailViewModel) {
        // The binding is reused across items; setting entity replaces the previous row's one.
        holder.binding.entity = item
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ViewPurchaseHistoryDetailItemBinding) : RecyclerView.ViewHolder(binding.root)
}
