/*
 * Shows a shelf entry by handing a UserShelfItemModel to the ViewUserShelfItemBinding layout,
 * which renders it through data binding; the holder reports no divider.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.ViewUserShelfItemBinding
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.viewmodel.UserShelfItemModel
import com.drakeet.multitype.ItemViewBinder

class UserShelfItemViewBinder :
    ItemViewBinder<UserShelfItemModel, UserShelfItemViewBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewUserShelfItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UserShelfItemModel) {
        holder.bindData(item)
    }

    inner class ViewHolder(val binding: ViewUserShelfItemBinding) :
        RecyclerView.ViewHolder(binding.root), Dividerable {

        fun bindData(userLibrary: UserShelfItemModel) {
            // All display work happens in the layout's binding expressions; assigning the model is
            // the only step here.
            binding.viewModel = userLibrary
        }

        /**
         * False asks divider logic that checks Dividerable to leave this row without one.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
