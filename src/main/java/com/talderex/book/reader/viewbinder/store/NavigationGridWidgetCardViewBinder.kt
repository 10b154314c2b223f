/*
 * Shows a navigation grid card in the multitype list. The holder sets the card background from the
 * theme's background_container attribute, then passes the entity to the layout's navGrid variable.
 * The navGrid binding adapter in the companion Kt file then builds the grid items and shapes the
 * corners.
 */
package com.talderex.book.reader.viewbinder.store

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.CardNavGridWidgetBinding
import com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity
import com.talderex.book.reader.extension.getThemedColor
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.backgroundColor

class NavigationGridWidgetCardViewBinder :
    ItemViewBinder<NavigationGridWidgetCardEntity, NavigationGridWidgetCardViewBinder.NavigationGridWidgetCardViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NavigationGridWidgetCardViewHolder {
        val itemBinding = CardNavGridWidgetBinding.inflate(inflater, parent, false)
        return NavigationGridWidgetCardViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: NavigationGridWidgetCardViewHolder,
        item: NavigationGridWidgetCardEntity
    ) {
        holder.bindNavGrid(item)
    }

    inner class NavigationGridWidgetCardViewHolder(val binding: CardNavGridWidgetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Refers to the same binding object as binding, so both names update the same layout.
         */
        private val navBinding: CardNavGridWidgetBinding = binding

        @SuppressLint("ResourceType")
        fun bindNavGrid(t: NavigationGridWidgetCardEntity) {
            // Read from the current theme on each bind, so the card follows the theme in effect at
            // bind time.
            binding.root.backgroundColor = binding.root.getThemedColor(R.attr.background_container)
            navBinding.navGrid = t
            // Runs the navGrid adapter at once rather than at the next frame, so the grid items
            // exist when the holder is laid out.
            navBinding.executePendingBindings()
        }
    }
}
