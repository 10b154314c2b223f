/*
 * Draws the VIP benefits card for the VipBenefits item. The border width is decided once per
 * holder from the device type, while each bind paints the title background and wires the two links
 * to the benefits page.
 */
package com.talderex.book.reader.viewbinder

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewVipCenterBenefitsBinding
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.extension.getThemeColorOverridingAlpha
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.helper.DeviceHelper
import com.drakeet.multitype.ItemViewBinder

class VipBenefitsBinder :
    ItemViewBinder<VipBenefits, VipBenefitsBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The border depends only on the device, not the item, so it is set once at creation: half
        // of 3.getDpF() on e-ink devices, zero elsewhere.
        return ViewHolder(ViewVipCenterBenefitsBinding.inflate(inflater, parent, false)).apply {
            if (DeviceHelper.isEInk) {
                binding.root.borderWidth = 3.getDpF() / 2
            } else {
                binding.root.borderWidth = 0f
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, data: VipBenefits) {
        holder.bindData(data)
    }

    inner class ViewHolder(val binding: ViewVipCenterBenefitsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: VipBenefits) {
            // A new GradientDrawable is built on each bind, running in its default top-to-bottom
            // orientation from the orange_10 theme colour to white_ffffff forced to full alpha.
            val shape = GradientDrawable()
            shape.gradientType = GradientDrawable.LINEAR_GRADIENT
            shape.colors = intArrayOf(
                binding.root.getThemedColor(R.attr.orange_10),
                binding.root.getThemeColorOverridingAlpha(R.attr.white_ffffff, 1f)
            )
            binding.titleContainer.background = shape
            // The text and the icon open the same page, so either one works as a tap target.
            binding.more.setOnClickListener { it?.openUrl("https://books.example/membership/benefit") }
            binding.moreIcon.setOnClickListener { it?.openUrl("https://books.example/membership/benefit") }
        }
    }

}
