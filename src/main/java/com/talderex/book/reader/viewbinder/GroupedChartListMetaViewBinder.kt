/*
 * Binds the header row of a grouped chart list. It puts the current type's meta on the layout and
 * fills a period drop-down from the item's list of types. Every bind rebuilds the drop-down's
 * styling, entries, selection callback and selected index from the item, so a recycled holder
 * keeps nothing from its last item. A choice in the drop-down goes to onPeriodSelected together
 * with the type that was current when the row was bound.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewGroupedChartMetaBinding
import com.talderex.book.reader.entity.ChartChannelsEntity
import com.talderex.book.reader.entity.ChartChannelsWithCurrentType
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class GroupedChartListMetaViewBinder : ItemViewBinder<ChartChannelsWithCurrentType, GroupedChartListMetaViewBinder.ViewHolder>() {
    /**
     * The binder's owner sets this to react to period choices; the init block gives it a no-op
     * first, so calling it before assignment does not throw UninitializedPropertyAccessException.
     */
    lateinit var onPeriodSelected: (ChartChannelsEntity.Type, Int) -> Unit

    init {
        onPeriodSelected = { _, _ -> }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ViewGroupedChartMetaBinding = ViewGroupedChartMetaBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ChartChannelsWithCurrentType) {
        holder.bindMetaInfo(item)
    }

    /**
     * Payloads are ignored here, so a partial update redoes the full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: ChartChannelsWithCurrentType, payloads: List<Any>) {
        holder.bindMetaInfo(item)
    }

    inner class ViewHolder(val binding: ViewGroupedChartMetaBinding) : RecyclerView.ViewHolder(binding.getRoot()), Dividerable {

        fun bindMetaInfo(item: ChartChannelsWithCurrentType) {
            val currentType: ChartChannelsEntity.Type? = item.currentType
            val meta: ChartChannelsEntity.Type.Meta? = item.currentType?.meta
            binding.setMeta(meta)

            binding.dropDownPeriod.showStateIndicator(R.drawable.ic_v_expand, R.drawable.ic_expand_up_expand)
            // Visibility changes only when a current type exists; otherwise the view keeps the
            // visibility it had from its previous bind.
            currentType?.let { type ->
                binding.dropDownPeriod.showIf(type.meta.hasPeriod())
            }
            binding.dropDownPeriod.useDefaultStateIndicator()
            binding.dropDownPeriod.radius = 100.dp
            binding.dropDownPeriod.pressRadius = true
            // Copying pressedColor into normalColor makes the drop-down look the same whether it
            // is pressed or not.
            binding.dropDownPeriod.normalColor = binding.dropDownPeriod.pressedColor
            binding.dropDownPeriod.wrapText = { content -> content + "榜"}
            item.types?.let { channelTypes ->
                        val spinnerTextList: MutableList<CharSequence> = mutableListOf()
                        // A type whose period is null or not one of the five codes adds no entry,
                        // so the list can be shorter than item.types.
                        channelTypes.forEach { channelType ->
                            channelType.meta.period?.also { period ->
                                when (period) {
                                    "m" -> {
                                        spinnerTextList.add(Res.getString(R.string.chart_period_month))
                                    }
                                    "w" -> {
                                        spinnerTextList.add(Res.getString(R.string.chart_period_week))
                                    }
                                    "y" -> {
                                        spinnerTextList.add(Res.getString(R.string.chart_period_year))
                                    }
                                    "s" -> {
                                        spinnerTextList.add(Res.getString(R.string.chart_period_season))
                                    }
                                    "t" -> {
                                        spinnerTextList.add(Res.getString(R.string.chart_period_all))
                                    }
                                }
                            }
                        }
                        // Each label loses its last character before it becomes an entry; for
                        // example, a five-character string becomes four characters.
                        binding.dropDownPeriod.dataList = spinnerTextList.map { content: CharSequence ->
                            content.subSequence(0, content.length - 1).toString()
                        }.toMutableList()
                    }
            // The lambda captures currentType from this bind, so a selection reports that type
            // together with the chosen index.
            binding.dropDownPeriod.onSelected = {selectedIndex ->
                currentType?.also { onPeriodSelected(it, selectedIndex)}
            }
            currentType?.also {
                // The fallback of 0 applies only when item.types is null; if currentType is
                // missing from the list, indexOf yields -1.
                val selectedIndex = item.types?.indexOf(currentType) ?: 0
                binding.dropDownPeriod.selectedIndex = selectedIndex

            }

        }

        /**
         * The header row asks for no divider below it.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
