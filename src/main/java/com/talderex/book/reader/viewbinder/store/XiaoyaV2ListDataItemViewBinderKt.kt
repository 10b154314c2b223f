/*
 * Builds the body of a "xiaoya_v2" data-binding attribute on a LinearLayout, rebuilding its
 * children from a XiaoyaV2Data each time it is bound. It first inflates a chart-style title header
 * whose link view appears only when the title carries a non-empty URI. It then attaches at most
 * one body view, chosen by the resolved type of the data. The author layout gets a tappable list
 * of linked works. The chapter, ebook and column layout gets a rating, kind and tag line, and a
 * container that opens the works when tapped.
 */
@file:JvmName("XiaoyaV2ListDataItemViewBinderKt")

package com.talderex.book.reader.viewbinder.store

import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.BindingAdapter

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewChartListTitleBinding
import com.talderex.book.reader.databinding.ViewXiaoyaV2WidgetItemAuthorBinding
import com.talderex.book.reader.databinding.ViewXiaoyaV2WidgetItemColumnBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity
import com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity.Type
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

@BindingAdapter("xiaoya_v2")
fun bindXiaoyaV2DataForWidget(parent: LinearLayout, data: XiaoyaV2WidgetCardEntity.XiaoyaV2Data) {
    // Every later inflate attaches to parent, so clearing first keeps a rebind from stacking a
    // second header and body under the old ones.
    parent.removeAllViews()

    val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    // 标题部分
    ViewChartListTitleBinding.inflate(inflater, parent, true).apply {
        chartTitle = data.title
        titleIcon.setImageDrawable(Res.getDrawable(R.drawable.v_xiaoya))
        // False when the link is null, its uri is null, or the uri is empty. The `return@let`
        // below then leaves the link view hidden and with no listener.
        val hasLink = !data.title.link?.uri.isNullOrEmpty()
        titleLink.showIf(hasLink)
        data.title.link?.let { link ->
            link.uri.let { uri ->
                if (uri.isNullOrEmpty()) return@let

                titleLink.update(link.text)
                // The tap opens the stored uri through PageOpenHelper, resolved from the tapped
                // view.
                titleLink.setOnClickListener {
                    PageOpenHelper.from(it).open(uri)
                }
            }
        }

        // Applies the pending chartTitle binding immediately instead of on the next frame.
        executePendingBindings()
    }

    // Only one item view is added under the title, and which layout depends on getResolvedType().
    // EMPTY leaves just the title.
    when (data.info.getResolvedType()) {
        Type.AUTHOR -> {
            ViewXiaoyaV2WidgetItemAuthorBinding.inflate(inflater, parent, true).apply {
                item = data
                // With an empty works list authDesc is left as the layout and binding set it.
                if (data.info.payload.popular_works_list.isNotEmpty()) {
                    val rt = RichText.buildUpon("代表作品：")
                    // Each work becomes its quoted title linked to its works-profile URI, followed
                    // by a space. Two works give "代表作品：" + link1 + ' ' + link2 + ' '.
                    data.info.payload.popular_works_list.forEach {
                        rt.append(RichText.linkify(
                                WorksV1.titleWithQuote(it.title),
                                AppUri.worksProfile(it.id.toInt())),
                        ).append(' ')
                    }
                    authDesc?.text = rt
                    // Link spans only react to taps when the TextView uses LinkMovementMethod.
                    authDesc?.movementMethod = LinkMovementMethod.getInstance()
                }

                authorAvatar.setOnClickListener {
                }

                executePendingBindings()
            }
        }
        Type.FREE_CHAPTER, Type.PAID_CHAPTER, Type.EBOOK, Type.COLUMN -> {
            ViewXiaoyaV2WidgetItemColumnBinding.inflate(inflater, parent, true).apply {
                item = data

                // A rating of 0 or below drops the star, the rating text and the separator before
                // kind.
                val validRatingInfo = data.info.payload.average_rating > 0
                // Rating 4.5, kind "A", empty tag gives star, red rating, small " | ", "A". Rating
                // 0, empty kind, tag "B" gives " | B", since the tag separator checks only the
                // tag.
                desc?.text = RichText()
                        .appendIconIf(validRatingInfo, IconFontSpan(R.drawable.v_star).color(R.color.red))
                        .appendWithSpansIf(validRatingInfo, data.info.payload.formatRatingInfoWithoutRatingCount(),
                                ForegroundColorSpan(getColor(R.color.red))
                        )
                        .appendWithSpansIf(
                            validRatingInfo && !TextUtils.isEmpty(data.info.payload.kind),
                                " | ", RelativeSizeSpan(0.8f)
                        )
                        .append(data.info.payload.kind)
                        .appendWithSpansIf(!TextUtils.isEmpty(data.info.payload.highlight_tag),
                                " | ", RelativeSizeSpan(0.8f))
                        .append(data.info.payload.highlight_tag)

                worksContainer.setTrackDataAndView(data.info.payload.trackingData)
                worksContainer.setOnClickListener {
                    // The payload id is narrowed with toInt before it is passed along with its
                    // identities.
                    WorksClickedHandler.performClick(data.info.payload.identities, data.info.payload.id.toInt(), it)
                }
                executePendingBindings()
            }
        }
        Type.EMPTY -> {

        }
    }
}
