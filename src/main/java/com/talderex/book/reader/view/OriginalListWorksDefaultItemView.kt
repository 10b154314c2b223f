/*
 * Fills one list card from a WorksV1 and switches between two layouts. Audio-like works (isAudio
 * or rootKind 3) get a square cover, a one-line abstract, rank info and coloured recommendation
 * labels. Other works get a tall cover and a two-line abstract. bindData also builds the price
 * line, picks either the rating or the recent-release tag, chooses the abstract text, and checks
 * after layout whether the author overlaps the tags. bindReasonData and coverRadius adjust the
 * card after binding.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.CardOriginalListWorksDefaultItemBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.span.ColorStrikeThroughSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.span.ThemedColorStrikeThroughSpan
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils

class OriginalListWorksDefaultItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflated once in init and reused by every bind call; its item variable holds the works being
     * shown.
     */
    private val itemBinding: CardOriginalListWorksDefaultItemBinding

    init {
        // Inflating with attachToRoot true puts the card layout under this view. Turning off child
        // and padding clipping lets content draw past the view's bounds.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        itemBinding = CardOriginalListWorksDefaultItemBinding.inflate(inflater, this, true)
        clipChildren = false
        clipToPadding = false
    }

    fun bindData(works: WorksV1) {
        itemBinding.item = works
        // Both calls read the same flag, so tag2 and the rating toggle in opposite directions.
        itemBinding.tag2.showIf(works.isRecentlyPublished == true)
        itemBinding.rating.goneIf(works.isRecentlyPublished == true)
        // root kind 3 is shown like audio works
        itemBinding.cover.isAudio = works.isAudio == true || works.rootKind == 3
        val reason = RichText()

        if (works.isAudio == true || works.rootKind == 3) {
            itemBinding.abstractText.maxLines = 1
            itemBinding.author.gone()
            itemBinding.cover.params {
                width(80.dp)
                height(80.dp)
            }
            itemBinding.cover.radius(10.dp)
            works.chart_rank_info?.apply {
                itemBinding.rankInfoRec.setRankInfo(this, false)
            }

            // The reason view is made visible whenever rec_tags is non-null, even if every tag is
            // skipped for an empty bgColor and the text stays empty.
            works.rec_tags?.let { recTags ->
                recTags.forEach {
                    if (!TextUtils.isEmpty(it.bgColor)) {
                        val spans = LabelSpan()
                            .roundLabel(4.dp)
                            .horizontalPadding(2.dp)
                            .backgroundColor(it.bgColor)
                            .height(15.dp)
                            .verticalPadding(0)
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse.
                        if (!TextUtils.isEmpty(it.textColor)) {
                            spans.textColorInt(Color.parseColor(it.textColor))
                        }
                        // Each label is followed by a zero-width space (U+200B), which takes no
                        // visible width.
                        reason.appendWithSpans(it.text, spans.textSize(10.dp)).append('\u200B')
                    }
                }
                itemBinding.reason.setText(reason)
                itemBinding.reason.visible()
            }
        }
        else {
            itemBinding.cover.radius(8.dp)
            itemBinding.abstractText.maxLines = 2
            itemBinding.cover.params {
                width(64.dp)
                height(96.dp)
            }
        }

        // When this is null, the price spans below are given attribute or colour resource ids
        // instead of colours resolved from the activity theme.
        val activity = itemBinding.root.attachedActivity

        val price = works.price
        val mark = RichText()
        // realPrice must be non-null, since the !! throws otherwise. Example: price 100 with
        // realPrice 60 gives isPriceChange true and isFree false. The line then reads: yuan icon,
        // 100 formatted and struck through, two spaces, then 60 in bold red.
        val isPriceChange = works.realPrice!!.price != works.price
        val isFree = works.realPrice!!.price == 0
        val priceVisible = !isFree
        val yuanSpan = IconFontSpan(R.drawable.v_chinese_yuan)
        if (activity != null) {
            yuanSpan.colorInt(Res.getThemeColor(activity, R.attr.gray_black_333333))
        } else {
            yuanSpan.color(R.attr.gray_black_333333)
        }
        // The line holds an optional yuan icon, then the listed price or the free label, two
        // spaces, and the real price only when it differs. On a price change the listed price gets
        // a grey strike-through; otherwise a single null is spread in as its span.
        mark
            .appendIconIf(
                priceVisible, yuanSpan.setDrawOnCenter (true)
            )
            .appendWithSpans(
                if (isFree) "免费" else Utils.formatPrice(price), *if(isPriceChange) {
                    if (activity != null) {
                        arrayOf(ThemedColorStrikeThroughSpan(
                            Res.getThemeColor(activity, R.attr.gray_a6a6a6),
                            Res.getThemeColor(activity, R.attr.gray_a6a6a6)
                        ))
                    } else {
                        arrayOf(ColorStrikeThroughSpan(R.color.gray, R.color.gray))
                    }
                } else {
                    arrayOf(null)
                }
            )
            .append(' ')
            .append(' ')
            .appendWithSpansIf(
                isPriceChange, Utils.formatPrice(works.realPrice!!.price),
                StyleSpan(Typeface.BOLD),
                ThemedForegroundColorSpan(R.color.red_n)
            )

        // The price row is hidden only when real_price is null and the listed price is zero or
        // less.
        itemBinding.price.showIf(works.real_price != null || works.price > 0)
        itemBinding.price.text = mark

        // itemBinding.item was set to works at the top, so this repeats the isRecentlyPublished
        // test used for tag2 and the rating.
        if (itemBinding.item?.isRecentlyPublished == true) {
            itemBinding.tag2.showForRecentWorks()
        } else {
            itemBinding.rating.bindRating(works.averageRating.toString(), works.ratingCount)
        }

        // With no highlight text, an audio work with a selling point shows that selling point;
        // otherwise the abstract is shown with newlines trimmed. With a highlight, the card shows
        // a fixed prefix in day_content_text colour followed by the first highlight text.
        if (works.editorHighlight?.texts.isNullOrEmpty()) {
            itemBinding.abstractText.text = if (works.isAudio == true && !works.selling_point.isNullOrEmpty()) {
                works.selling_point
            } else {
                works.abstractText.trimNewLine()
            }
        } else {
            itemBinding.abstractText.text = RichText()
                .appendWithSpans("推荐语：", ForegroundColorSpan(Res.getColor(R.color.day_content_text)))
                .append(works.editorHighlight?.texts?.first()?.trimNewLine())
        }
        itemBinding.tag0.bindKind(works.kind)
        itemBinding.tag1.bindKind(works.highlightTag)
        // This runs after layout, when positions are known. If the author's right edge passes
        // tag0's left edge, both tags are bound again with the extra true argument.
        itemBinding.tag0.post {
            if (itemBinding.author.right > itemBinding.tag0.left) {
                itemBinding.tag0.bindKind(works.kind, true)
                itemBinding.tag1.bindKind(works.highlightTag, true)
            }
        }

        itemBinding.recVoteCount.gone()
        // Applies pending data binding changes now rather than on the next frame.
        itemBinding.executePendingBindings()
    }

    fun bindReasonData(reason: String) {
        // sizeRadio scales the label's height and text size together; a factor of 2 gives twice
        // the base 15 dp and 10 dp.
        val label = WidgetRegisterDelegate.sizeRadio()
        val text = RichText()
        text.appendWithSpans(
            reason,
            LabelSpan()
                .roundLabel(4.dp)
                .horizontalPadding(1.dp)
                .backgroundColorInt(itemBinding.root.getThemedColor(R.attr.gold_10))
                .textColorInt(Res.getColor(R.color.gold))
                .height(15.dp * label)
                .verticalPadding(0)
                .textSize(10.dp * label)
        ).append('\u200B')
        itemBinding.reason.visible()
        itemBinding.reason.text = text
    }

    /**
     * bindData resets the radius to 10 or 8 dp on every call, so an override must come after
     * bindData to stick.
     */
    fun coverRadius(radius: Int) {
        itemBinding.cover.radius(radius)
    }
}
