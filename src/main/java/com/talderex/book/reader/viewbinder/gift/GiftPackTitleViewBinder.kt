/*
 * Renders gift pack section titles from a data-binding layout. Binding a GiftPackTitle sets the
 * layout's title data, an optional background color array and the root LinearLayout's gravity.
 * Pending bindings are then flushed at once.
 */
package com.talderex.book.reader.viewbinder.gift

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant._left
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.databinding.ViewGiftPackTitleBinding
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class GiftPackTitleViewBinder :
    ItemViewBinder<GiftPackTitleViewBinder.GiftPackTitle, GiftPackTitleViewBinder.GiftPackTitleViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GiftPackTitleViewHolder {
        // This binder uses the adapter's inflater with a generated binding. attachToRoot is false
        // because RecyclerView adds the row.
        val binding = ViewGiftPackTitleBinding.inflate(inflater, parent, false)
        return GiftPackTitleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GiftPackTitleViewHolder, item: GiftPackTitle) {
        holder.bindTitle(item)
    }

    inner class GiftPackTitleViewHolder(binding: ViewGiftPackTitleBinding) :
        RecyclerView.ViewHolder(binding.root), Dividerable {

        /**
         * Keeps the binding because the constructor parameter is not a property.
         */
        private val titleBinding = binding

        fun bindTitle(t: GiftPackTitle) {
            titleBinding.titleData = t
            // Zero, the default, means no array, so only positive resource ids are applied. A
            // recycled row with zero keeps the background it had before.
            if (t.backgroundColorArray > 0) {
                titleBinding.root.setBackgroundColorArray(t.backgroundColorArray)
            }
            // Gravity is left when center is false and centered horizontally otherwise. Because
            // both branches assign it, a recycled row never keeps its old alignment.
            if (!t.center) {
                (titleBinding.root as LinearLayout).gravity = _left
            } else {
                (titleBinding.root as LinearLayout).gravity = centerHorizontal
            }
            // Applies the binding immediately instead of on the next frame, so the row is laid out
            // with the new title.
            titleBinding.executePendingBindings()
        }

        override fun shouldAddDivider(): Boolean {
            return false
        }

    }

    /**
     * title is a CharSequence, so styled text can be passed as well as a plain String.
     */
    data class GiftPackTitle(val title: CharSequence, val backgroundColorArray: Int = 0, val center: Boolean = true)
}
