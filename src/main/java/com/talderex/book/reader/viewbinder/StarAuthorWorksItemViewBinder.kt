/*
 * Shows a StarAuthorWorks item as one data-bound row in a multitype RecyclerView list.
 * onCreateViewHolder inflates the binding, and onBindViewHolder passes each item to the holder.
 * The holder sets the binding variable and builds up to two colored tag labels. It also wires a
 * click that opens the works profile, fills the rank view, and then flushes pending bindings.
 */
package com.talderex.book.reader.viewbinder

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewStarAuthorWorksBinding
import com.talderex.book.reader.entity.store.StarAuthorWorks
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class StarAuthorWorksItemViewBinder :
    ItemViewBinder<StarAuthorWorks, StarAuthorWorksItemViewBinder.StarAuthorWorksItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): StarAuthorWorksItemViewHolder {
        val itemViewBinding = ViewStarAuthorWorksBinding.inflate(inflater, parent, false)
        return StarAuthorWorksItemViewHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: StarAuthorWorksItemViewHolder, item: StarAuthorWorks) {
        holder.bindStarAuthorWorksData(item)
    }

    inner class StarAuthorWorksItemViewHolder(private val worksBinding: ViewStarAuthorWorksBinding) : RecyclerView.ViewHolder(worksBinding.root) {
        fun bindStarAuthorWorksData(t: StarAuthorWorks) {
            worksBinding.works = t
            // only one tag fits beside the rank info
            val recTagsMoreThan = if (t.chartRankInfo == null) 2 else 1
            val recTagsText = RichText()
            t.recTags?.take(recTagsMoreThan)?.forEachIndexed { _, it ->
                if (!TextUtils.isEmpty(it.bgColor)) {
                    recTagsText.appendWithSpans(
                        it.text, LabelSpan().roundLabel(4.getDp())
                            .horizontalPadding(2.getDp()).backgroundColor(it.bgColor).height(16.getDp())
                            .verticalPadding(0).apply {
                                // The text color is set only when one is given; otherwise the span
                                // is left without one.
                                if (!TextUtils.isEmpty(it.textColor)) {
                                    textColorInt(Color.parseColor(it.textColor)) }
                            }.textSize(10.getDp())
                    )
                        .append(RichText.SPACE_ZWSP)
                }
            }
            worksBinding.roundCl.setOnClickListener {
                // The profile URI takes the works id converted to Int.
                PageOpenHelper.from(this).open(AppUri.worksProfile(t.id.toInt()))
            }
            worksBinding.rankInfoRec.setRankInfo(t.chartRankInfo, false)
            worksBinding.rankInfoRec.setIconGone()
            worksBinding.recTags.text = recTagsText
            // This forces the binding to apply now instead of on the next frame, so a recycled row
            // does not briefly show the previous item.
            worksBinding.executePendingBindings()
        }
    }
}
