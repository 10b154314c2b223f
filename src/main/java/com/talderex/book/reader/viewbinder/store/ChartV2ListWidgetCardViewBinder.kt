/*
 * Renders a chart card whose tag row switches between charts while one horizontal list shows the
 * rankings. The holder owns a MultiTypeAdapter of ChartRanking rows, a snap helper and a tracking
 * delegate, all wired once in init. Bind rebuilds the tag row from the entity and refills the
 * adapter. A tag tap rechecks the tags, writes selectedTagIndex back into the entity, refills the
 * list and scrolls it to the start, so the choice survives a later rebind of the same entity.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardChartV2ListViewBinding
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.store.ChartV2ListArrayWidgetCardEntity
import com.talderex.book.reader.entity.store.chart.ChartRanking
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.talderex.book.reader.view.TagsView
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * A card of charts: the card's title, a tag for each chart, and the rankings of the chart whose
 * tag is checked; the checked tag is kept on the entity's selectedTagIndex.
 */
class ChartV2ListWidgetCardViewBinder :
    ItemViewBinder<ChartV2ListArrayWidgetCardEntity, ChartV2ListWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = CardChartV2ListViewBinding.inflate(inflater, parent, false)
        // The layout manager is set once per holder, before init attaches the adapter, decoration
        // and snap helper to this same list.
        binding.list.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ChartV2ListArrayWidgetCardEntity) {
        holder.bind(item)
    }

    inner class ViewHolder(val binding: CardChartV2ListViewBinding) : RecyclerView.ViewHolder(binding.root) {
        private val scrollStateDelegate = WidgetItemTrackingDelegate()
        private val adapter = MultiTypeAdapter().apply {
            register(ChartRanking::class.java, ChartRankingItemViewBinder())
        }

        init {
            binding.list.adapter = adapter
            // The decoration is added once in init; adding it in bind would stack a new spacing on
            // every rebind.
            binding.list.addItemDecoration(SpacesItemDecoration(10.dp, 0, false))
            ChartWidgetSnapHelper().attachToRecyclerView(binding.list)
            scrollStateDelegate.attach(binding.list)
        }

        fun bind(t: ChartV2ListArrayWidgetCardEntity) {
            binding.title.text = t.title?.data?.text
            binding.titleLink.update(t.title?.data?.link?.text)
            binding.titleLink.setOnClickListener { it?.openUrl(t.title?.data?.link?.uri) }
            binding.titleContainer.setOnClickListener { it?.openUrl(t.title?.data?.link?.uri) }

            // The container is cleared first because the same holder is rebound to other cards;
            // without it, tags from earlier binds would pile up.
            binding.tagsContainer.removeAllViews()
            t.dataList.forEachIndexed { i, chart ->
                val tagView = TagsView(binding.root.context).apply {
                    enableShadow = false
                    enableCheck = true
                    entity = Tag().apply {
                        // The tag id is the chart's index in dataList, and the click handler
                        // matches tag views by that id.
                        id = i
                        name = chart.data.title.text
                        uri = chart.data.title.link?.uri
                        type = "chart_v2"
                    }
                    // With selectedTagIndex 1 and three charts, only the second tag starts
                    // checked.
                    isChecked = t.selectedTagIndex == i
                    onTagClick = { tag ->
                        for (index in 0 until binding.tagsContainer.childCount) {
                            (binding.tagsContainer.getChildAt(index) as? TagsView)?.let {
                                // Each tag is rechecked by comparing ids, which are unique
                                // indices, so only the tapped tag stays checked.
                                it.isChecked = tag.id == it.entity?.id
                            }
                        }
                        t.selectedTagIndex = i
                        showRankings(t)
                        binding.list.scrollToPosition(0)
                    }
                }
                binding.tagsContainer.addView(tagView)
            }
            showRankings(t)
        }

        private fun showRankings(t: ChartV2ListArrayWidgetCardEntity) {
            // The rankings come from the entity's worksList, or nothing when it is null. With no
            // charts, the list is emptied even if worksList has items.
            adapter.items = if (t.dataList.isEmpty()) emptyList() else t.worksList.orEmpty()
            // The items are replaced wholesale, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
        }
    }
}
