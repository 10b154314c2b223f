/*
 * Renders the title row for expired wish-list works in a multitype RecyclerView list. The binder
 * inflates a view binding for each new holder. Each bind rounds only the top corners, shows the
 * expired count and routes the action button to the delete callback given to the binder.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewWishlistExpireTitleBinding
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.fragment.ExpireWorksCountTitle
import com.talderex.book.reader.view.RoundedLinearLayout
import com.drakeet.multitype.ItemViewBinder

class WishlistExpireTitleViewBinder(val delete: () -> Unit) : ItemViewBinder<ExpireWorksCountTitle, WishlistExpireTitleViewBinder.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, item: ExpireWorksCountTitle) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = ViewWishlistExpireTitleBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: ViewWishlistExpireTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Looked up from itemView on the first bind, then reused for later binds of the same
         * holder.
         */
        private val root by lazy {
            itemView.findViewById<RoundedLinearLayout>(R.id.root)
        }

        fun bind(item: ExpireWorksCountTitle) {
            root.leftTopRadius = 16.getDpF()
            root.rightTopRadius = 16.getDpF()
            root.leftBottomRadius = 0f
            root.rightBottomRadius = 0f
            // For a count of 3 this shows "3 部失效作品".
            binding.eventDescription.text = "${item.count} 部失效作品"
            // The same delete callback serves every row, so it receives no item; the listener is
            // replaced on each bind.
            binding.actionBtn.setOnClickListener {
                delete()
            }
        }
    }
}
