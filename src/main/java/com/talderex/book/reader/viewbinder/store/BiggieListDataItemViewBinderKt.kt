/*
 * Rebuilds a LinearLayout as a chart card from a chart-list entity. It clears the old children,
 * then inflates and attaches, in order, a title row, an author row, up to five ranking rows and a
 * bottom divider. An empty ranking list leaves the layout empty, with no title or author. Each row
 * is filled directly through its generated binding, and click handling and tracking are set up per
 * row.
 */
@file:JvmName("BiggieListDataItemViewBinderKt")

package com.talderex.book.reader.viewbinder.store

import android.content.Context
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewChartListAuthorBinding
import com.talderex.book.reader.databinding.ViewChartListItemRankingBinding
import com.talderex.book.reader.databinding.ViewChartListTitleBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.BiggieListWidgetCardEntity
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.RankingIconView
import kotlin.collections.take

@BindingAdapter("biggie_chart")
fun bindRankingChartItemsForWidget(parent: LinearLayout, chart: BiggieListWidgetCardEntity.ChartListsData) {
    // The adapter runs again on every rebind, so without this clear the rows would pile up on
    // recycled views.
    parent.removeAllViews()

    if (chart.ranking.isEmpty()) {
        return
    }

    val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    run {
        val titleBinding = ViewChartListTitleBinding.inflate(inflater, parent, true)
        titleBinding.chartTitle = chart.title
        // The link view is shown only when the title has a non-empty link URI, and its text and
        // click handler are set only in that case.
        titleBinding.titleLink.showIf(!chart.title?.link?.uri.isNullOrEmpty())
        titleBinding.titleIcon.gone()
        if (!chart.title.link?.uri.isNullOrEmpty()) {
            titleBinding.titleLink.update(chart.title.link.text)
            titleBinding.titleLink.setOnClickListener {
                PageOpenHelper.from(it).open(chart.title.link?.uri)
            }
        }
    }

    run {
        val authorBinding = ViewChartListAuthorBinding.inflate(inflater, parent, true)
        authorBinding.chartAuthor = chart.biggie
        // The text is built as the name, a fixed label string, a space, and then the kind name.
        // The kind-name part, with its 0.8 size and colored label background, depends on the kind
        // color being non-empty.
        authorBinding.authorRecommend.text = RichText().append(chart.biggie.name).append("本月推荐").append(' ')
                .appendWithSpansIf(chart.biggie.kind.color.isNullOrEmpty().not(), chart.biggie.kind.name,
                        RelativeSizeSpan(0.8f),
                        LabelSpan().backgroundColor(chart.biggie.kind.color))
    }

    // Only the first five rankings are shown. The index is zero-based, so the displayed rank is
    // index + 1; for example, the third entry shows 3.
    chart.ranking.take(5).forEachIndexed { index, rank ->
        val rankingBinding = ViewChartListItemRankingBinding.inflate(inflater, parent, true)
        rankingBinding.ranking = rank
        rankingBinding.clickedHandler = WorksClickedHandler
        // The icon gets the 1-based position together with the entry's previous rank.
        rankingBinding.rankingIcon.bindRankingData(index + 1, rank.lastRank, false)
        rankingBinding.rankNum.text = "${index + 1}"

        rankingBinding.tag.setTextSize(11f)
        rankingBinding.root.setTrackDataAndView(rank.trackingData)

        // Colors by position: index 0 is red, index 1 is orange, and every later row (index 2 to
        // 4) is yellow.
        when (index) {
            0 -> {
                rankingBinding.rankNum.setTextColor(Res.getColor(R.color.red_n))
            }
            1 -> {
                rankingBinding.rankNum.setTextColor(Res.getColor(R.color.orange))
            }
            else -> {
                rankingBinding.rankNum.setTextColor(Res.getColor(R.color.yellow))
            }
        }

    }

    // The divider is added last so that it sits below the ranking rows.
    inflater.inflate(R.layout.view_chart_list_bottom_divider, parent, true)
}
