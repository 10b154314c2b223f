/*
 * Binds one VipFreeWorks.Work as a cell in a shelf's horizontal list. The constructor flags apply
 * to every cell this binder creates. showPrice decides whether the struck-through price is shown,
 * and audio switches the cover to a square rounded layout with a two-line title. Each bind fills
 * the title, cover, author and price, sets a click handler and flushes pending data-binding work.
 */
package com.talderex.book.reader.viewbinder

import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.VipCenterWorksItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.viewmodel.VipFreeWorks
import com.drakeet.multitype.ItemViewBinder

class VipCenterWorksItemViewBinder(val showPrice:Boolean, val audio:Boolean = false) : ItemViewBinder<VipFreeWorks.Work, VipCenterWorksItemViewBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = VipCenterWorksItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: VipFreeWorks.Work) {
        holder.bindData(item)
    }


    inner class ViewHolder(val binding: VipCenterWorksItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(t: VipFreeWorks.Work) {
            binding.title.text = t.title
            binding.cover.url(t.cover)
            binding.author.text = t.getAuthorString()
            // The author view is hidden when the author string is empty.
            binding.author.showIf(t.getAuthorString().isNotEmpty())

            // The price text is a zero-width space, a yuan icon and the formatted fixedPrice, all
            // wrapped in a single strikethrough span.
            binding.fakePrice.text = RichText().appendWithSpans(
                RichText().append('\u200b').appendIcon(R.drawable.v_chinese_yuan).append(Utils.formatPrice(t.fixedPrice)),
                StrikethroughSpan()
            )
            binding.fakePrice.showIf(showPrice)

            binding.root.setOnClickListener {
                // An id that does not parse as an Int, such as one containing letters, makes the
                // click do nothing.
                t.id.toIntOrNull()?.let { it1 -> if (it != null) WorksClickedHandler.performClick(it1, it) }
            }

            if (audio) {
                binding.cover.params {
                    width(72.dp)
                    height(72.dp)
                }
                // Both ratios are set to 1, matching the equal 72 width and height.
                binding.cover.mBundleRatio = 1f
                binding.cover.mDrawableRatio = 1f
                binding.cover.radius(10.dp)
                binding.title.maxLines = 2
            }
            // Applies queued binding changes now instead of on the next frame.
            binding.executePendingBindings()
        }
    }
}
