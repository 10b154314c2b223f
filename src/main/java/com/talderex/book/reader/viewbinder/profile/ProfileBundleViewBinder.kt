/*
 * Binds one BundleCardViewModel as a card whose width is chosen by the list's binding adapter.
 * onCreateViewHolder inflates the card and, on phones only, sets that width. bindData then sets
 * the model on the binding attached to the card's root view.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewProfileEbookBundleCardBinding
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.viewmodel.profile.BundleCardViewModel
import com.drakeet.multitype.ItemViewBinder

open class ProfileBundleViewBinder(val itemWidth: Int): ItemViewBinder<BundleCardViewModel, ProfileBundleViewBinder.ViewHolder>() {

    inner class ViewHolder(var binding: ViewProfileEbookBundleCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: BundleCardViewModel) {
            // Looks up the binding registered for the root view. If none is found, bind creates
            // one from that view, so the model is always set on a binding.
            var innerBinding = DataBindingUtil.getBinding<ViewProfileEbookBundleCardBinding>(binding.root)

            if (innerBinding == null) {
                innerBinding = ViewProfileEbookBundleCardBinding.bind(binding.root)
            }

            innerBinding.viewModel = item
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewProfileEbookBundleCardBinding.inflate(inflater, parent, false)
        // Pads keep the width from the layout. On phones itemWidth is either a pixel width or -1,
        // which equals MATCH_PARENT.
        if (!DeviceHelper.isPad) {
            // Inflating with a parent gives the root layout params, so they are not null here.
            binding.root.layoutParams.width = itemWidth
            binding.root.requestLayout()
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BundleCardViewModel) {
        holder.bindData(item)
    }

}
