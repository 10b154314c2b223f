/*
 * Shows the store navs widget card in the multitype list by inflating CardStoreNavsWidgetBinding.
 * Each bind assigns the entity to the layout's navGrid variable, and that variable drives the
 * navGrid binding adapters in the companion Kt file, which build the item views.
 */
package com.talderex.book.reader.viewbinder.store

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardStoreNavsWidgetBinding
import com.talderex.book.reader.entity.store.NavsStoreWidgetEntity
import com.drakeet.multitype.ItemViewBinder

class NavsStoreWidgetViewBinder : ItemViewBinder<NavsStoreWidgetEntity, NavsStoreWidgetViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = CardStoreNavsWidgetBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: NavsStoreWidgetEntity
    ) {
        holder.bindNavGrid(item)
    }

    inner class ViewHolder(binding: CardStoreNavsWidgetBinding) : RecyclerView.ViewHolder(binding.root) {

        private val navBinding: CardStoreNavsWidgetBinding = binding

        @SuppressLint("ResourceType")
        fun bindNavGrid(t: NavsStoreWidgetEntity) {
            navBinding.navGrid = t
            // Runs the navGrid adapter at once, so the item views exist before the holder is
            // measured.
            navBinding.executePendingBindings()
        }
    }
}
