/*
 * Binding adapter that rebuilds the tag container with one inflated chip per tag. Hot tags get the
 * yellow background and VIP text colour, and other tags get the secondary container background and
 * gray text. Each chip carries its tag's tracking data, and the chips are added to the container
 * in a posted call.
 */
@file:JvmName("HotTags2WidgetCardBinderKt")

package com.talderex.book.reader.viewbinder.store

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ItemHotTags2WidgetBinding
import com.talderex.book.reader.entity.store.HotTag2WidgetCardEntity
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.LimitedFlexBoxView

@BindingAdapter("widget_hot_tags_data")
fun bindWidgetHotTagsData(container: LimitedFlexBoxView, data: List<HotTag2WidgetCardEntity.Tag>?) {
    // The container is cleared before the null check, so null data leaves it empty.
    container.removeAllViews()
    val items = data?.map { tag ->
        val binding = ItemHotTags2WidgetBinding.inflate(container.inflator())
        val textView = binding.root.findViewById<TextView>(R.id.tv_name)
        binding.entity = tag
        binding.root.background =
            container.getThemedDrawable(if (tag.is_hot) R.drawable.selector_theme_yellow10_yellow15_round_corner_4 else R.drawable.bg_theme_secondary_container_round_corner_4)
        if (tag.is_hot) {
            textView.setTextColor(Res.getColor(R.color.text_text_vip))
        } else {
            textView.setTextColor(container.getThemedColor(R.attr.gray_black_333333))
        }
        binding.root.setTrackDataAndView(tag.trackingData)
        // Applying the bindings now fills the chip's fields before it is handed to the container.
        binding.executePendingBindings()
        binding.root
    } ?: return
    // The chips are built right away, but they are added on a later main-thread message.
    container.post { container.addItems(items) }
}
