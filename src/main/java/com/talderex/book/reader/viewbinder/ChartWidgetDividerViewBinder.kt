/*
 * Places a fixed divider row between chart widgets in a list; the layout is inflated once per
 * holder, and nothing in ChartWidgetDividerEntity is read.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ChartWidgetDividerEntity
import com.drakeet.multitype.ItemViewBinder

class ChartWidgetDividerViewBinder :
    ItemViewBinder<ChartWidgetDividerEntity, ChartWidgetDividerViewBinder.ChartWidgetDividerViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ChartWidgetDividerViewHolder {
        return ChartWidgetDividerViewHolder(
            inflater.inflate(R.layout.view_chart_widget_divider, parent, false)
        )
    }

    /**
     * Left empty because the divider looks the same for every entity, so a recycled holder needs
     * no reset.
     */
    override fun onBindViewHolder(
        holder: ChartWidgetDividerViewHolder,
        item: ChartWidgetDividerEntity
    ) {

    }

    inner class ChartWidgetDividerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
