/*
 * Binds one chart card inside the horizontal chart strip; each holder owns a vertical nested
 * RecyclerView whose MultiTypeAdapter renders ranking rows and a sub-card title. Binding sets the
 * card entity on the generated binding. It then sizes the card from how many chart entities sit in
 * the outer adapter this binder is registered with. Finally it flushes the binding, so the views
 * show the new item at once.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewChartListBinding
import com.talderex.book.reader.entity.store.ChartListWidgetCardEntity
import com.talderex.book.reader.entity.store.chart.ChartRanking
import com.talderex.book.reader.entity.store.chart.WidgetSubCardTitle
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class ChartListDataItemViewBinder : ItemViewBinder<ChartListWidgetCardEntity, ChartListDataItemViewBinder.ChartListDataItemViewHolder>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ChartListDataItemViewHolder {
        return run {
            val view = ViewChartListBinding.inflate(layoutInflater, parent, false)
            ChartListDataItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ChartListDataItemViewHolder, item: ChartListWidgetCardEntity) {
        holder.bindChartData(item)
    }

    /**
     * Declared inner so bindChartData can read the enclosing binder's adapter, which is the
     * adapter of the strip that holds this card.
     */
    inner class ChartListDataItemViewHolder(private val chartBinding: ViewChartListBinding) : RecyclerView.ViewHolder(chartBinding.root) {

        private val mAdapter = MultiTypeAdapter().apply {
            register(ChartRanking::class.java, RankingItemViewBinder())
            register(WidgetSubCardTitle::class.java, TitleItemViewBinder())
        }
        private val manager = LinearLayoutManager(chartBinding.root.context, RecyclerView.VERTICAL, false)
        /**
         * Width from the inflated layout, captured once so it can be restored when a holder that
         * was stretched for a single-chart strip is reused in a multi-chart strip.
         */
        private val defaultWidth = chartBinding.root.layoutParams.width
        init {
            // The layout's root is itself the RecyclerView; the cast fails if the root's type
            // changes.
            with(chartBinding.root as RecyclerView) {
                setItemViewCacheSize(20)
                adapter = mAdapter
                layoutManager = manager
            }
        }

        fun bindChartData(t: ChartListWidgetCardEntity) {
           with(chartBinding){
               chartList = t
               // Only chart entities are counted, so other card types in the same strip are
               // ignored; a strip of one chart and two biggie lists still gives 1, and the chart
               // fills the width.
               val chartLists = this@ChartListDataItemViewBinder.adapter.items.filterIsInstance<ChartListWidgetCardEntity>()
               if (chartLists.size == 1) {
                   chartBinding.root.params {
                       widthMatchParent()
                   }
               } else {
                   chartBinding.root.params { width(defaultWidth) }
               }
               // Runs after the width choice above, so when sizeRadio() returns 2 the fixed 682dp
               // width overrides both cases.
               if (WidgetRegisterDelegate.sizeRadio() == 2) {
                   chartBinding.root.params {
                       width(682.dp)
                   }
               }

           }
            chartBinding.executePendingBindings()
        }
    }
}
