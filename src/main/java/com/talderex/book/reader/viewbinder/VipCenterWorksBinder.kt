/*
 * Binds a VipCenterWorks as a titled shelf that holds a horizontal list of works. Each view holder
 * owns one lazily created MultiTypeAdapter. On every bind it registers a works item binder set up
 * with the shelf's price and audio flags, sets the title and the more-link listeners, and paints a
 * theme-dependent gradient behind the title. It then hands the works list to the inner adapter.
 * bindData leaves a shelf untouched when its works is null.
 */
package com.talderex.book.reader.viewbinder

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewVipCenterWorksBinding
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemeColorOverridingAlpha
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.viewmodel.VipFreeWorks
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class VipCenterWorksBinder : ItemViewBinder<VipCenterWorks, VipCenterWorksBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewVipCenterWorksBinding.inflate(inflater, parent, false)
        binding.list.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        // The horizontal list sits inside the outer scrolling list, so it is kept out of nested
        // scrolling with that list.
        binding.list.isNestedScrollingEnabled = false
        binding.apply {
            // E-ink screens get a thin border instead of relying on background contrast
            if (DeviceHelper.isEInk) {
                root.borderWidth = 3.dpF / 2
            } else {
                root.borderWidth = 0f
            }
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: VipCenterWorks) {
        holder.bindData(data)
    }


    inner class ViewHolder(val binding: ViewVipCenterWorksBinding) : RecyclerView.ViewHolder(binding.root) {
        private val adapter: MultiTypeAdapter by lazy {
            MultiTypeAdapter()
        }

        fun bindData(data: VipCenterWorks) {
            // Nothing below runs for a null works list, including the title text and the
            // listeners.
            if (data.works == null) {
                return
            }

            // Registration happens on each bind, so the cells take this shelf's current showPrice
            // and audio values.
            adapter.register(VipFreeWorks.Work::class.java, VipCenterWorksItemViewBinder(data.showPrice,
                data.audio))
            val drawable = GradientDrawable()
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT

            binding.title.text = data.title
            binding.more.setOnClickListener {
                it?.openUrl(data.more_url)
            }
            binding.moreIcon.setOnClickListener {
                it?.openUrl(data.more_url)
            }

            // The gradient runs from the dark or light background colour to the theme white with
            // its alpha set to 0, so the title area fades to transparent. A null dark-mode result
            // counts as light mode.
            drawable.colors = intArrayOf(
                if(ThemedUtils.isUsingDarkMode() == true) data.bg_color_dark else data.bg_color,
                binding.root.getThemeColorOverridingAlpha(R.attr.white_ffffff, 0f),
            )

            binding.titleContainer.background = drawable
            binding.list.adapter = adapter
            // After the early return, works is smart-cast to non-null here.
            data.works.let {
                adapter.items = it
            }
            // The whole item list is replaced, so the adapter is told that everything changed
            // rather than given item ranges.
            adapter.notifyDataSetChanged()

        }

    }
}
