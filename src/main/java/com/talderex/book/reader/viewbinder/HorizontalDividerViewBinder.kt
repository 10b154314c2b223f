/*
 * Binds a horizontal divider row and lets each divider item decide whether a divider is added
 * after it. The item's dividerable flag is copied into the holder, shouldAddDivider reports that
 * flag, and the entity goes to the layout binding.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewHorizontalDividerBinding
import com.talderex.book.reader.entity.HorizontalDividerEntity
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class HorizontalDividerViewBinder : ItemViewBinder<HorizontalDividerEntity, HorizontalDividerViewBinder.DividerViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DividerViewHolder {
        val dividerBinding: ViewHorizontalDividerBinding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.view_horizontal_divider,
                        parent,
                        false)
        return DividerViewHolder(dividerBinding)
    }

    override fun onBindViewHolder(holder: DividerViewHolder, item: HorizontalDividerEntity) {
        // This is set on every bind because holders are recycled; without it, a holder would keep
        // the flag of the item it showed before.
        holder.dividable = item.dividerable
        holder.bindDividerData(item)
    }

    inner class DividerViewHolder internal constructor(private val dividerBinding: ViewHorizontalDividerBinding) : RecyclerView.ViewHolder(dividerBinding.root), Dividerable {
        /**
         * This stays true until the first bind copies the item's flag.
         */
        var dividable = true

        override fun shouldAddDivider(): Boolean {
            return dividable
        }

        fun bindDividerData(data: HorizontalDividerEntity) {
            dividerBinding.setDividerEntity(data)
            dividerBinding.executePendingBindings()
        }

    }
}
