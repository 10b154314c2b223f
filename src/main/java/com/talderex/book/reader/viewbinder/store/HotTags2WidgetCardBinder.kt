/*
 * Shows a hot tags card whose tags sit in a LimitedFlexBoxView inside a horizontal scroll view.
 * The container is made wider than the screen and capped at three rows, so tags wrap into at most
 * three lines and scroll sideways. Each scroll end runs visibility tracking over every tag child.
 * Binding sets the entity and applies it at once, and the holder declines a divider.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.getScreenWidthPX
import com.talderex.book.reader.databinding.CardHotTags2WidgetBinding
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.store.HotTag2WidgetCardEntity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.ObservableHorizontalScrollView
import com.drakeet.multitype.ItemViewBinder

class HotTags2WidgetCardBinder : ItemViewBinder<HotTag2WidgetCardEntity, HotTags2WidgetCardBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = CardHotTags2WidgetBinding.inflate(inflater, parent, false)
        // The width is twice the screen width, so a 1080 px screen gives a 2160 px container.
        binding.tagsContainer.layoutParams.width = (getScreenWidthPX() * 2).toInt()
        binding.tagsContainer.lineLimit = 3
        binding.tagsContainer.horizontalSpace = getDp(10)
        binding.tagsContainer.autoFillWidth = true
        binding.tagsContainer.requestLayout()

        binding.scrollView.setOnScrollListener(object : ObservableHorizontalScrollView.OnScrollListener {
            // This is left empty, so tracking runs once the scroll stops rather than on every
            // scroll step.
            override fun onScrollChanged(
                view: ObservableHorizontalScrollView,
                l: Int,
                t: Int,
                oldl: Int,
                oldt: Int
            ) {
            }

            override fun onEndScroll(view: ObservableHorizontalScrollView) {
                binding.tagsContainer.children.forEach {
                    WidgetItemTrackingDelegate.traverseViewTree(it, view)
                }
            }
        })
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, t: HotTag2WidgetCardEntity) {
        // Payloads are always null here, and bindData does not read them.
        holder.bindData(t, null)
    }

    inner class ViewHolder(val binding: CardHotTags2WidgetBinding) : RecyclerView.ViewHolder(binding.root),
        Dividerable {
        fun bindData(t: HotTag2WidgetCardEntity, payloads: List<Any>?) {
            // Null or empty tags clear the previous card's entity and skip the rebind.
            if (t.data.items.isNullOrEmpty()) {
                binding.entity = null
                binding.executePendingBindings()
                return
            }

            binding.entity = t
            // Applying the bindings now, instead of on the next frame, stops a recycled holder
            // from briefly showing the previous tags.
            binding.executePendingBindings()
        }

        /**
         * Returns false, so this card asks for no divider.
         */
        override fun shouldAddDivider(): Boolean = false

    }

}
