/*
 * Binds a sub-card title into a chart-list title row. It sets a reduced bottom padding, always
 * hides the title icon and attaches tracking data to the row. It shows a link that opens its uri
 * through PageOpenHelper only when the title has a non-empty link uri.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewChartListTitleBinding
import com.talderex.book.reader.entity.store.chart.WidgetSubCardTitle
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.bottomPadding

class TitleItemViewBinder : ItemViewBinder<WidgetSubCardTitle, TitleItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewChartListTitleBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WidgetSubCardTitle) {
        holder.bindData(item)
    }

    class ViewHolder(val titleBinding: ViewChartListTitleBinding) :
        RecyclerView.ViewHolder(titleBinding.root) {

        fun bindData(title: WidgetSubCardTitle) {
            // The bottom padding is the title vertical padding minus the small item spacing, so
            // the gap below the title shrinks by that spacing.
            titleBinding.root.bottomPadding =
                Res.getDimensionPixelSize(R.dimen.original_list_title_vertical_padding) -
                        Res.getDimensionPixelSize(R.dimen.original_list_general_item_spacing_small)
            titleBinding.chartTitle = title
            titleBinding.titleIcon.gone()
            // The link shows only for a non-empty uri. When it is hidden, the click listener is
            // not reset here, so a recycled holder keeps the previous one.
            titleBinding.titleLink.showIf(title.link?.uri?.isNotEmpty() == true)
            titleBinding.root.setTrackDataAndView(title.trackingData)
            if (title.link?.uri?.isNotEmpty() == true) {
                // The !! is reached only after the non-empty uri check, which already requires a
                // non-null link.
                titleBinding.titleLink.update(title.link!!.text)
                titleBinding.titleLink.setOnClickListener {
                    // The listener reads title.link at click time, from the title captured when
                    // the holder was bound.
                    PageOpenHelper.from(it).open(title.link!!.uri)
                }
            }
        }
    }
}
