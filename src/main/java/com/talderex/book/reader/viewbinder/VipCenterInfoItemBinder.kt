/*
 * Binds a VipInfoItem as a clickable titled row in a multitype list. Inflation sets the border
 * width once per view holder, based on the device screen type. Each bind then writes the title and
 * replaces the click listener with one that opens the item's url.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewVipCenterInfoItemBinding
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.helper.DeviceHelper
import com.drakeet.multitype.ItemViewBinder

class VipCenterInfoItemBinder : ItemViewBinder<VipInfoItem, VipCenterInfoItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewVipCenterInfoItemBinding.inflate(inflater, parent, false).apply {
            // E-ink screens get a thin border instead of relying on background contrast
            if (DeviceHelper.isEInk) {
                // 3.dpF / 2 gives half of three dpF units, that is 1.5.
                root.borderWidth = 3.dpF / 2
            } else {
                root.borderWidth = 0f
            }
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: VipInfoItem) {
        holder.bindData(data)
    }

    inner class ViewHolder(val binding: ViewVipCenterInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: VipInfoItem) {
            binding.title.text = data.title
            // The listener is replaced on every bind, so a recycled row always opens the url of
            // the item it now shows.
            binding.root.setOnClickListener {
                it?.openUrl(data.url)
            }
        }
    }
}
