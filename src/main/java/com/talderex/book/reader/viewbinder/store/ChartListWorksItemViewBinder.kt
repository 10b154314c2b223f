/*
 * Binds one works row of a chart: a status tag, word and donation counts, an optional rank badge
 * and a short abstract. The works entity is put on the generated binding together with a shared
 * click handler, and the rest is set directly on views. The rank badge depends on a callback
 * registered through registerChartListWorksCallback; without one, the badge views are not touched.
 * Binding ends with executePendingBindings, so the row is complete before layout.
 */
package com.talderex.book.reader.viewbinder.store

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewChartListWorksItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.ChartWorksEntity
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.WorksIdentity
import com.drakeet.multitype.ItemViewBinder

@Suppress("WeakerAccess")
class ChartListWorksItemViewBinder : ItemViewBinder<ChartWorksEntity, ChartListWorksItemViewBinder.ChartWorksItemViewHolder>() {

       private var chartListCallback : ChartListWorksCallback ?=null

       /**
        * Returns the binder itself so registration can be chained where the binder is built.
        */
       fun registerChartListWorksCallback(callback: ChartListWorksCallback) : ChartListWorksItemViewBinder {
           chartListCallback=callback
           return this
       }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ChartWorksItemViewHolder {
        return run {
            val view = ViewChartListWorksItemBinding.inflate(layoutInflater, parent, false)
            ChartWorksItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ChartWorksItemViewHolder, item: ChartWorksEntity) {
        holder.bindWorks(item)
    }

    interface ChartListWorksCallback{
        fun getCurrentWorksRank(t: ChartWorksEntity) : Int
    }

    inner class ChartWorksItemViewHolder(private val worksBinding: ViewChartListWorksItemBinding) : RecyclerView.ViewHolder(worksBinding.root) {
        private val indexNum: TextView by lazy { worksBinding.chartIndex }

        fun bindWorks(t: ChartWorksEntity) {
            with(worksBinding){
                clickedHandler = WorksClickedHandler
                this.item = t
                // Recently released takes precedence over kind: a recently released work that also
                // has a kind shows only the recent-works tag.
                tag.showIf(t.works.isRecentlyReleased || t.works.kind.isNotEmpty())
                if (t.works.isRecentlyReleased) {
                    tag.showForRecentWorks()
                } else if (t.works.kind.isNotEmpty()) {
                    tag.bindKind(t.works.kind)
                }
                // With both counts zero this whole block is skipped, and none of these views are
                // changed.
                if (t.wordCount > 0 || t.donationCount > 0) {
                    if (t.wordCount > 0) {
                        rating.goneIf(t.wordCount > 0)
                    } else if (WorksIdentity.isUncompletedColumnOrSerial(t.works.identities)) {
                        series.bindTag(Res.getString(R.string.text_column_works_in_progress))
                    }
                    wordCount.bindWordCount(t.wordCount)
                    rating.bindDonationCount(t.donationCount)
                    // Series shows only for an uncompleted column or serial with no word count,
                    // for example wordCount 0 and donationCount 3.
                    series.showIf(WorksIdentity.isUncompletedColumnOrSerial(t.works.identities) && t.wordCount <= 0)
                }

                // The callback returns a zero-based rank; the badge shows it plus one and gives
                // the first three their own colors, so index 0 shows 1 on red and index 3 shows 4
                // on green.
                chartListCallback?.let {callback->
                   val index = callback.getCurrentWorksRank(t)
                   "${index.plus(1)}".run {
                       indexNum.text=this
                   }
                    when (index) {
                        0 -> indexNum.setBackgroundColor(Res.getColor(R.color.red_n))
                        1 -> indexNum.setBackgroundColor(Res.getColor(R.color.orange))
                        2 -> indexNum.setBackgroundColor(Res.getColor(R.color.yellow))
                        else -> indexNum.setBackgroundColor(Res.getColor(R.color.green_n))
                    }
                    // Passes the one-based current rank, the last rank, and whether that last rank
                    // is below 15.
                    rankingIcon.bindRankingData(index.plus(1), t.lastRank, t.lastRank < 15)
                }
             val texts = t.works.editorHighlight?.texts
              // Without editor highlight texts the plain abstract is shown; otherwise a label in
              // the day content color comes before the first highlight text only, after
              // trimNewLine is applied to it.
              if (texts.isNullOrEmpty()) {
                  abstractText.text = t.works.abstract
              } else {
                  abstractText.text = RichText()
                          .appendWithSpans("推荐语：", ForegroundColorSpan(Res.getColor(R.color.day_content_text)))
                          .append(texts.first().trimNewLine())
              }
            }
            worksBinding.executePendingBindings()
        }

    }


}
