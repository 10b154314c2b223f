/*
 * Renders the VIP FAQ card: each bind rebuilds a container of text rows, one per entry in the
 * VipFAQ item list, with each entry's text turned into tappable links. The border width is fixed
 * at creation from the device type.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.databinding.ViewVipCenterFaqBinding
import com.talderex.book.reader.databinding.ViewVipCenterIndexTextBinding
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.extension.parseTextLink
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.span.LinkTouchMovementMethod
import com.drakeet.multitype.ItemViewBinder

class VipCenterFAQBinder :
    ItemViewBinder<VipFAQ, VipCenterFAQBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewVipCenterFaqBinding.inflate(inflater, parent, false)).apply {
            if (DeviceHelper.isEInk) {
                binding.root.borderWidth = 3.getDpF() / 2
            } else {
                binding.root.borderWidth = 0f
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, data: VipFAQ) {
        holder.bindData(data)
    }

    inner class ViewHolder(val binding: ViewVipCenterFaqBinding) :
        RecyclerView.ViewHolder(binding.root) {

        //vip办理富文本
        fun bindData(data: VipFAQ) {
            // Holders are reused, so old rows are removed first; otherwise each rebind would
            // append another full set. An empty item list leaves the container empty.
            binding.container.removeAllViews()
            for (item in data.item) {
                // The row is inflated without a parent, so it gets default layout params when
                // addView attaches it.
                val indexBinding = ViewVipCenterIndexTextBinding.inflate(
                    LayoutInflater.from(binding.root.context)
                )
                indexBinding.text.text = item.text.parseTextLink(item.link)
                // Setting this movement method lets the view route touches to the link spans built
                // by parseTextLink.
                indexBinding.text.movementMethod = LinkTouchMovementMethod
                binding.container.addView(indexBinding.root)
            }
        }
    }

}
