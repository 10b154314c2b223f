/*
 * Binds a series card view model to a data-binding card layout in a multitype list.
 * onCreateViewHolder inflates the binding without attaching it to the parent. Each bind writes the
 * item and its title view model into the binding's two variables.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewProfileSerialCardBinding
import com.talderex.book.reader.viewmodel.profile.ColumnSeriesCardViewModel
import com.drakeet.multitype.ItemViewBinder

open class ProfileSerialViewBinder : ItemViewBinder<ColumnSeriesCardViewModel, ProfileSerialViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewProfileSerialCardBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ColumnSeriesCardViewModel) {
        holder.bindData(item)
    }

    inner class ViewHolder(var binding: ViewProfileSerialCardBinding):
        RecyclerView.ViewHolder(binding.root) {
            fun bindData(item: ColumnSeriesCardViewModel) {
                // Looks up the binding already attached to the root view, or binds the root afresh
                // if none is found. This local shadows the holder's binding field for the rest of
                // the method.
                val binding = DataBindingUtil.getBinding<ViewProfileSerialCardBinding>(binding.root) ?: ViewProfileSerialCardBinding.bind(
                    binding.root
                )
                binding.viewModel = item
                binding.headerViewModel = item.titleViewModel
            }
    }

}
