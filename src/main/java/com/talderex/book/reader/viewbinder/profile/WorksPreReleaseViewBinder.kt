/*
 * Shows a work's planned sale date as a text row in a multitype RecyclerView list. For each
 * BaseWorks.ReleaseInfo, the holder builds a line from the sale-time string resource plus the year
 * and month of the date. When there is no date, the text is left empty.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class WorksPreReleaseViewBinder : ItemViewBinder<BaseWorks.ReleaseInfo, WorksPreReleaseViewBinder.WorksPreReleaseViewHolder>() {
    inner class WorksPreReleaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Resolved through the libs bindView delegate from the pre_release_info id inside the
         * holder's item view.
         */
        val preInfo: TextView by bindView(R.id.pre_release_info)

        fun bindPreReleaseData(t: BaseWorks.ReleaseInfo) {

            // When date is null the text is cleared, so a recycled holder does not show
            // the previous item's date.
            preInfo.text = ""
            t.date?.let {
                // The label from the resource comes first, then DateUtils.formatYearMonth of the
                // date is appended to it as one RichText.
                val content = RichText.buildUpon(R.string.works_sale_time).append(DateUtils.formatYearMonth(it))
                preInfo.text = content
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksPreReleaseViewHolder {
        val view = inflater.inflate(R.layout.view_profile_pre_release, parent, false)
        val viewHolder = WorksPreReleaseViewHolder(view)
        viewHolder.bindView<RelativeLayout>(R.layout.view_profile_pre_release)

        return viewHolder

    }

    override fun onBindViewHolder(holder: WorksPreReleaseViewHolder, item: BaseWorks.ReleaseInfo) {
        holder.bindPreReleaseData(item)
    }


}
