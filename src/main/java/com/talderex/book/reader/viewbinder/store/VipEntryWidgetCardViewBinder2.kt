/*
 * Shows a VIP entry card whose look depends on item.data.is_vip. VIP users get a larger crown, a
 * plain title, a fixed muted link color and no button background. Other users get a bold title, a
 * themed link color, a gradient button and a row for each benefit. Every property is set in both
 * branches, so a reused holder keeps nothing from the item it showed before. The button and the
 * title both open the same link.uri.
 */
package com.talderex.book.reader.viewbinder.store

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewVipBenefitBinding
import com.talderex.book.reader.databinding.ViewVipInfoView2Binding
import com.talderex.book.reader.entity.store.VipEntryWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.setBackgroundDrawable
import org.jetbrains.anko.setTextColor
import org.jetbrains.anko.setTopPadding

class VipEntryWidgetCardViewBinder2 : ItemViewBinder<VipEntryWidgetCardEntity, VipEntryWidgetCardViewBinder2.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewVipInfoView2Binding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: VipEntryWidgetCardEntity) {
        holder.bindWorksData(item)
    }

    inner class ViewHolder(val binding: ViewVipInfoView2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bindWorksData(item: VipEntryWidgetCardEntity) {
            // The crown is 26 by 23 dp for VIP users and 20 by 15 dp for others; the size is set
            // before the icon image is requested.
            binding.vipIconCrown.params {
                width((if (item.data.is_vip) 26 else 20).dp)
                height((if (item.data.is_vip) 23 else 15).dp)
            }
            ImageLoaderUtils.displayImage(item.data.title.icon, binding.vipIconCrown)
            binding.vipInfoTitle.text = item.data.title.text
            binding.link.text = item.data.link.text
            // The lambda captures this item, so each bind replaces the listener and a reused
            // holder opens the new item's URI.
            binding.vipInfoBtn.setOnClickListener {
                it?.openUrl(item.data.link.uri)
            }
            binding.vipInfoTitle.setOnClickListener {
                it?.openUrl(item.data.link.uri)
            }
            // The top padding is 8 dp for VIP users and 12 dp for others.
            binding.vipInfo2.setTopPadding((if (item.data.is_vip) 8 else 12).dp)
            // The link text and the arrow tint use the same color rule: the fixed black_alpha_600
            // resource for VIP users and the themed text_text_vip2 attribute for others, so only
            // the non-VIP look follows the theme.
            binding.link.setTextColor(if (item.data.is_vip) Res.getColor(R.color.black_alpha_600) else binding.root.getThemedColor(R.attr.text_text_vip2))
            binding.rightArrow.imageTintList = if (item.data.is_vip) {
                ColorStateList.valueOf(Res.getColor(R.color.black_alpha_600))
            } else {
                ColorStateList.valueOf(binding.root.getThemedColor(R.attr.text_text_vip2))
            }
            binding.scrollLayout.showIf(!item.data.is_vip)
            binding.vipInfoTitle.setTypeface(if (item.data.is_vip) Typeface.DEFAULT else Typeface.DEFAULT_BOLD)
            // Passing null clears any gradient left by an earlier non-VIP bind.
            binding.vipInfoBtn.setBackgroundDrawable(if (item.data.is_vip) null else binding.root.getThemedDrawable(R.drawable.bg_vip_bt_gradient))
            // Clearing first is needed because holders are reused; without it, benefit rows from
            // earlier binds would pile up, and VIP items would still show old rows.
            binding.container.removeAllViews()
            // Benefits are only listed for users who are not VIP yet
            if (!item.data.is_vip) {
                for (benefit in item.data.benefits) {
                    // Each row is inflated without attaching, then added by hand, so rows appear
                    // in the order of the benefits list.
                    val benefitBinding = ViewVipBenefitBinding.inflate(binding.container.inflator(), binding.container, false)
                    benefitBinding.title.text = benefit.text
                    // The dark or light icon is chosen once, at bind time, so the row shows the
                    // other icon only after it is bound again.
                    ImageLoaderUtils.displayImage(if (ThemedUtils.isUsingDarkMode()) benefit.icon_dark else benefit.icon, benefitBinding.vipIcon)
                    binding.container.addView(benefitBinding.root)
                }

            }
        }
    }
}
