/*
 * Renders a store card whose body is a horizontally scrolling inner list of title and
 * rally-attention entries. The outer multitype list calls onCreateViewHolder once per holder, and
 * the holder's init sets up snapping, spacing, tracking and a private MultiTypeAdapter. Each later
 * onBindViewHolder only copies the card's data into that adapter. Because holders are recycled,
 * the inner item list and adapter belong to the holder rather than to any one entity.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity
import com.talderex.book.reader.entity.store.RallyChartListWidgetCardEntity
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class RallyChartListWidgetCardViewBinder :
    ItemViewBinder<RallyChartListWidgetCardEntity, RallyChartListWidgetCardViewBinder.ChartListWidgetCardViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ChartListWidgetCardViewHolder {
        // Inflated with attachToRoot false because the parent RecyclerView attaches item views
        // itself.
        val itemView = inflater.inflate(R.layout.card_chart_list_widget, parent, false)
        val chartListView = itemView.findViewById<RecyclerView>(android.R.id.list)
        chartListView.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        return ChartListWidgetCardViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: ChartListWidgetCardViewHolder,
        item: RallyChartListWidgetCardEntity,
    ) {
        holder.bindChartListData(item)
    }

    /**
     * Inner class, so each holder keeps its own adapter and item list across rebinds of different
     * cards.
     */
    inner class ChartListWidgetCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private lateinit var list: RecyclerView
        /**
         * Reused buffer that is cleared and refilled on every bind, so a recycled holder never
         * shows entries from its previous card.
         */
        private val items = mutableListOf<Any>()
        /**
         * Created lazily on first access, which is the setAdapter call in init.
         */
        private val adapter by lazy { MultiTypeAdapter() }
        private val scrollStateDelegate = WidgetItemTrackingDelegate()

        init {
            list = view.findViewById(android.R.id.list)

            ChartWidgetSnapHelper().apply {
                align = 0
            }.attachToRecyclerView(list)

            list.apply {
                setLayoutManager(LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false))
                // Keeps up to 10 off-screen children cached, so scrolling back to them does not
                // rebind.
                setItemViewCacheSize(10)
                addItemDecoration(SpacesItemDecoration(10.getDp(), 0, false))
                setAdapter(this@ChartListWidgetCardViewHolder.adapter)
            }

            scrollStateDelegate.attach(list)

            // Only these two entity classes have binders, so every element of t.data must be one
            // of them.
            adapter.apply {
                register(TitleWidgetCardEntity::class.java, TitleWidgetCardViewBinder())
                register(
                    RallyAttentionV2WidgetCardEntity::class.java,
                    RallyAttentionV2ListDataItemViewBinder()
                )
            }

        }

        fun bindChartListData(t: RallyChartListWidgetCardEntity) {
            items.clear()
            items.addAll(t.data)
            // The same list instance is assigned each time, and notifyDataSetChanged rebinds every
            // row because no diff is computed.
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }
}
