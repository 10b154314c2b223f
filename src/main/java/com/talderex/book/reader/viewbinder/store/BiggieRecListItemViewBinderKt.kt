/*
 * Rebuilds a LinearLayout as a recommendation card. After clearing the children it attaches a
 * title row, an author header and one works row with a rating and review text. Unlike the chart
 * variant it has no early return, so all three rows are added on every call. Tracking data is
 * attached to the title link and to the works row.
 */
@file:JvmName("BiggieRecListItemViewBinderKt")

package com.talderex.book.reader.viewbinder.store

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewBiggieRecListAuthorHeaderBinding
import com.talderex.book.reader.databinding.ViewBiggieRecListTitleBinding
import com.talderex.book.reader.databinding.ViewBiggieRecListWorksItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText

@BindingAdapter("biggie_rec")
fun bindRankingRecItemsForWidget(parent: LinearLayout, recListItem: BiggieRecListWidgetCardEntity.RecListsData) {
    // Clearing first keeps repeated binds on a recycled layout from stacking rows.
    parent.removeAllViews()
    val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    run {
        val titleBinding = ViewBiggieRecListTitleBinding.inflate(inflater, parent, true)
        titleBinding.titleLinkText.setTrackDataAndView(recListItem.title?.trackingData)
        titleBinding.recTitle = recListItem.title
        titleBinding.titleLinkText.showIf(!recListItem.title?.link?.uri.isNullOrEmpty())
        // Widens the link's tap area by 10 dp on each side beyond the small arrow it shows.
        titleBinding.titleLinkText.enlargeTouchArea(10.dp, 10.dp, 10.dp, 10.dp)

        // The text and click handler are set only when the URI is non-empty; otherwise the link
        // stays hidden by showIf above.
        if (!recListItem.title?.link?.uri.isNullOrEmpty()) {
            // Zero-width space ahead of the arrow icon
            titleBinding.titleLinkText.text = RichText()
                    .append('\u200b')
                    .appendIcon(IconFontSpan(R.drawable.v_arrow_right).ratio(1.5f).verticalOffsetRatio(-0.04f))
            titleBinding.titleLinkText.setOnClickListener {
                PageOpenHelper.from(it).open(recListItem.title?.link?.uri)
            }
        }
    }

    run {
        val authorBinding = ViewBiggieRecListAuthorHeaderBinding.inflate(inflater, parent, true)
        authorBinding.author = recListItem.biggie
    }

    run {
        val recWorkBinding = ViewBiggieRecListWorksItemBinding.inflate(inflater, parent, true)
        recWorkBinding.biggieWorks = recListItem.works
        // Passes the works' average rating, which is null when works is null because of the safe
        // call.
        recWorkBinding.worksRating.bindRating(recListItem.works?.averageRating)
        // RatingBar takes a float, so the review's rating is converted.
        recWorkBinding.ratingBar.rating = recListItem.review.rating.toFloat()
        recWorkBinding.recText.text = recListItem.review?.text
        recWorkBinding.clickedHandler = WorksClickedHandler
        recWorkBinding.root.setTrackDataAndView(recListItem.works?.trackingData)
    }
}
