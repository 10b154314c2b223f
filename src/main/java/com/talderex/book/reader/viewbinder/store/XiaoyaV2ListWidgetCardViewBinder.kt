/*
 * Shows a channel's Xiaoya cards in a horizontal list nested in a single row of the outer list.
 * Each holder builds its own MultiTypeAdapter with one binder for XiaoyaV2WidgetCardEntity and
 * wires the list, spacing, snapping and tracking once in init. Each bind then only swaps the
 * adapter's items for the entity's data and redraws. The layout manager is set in
 * onCreateViewHolder before the holder exists, so the init block finds it already in place.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardXiaoyaV2ListWidgetBinding
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.store.XiaoyaV2ListWidgetCardEntity
import com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The Xiaoya cards of a channel, side by side in a row that settles on a card.
 */
class XiaoyaV2ListWidgetCardViewBinder :
    ItemViewBinder<XiaoyaV2ListWidgetCardEntity, XiaoyaV2ListWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = CardXiaoyaV2ListWidgetBinding.inflate(inflater, parent, false)
        binding.list.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: XiaoyaV2ListWidgetCardEntity) {
        // The outer entity's data becomes the inner list as it is, so rebinding a recycled row
        // replaces the previous channel's cards completely.
        holder.adapter.items = item.data
        holder.adapter.notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: CardXiaoyaV2ListWidgetBinding) : RecyclerView.ViewHolder(binding.root) {
        val adapter = MultiTypeAdapter().apply {
            register(XiaoyaV2WidgetCardEntity::class.java, XiaoyaV2ListDataItemViewBinder())
        }
        private val scrollStateDelegate = WidgetItemTrackingDelegate()

        init {
            binding.list.adapter = adapter
            // Puts 10 dp between cards. It is added in init, not bind, so it is not stacked on
            // each rebind.
            binding.list.addItemDecoration(SpacesItemDecoration(10.dp, 0, false))
            ChartWidgetSnapHelper().attachToRecyclerView(binding.list)
            // The delegate follows this inner list's scrolling and is attached once per holder.
            scrollStateDelegate.attach(binding.list)
        }
    }
}
