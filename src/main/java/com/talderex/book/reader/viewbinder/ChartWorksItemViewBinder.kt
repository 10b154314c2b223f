/*
 * Draws one row of a ranked chart: a round rank badge next to a cover-left works view. The binder
 * passes each WorksV1 to the holder, which numbers the badge from the row's adapter position and
 * sets the works view's display options before binding the data.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.CoverLeftWorksView
import com.talderex.book.reader.view.RoundTipView
import com.drakeet.multitype.ItemViewBinder

class ChartWorksItemViewBinder : ItemViewBinder<WorksV1, ChartWorksItemViewBinder.ChartWorksItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChartWorksItemViewHolder {
        val holder =
            ChartWorksItemViewHolder(inflater.inflate(R.layout.view_chart_works_item_view, parent, false))
        holder.bindView<View>(R.layout.view_chart_works_item_view)
        return holder
    }

    override fun onBindViewHolder(holder: ChartWorksItemViewHolder, item: WorksV1) {
        holder.bindChartWorks(item)
    }

    inner class ChartWorksItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rankNum: RoundTipView by bindView(R.id.rank_num)
        val worksView: CoverLeftWorksView by bindView(R.id.works_view)

        fun bindChartWorks(t: WorksV1) {
            // The badge style is applied again on every bind, so a recycled holder always shows
            // the same colours and the small font size.
            rankNum.run {
                backgroundColorResId(R.attr.gray50_dddddd)
                textColorResId(R.attr.gray_black_333333)
                textSize(Res.getDimension(R.dimen.general_font_size_small))
                // Ranks start at one: adapter position 0 shows 1, and position 9 shows 10.
                text((adapterPosition + 1).toString())
                invalidate()
            }
            // The display options are set on every bind, before bindData receives the works.
            worksView.run {
                noHorizontalPadding()
                showAbstract()
                showRatingInfo(true)
                bindData(t)
            }
        }
    }
}
