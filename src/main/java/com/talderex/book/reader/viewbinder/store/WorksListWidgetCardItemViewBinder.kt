/*
 * Renders one row of a works-list widget card in a RecyclerView through the multitype
 * ItemViewBinder contract: onCreateViewHolder inflates the row layout, and onBindViewHolder passes
 * each item to the holder. The holder fills in the cover, title and an author line, and picks a
 * background colour from the row's position. It then shows a rating and a trailing text chosen by
 * the item's type. A click opens either the essay reader or the profile page, depending on the
 * item's identities, and then sends an analytics event with the widget id, the works id and the
 * last selected channel name read from app preferences.
 */
package com.talderex.book.reader.viewbinder.store

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.Works
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.WorksListWidgetCardEntity.WorksListWidgetItemData
import com.talderex.book.reader.extension.getCurrentYear
import com.talderex.book.reader.extension.getMonthAndDay
import com.talderex.book.reader.extension.getYear
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.libs.formatDate
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.view.WorksCoverView

import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.attempt
import org.jetbrains.anko.find

class WorksListWidgetCardItemViewBinder :
        ItemViewBinder<WorksListWidgetItemData, WorksListWidgetCardItemViewBinder.WorksListWidgetItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksListWidgetItemViewHolder {
        val holder = WorksListWidgetItemViewHolder(
                inflater.inflate(R.layout.card_works_list_widget_item, parent, false)
        )
        return holder
    }

    override fun onBindViewHolder(holder: WorksListWidgetItemViewHolder, item: WorksListWidgetItemData) {
        holder.bindWorksListWidgetItemData(item)
    }

    /**
     * Declared inner, so each holder keeps a reference to the binder instance that created it.
     */
    inner class WorksListWidgetItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up on first access and cached for the holder's lifetime, so later
         * binds of a recycled holder do not search the layout again.
         */
        private val worksTitle by lazy { itemView.find<TextView>(R.id.works_title) }
        private val worksCover by lazy { itemView.find<WorksCoverView>(R.id.works_item_cover) }
        private val worksInfo by lazy { itemView.find<TextView>(R.id.works_info) }
        private val worksRatingStar by lazy { itemView.find<AppCompatImageView>(R.id.rating_star) }
        private val worksRatingInfo by lazy { itemView.find<TextView>(R.id.rating_info) }
        private val worksPurchaseOrPublishInfo by lazy { itemView.find<TextView>(R.id.purchase_info) }

        fun bindWorksListWidgetItemData(t: WorksListWidgetItemData) {
            // The listener is replaced on every bind so that its closure captures the item now
            // shown, not one bound earlier to this recycled view.
            itemView.setOnClickListener {
                if (WorksIdentity.isEssay(t.identities)) {
                    PageOpenHelper.from(itemView).open(AppUri.essayReader(t.id))
                } else {
                    ProfileActivity().from(itemView).open(t.id)
                }

                logEvent(t)
            }

            // Rows alternate colours. An even itemIndex such as 0 or 2 gets day_highlight_page_bg,
            // and an odd one such as 1 or 3 gets blue_5.
            when (t.itemIndex % 2) {
                0 -> itemView.setBackgroundColor(Res.getColor(R.color.day_highlight_page_bg))
                else -> itemView.setBackgroundColor(Res.getColor(R.color.blue_5))
            }

            worksCover.url(t.cover)
            worksTitle.text = t.title
            worksInfo.text = RichText.buildUpon(t.author).append(' ').append('•').append(' ')
                    .append(getContentInfo(t))

            // Item types other than these two constants leave the rating views and the trailing
            // text as they already are.
            when (t.itemType) {
                WorksListWidgetItemData.NEW_AUTHOR -> {
                    ViewUtils.gone(worksRatingStar, worksRatingInfo)
                    // A release dated in the current year shows only month and day. A release from
                    // any other year shows the full formatted date.
                    worksPurchaseOrPublishInfo.text = if (getCurrentYear() == t.onsaleTime?.getYear) {
                        t.onsaleTime.getMonthAndDay
                    } else {
                        t.onsaleTime.formatDate()
                    }
                }

                WorksListWidgetItemData.BOOK_LIST -> {
                    if (!WorksIdentity.isEssay(t.identities)) {
                        ViewUtils.visible(worksRatingStar, worksRatingInfo)
                        // For example, an averageRating of 4.5 is shown as "9.0". A null rating
                        // leaves the previous text in place.
                        t.averageRating?.let { worksRatingInfo.text = (it.toFloat() * 2).toString() } // 此处必须是*2的字符串
                    } else {
                        ViewUtils.gone(worksRatingStar, worksRatingInfo)
                    }

                    // Columns and serials show their subscriber count; every other work shows its
                    // read count, such as "120 " followed by the read string.
                    if (WorksIdentity.isColumnOrSerial(t.identities)) {
                        worksPurchaseOrPublishInfo.text = t.subscriptionCount.toString() + " " +
                                str(R.string.verb_subscribe)
                    } else {
                        worksPurchaseOrPublishInfo.text = t.readCount.toString() + " " +
                                str(R.string.read)
                    }
                }
            }
        }

        /**
         * The checks run in order: a column or serial takes priority over an essay. Only works
         * that are neither get the size text from WorksV1.getWorksSize, with unit converted to
         * Int.
         */
        private fun getContentInfo(t: WorksListWidgetItemData): String {
            return if (WorksIdentity.isColumnOrSerial(t.identities)) {
                str(R.string.composed) + " " + t.writtenNum + " " + str(R.string.chapter_quantity)
            } else if (WorksIdentity.isEssay(t.identities)) {
                str(R.string.title_essay)
            } else {
                WorksV1.getWorksSize(t.identities, t.unit.toInt())
            }
        }

        /**
         * page_name is always "WorksProfile", even when the click opened the essay reader.
         */
        private fun logEvent(t: WorksListWidgetItemData) {
            val args = mapOf(
                    "widget_id" to t.widgetId,
                    "works_id" to t.id.toString(),
                    "page_name" to "WorksProfile",
                    "channel_name" to Pref.ofApp().getString("key_last_selected_channel_name", "")
            )
            // Analytics failures must not break the click
            attempt {
                Analysis.sendEventWithExtra("widget", "click", JsonUtils.toJsonObj(args))
            }
        }
    }
}
