/*
 * Shows a works item as a row in the search hot-works list. onCreateViewHolder inflates the card,
 * and onBindViewHolder passes the item to the holder. The holder fills in the cover, title, author
 * and content line, rating and star, and makes a tap on the row open the profile page. The child
 * views are looked up lazily on first use and then cached in each holder, so a recycled holder
 * does not look them up again.
 */
package com.talderex.book.reader.viewbinder.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.view.WorksCoverView
import com.drakeet.multitype.ItemViewBinder

class SearchHotWorksItemViewBinder : ItemViewBinder<WorksV1, SearchHotWorksItemViewBinder.SearchHotWorksItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchHotWorksItemViewHolder {
        val view = inflater.inflate(R.layout.card_works_list_widget_item, parent, false)
        return SearchHotWorksItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchHotWorksItemViewHolder, item: WorksV1) {
        holder.bindHotWorksData(item)
    }

    inner class SearchHotWorksItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val worksTitle by lazy { itemView.findViewById<TextView>(R.id.works_title) }
        private val worksCover by lazy { itemView.findViewById<WorksCoverView>(R.id.works_item_cover) }
        private val worksInfo by lazy { itemView.findViewById<TextView>(R.id.works_info) }
        private val worksRatingInfo by lazy { itemView.findViewById<TextView>(R.id.rating_info) }
        private val worksPurchaseOrPublishInfo by lazy { itemView.findViewById<TextView>(R.id.purchase_info) }
        private val worksRatingStar by lazy { itemView.findViewById<TextView>(R.id.rating_star) }

        fun bindHotWorksData(item: WorksV1) {
            // The background and click listener are set again on every bind. A recycled row
            // therefore always opens the item it is showing now.
            itemView.setBackgroundColor(Res.getColor(R.color.blue_5))
            itemView.setOnClickListener {
                ProfileActivity().from(this).open(item)
            }

            worksCover.url(item.coverUrl)
            worksTitle.text = item.title

            // Builds the text as author, space, bullet, space, then the content info from
            // getContentInfo.
            worksInfo.text = RichText.buildUpon(item.author).append(' ').append('•').append(' ').append(
                    getContentInfo(item)
            )

            // The shown rating is twice the stored average, so an average of 4.5 is shown as 9.0.
            worksRatingInfo.text = "${item.averageRating * 2}"

            // The negative ratio moves the star icon up. The zero-width space after it adds no
            // visible width.
            worksRatingStar.text = RichText().appendIcon(IconFontSpan(R.drawable.v_star).verticalOffsetRatio(-0.3f))
                    .append('\u200B')

            // This binder never shows the purchase or publish line, so recycled rows keep it
            // hidden.
            worksPurchaseOrPublishInfo.gone()
        }


        /**
         * Column or serial works show the number of chapters written, which is 0 when schedule is
         * null. Any other works show the size string that WorksV1.getWorksSize builds from its
         * identities and unit.
         */
        private fun getContentInfo(t: WorksV1): String {
            return when {
                WorksIdentity.isColumnOrSerial(t.identities) -> {
                    val worksNum = t.schedule?.written_num ?: 0
                    "${str(R.string.composed)} $worksNum ${str(R.string.chapter_quantity)}"
                }
                else -> {
                    WorksV1.getWorksSize(t.identities, t.unit)
                }
            }
        }

    }


}
