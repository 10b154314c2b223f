/*
 * Binds a title card entity into a header row with a title text, an optional icon, a background
 * color and a trailing link. onBindViewHolder attaches tracking data to the row, then bindData
 * fills each view from title.data. Color strings go through Utils.parseColorSafely with a resource
 * color as the default. A click on the link opens its uri through PageOpenHelper.
 */
package com.talderex.book.reader.viewbinder.store

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.bindImageUrl
import com.talderex.book.reader.databinding.ViewTitleCardRallyStyleBinding
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.drakeet.multitype.ItemViewBinder

class TitleWidgetCardRallyStyleViewBinder : ItemViewBinder<TitleWidgetCardEntity, TitleWidgetCardRallyStyleViewBinder.TitleWidgetCardViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleWidgetCardViewHolder {
        return TitleWidgetCardViewHolder(ViewTitleCardRallyStyleBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: TitleWidgetCardViewHolder, item: TitleWidgetCardEntity) {
        holder.itemView?.apply {
            setTrackDataAndView(item.trackingData)
        }
        holder.bindData(item)
    }

    class TitleWidgetCardViewHolder(val binding: ViewTitleCardRallyStyleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(title: TitleWidgetCardEntity) {
            binding.rallyAttentionTitleText.text = title.data.text
            // The link color comes from link.color, with gray_black passed as the default to
            // parseColorSafely. That covers a missing link as well, since the safe call yields
            // null.
            binding.rallyAttentionTitleLink.setTextColor(
                Utils.parseColorSafely(title.data.link?.color, Res.getColor(R.color.gray_black))
            )
            // The icon is loaded only for a non-empty url, with ic_rally_rainbow passed as the
            // drawable argument. For a null or empty icon the header icon view is not touched
            // here.
            title.data.icon?.let {
                if (it.isNotEmpty()) {
                    bindImageUrl(binding.rallyAttentionHeaderIcon, it, R.drawable.ic_rally_rainbow)
                }
            }


            // The background color falls back to the transparent color resource when bg_color is
            // absent.
            binding.rallyAttentionWorksHeader.setBackgroundColor(
                Utils.parseColorSafely(
                    title.data.bg_color,
                    Res.getColor(R.color.transparent)
                )
            )

            // The link text is a single space plus, only when a link exists, a right-arrow icon
            // span scaled by 1.3 and shifted by small offset ratios. No text from the data appears
            // in it.
            binding.rallyAttentionTitleLink.text = RichText().append(' ')
                .appendIconIf(
                    title.data.link != null,
                    IconFontSpan(R.drawable.v_arrow_right).ratio(1.3f).verticalOffsetRatio(-0.06f)
                        .paddingRightRatio(-0.1f)
                )
            binding.rallyAttentionTitleLink.movementMethod = LinkMovementMethod.getInstance()
            // The link's touch area is widened by getDp(10) on each side.
            binding.rallyAttentionTitleLink.enlargeTouchArea(getDp(10), getDp(10), getDp(10), getDp(10))
            // The link gets its own tracking data in addition to the tracking data set on the
            // whole row.
            binding.rallyAttentionTitleLink.setTrackDataAndView(title.trackingData)
            // This listener is set even when link is null, in which case it passes a null uri to
            // open.
            binding.rallyAttentionTitleLink.setOnClickListener {
                PageOpenHelper.from(it).open(title.data.link?.uri)
            }
        }
    }
}
