/*
 * Renders the title header of a store card from a TitleWidgetCardEntity. The layout is inflated
 * into this rounded container in init, and bindTitleData then styles it: padding and top corner
 * radii first, then the background and the leading icon, label or image chosen by the title type,
 * then the intro, the title colour and the link. Each bind sets or hides every child it touches,
 * so binding new data over old leaves no stale icons, labels, intro or click handling from the
 * earlier data.
 */
package com.talderex.book.reader.view.store.card

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.legacy.widget.Space
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.RoundedConstraintLayout
import com.talderex.book.reader.view.WidgetMoreButton
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.topPadding

class TitleWidgetCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RoundedConstraintLayout(context, attrs, defStyle) {
    /**
     * Resolved on first use, which happens in bindTitleData after init has inflated the layout,
     * and cached from then on.
     */
    private val titleImage by lazy { findViewById<ImageView>(R.id.title_image) }
    private val titleLabel by lazy { findViewById<WidgetLabelView>(R.id.title_label) }
    private val titleIcon by lazy { findViewById<TextView>(R.id.title_icon) }
    private val title by lazy { findViewById<TextView>(R.id.title) }
    private val titleLink by lazy { findViewById<WidgetMoreButton>(R.id.title_link) }
    private val titleIntroTopMargin by lazy { findViewById<Space>(R.id.title_intro_top_margin) }
    private val titleIntro by lazy { findViewById<TextView>(R.id.title_intro) }

    init {
        params {
            widthMatchParent()
            heightWrapContent()
        }
        // The layout is attached to this view, so the lazy lookups above find their children here.
        inflate(context, R.layout.card_title_widget, this)

        // With clipping off, children may draw outside their own bounds and into this view's
        // padding.
        clipChildren = false
        clipToPadding = false
    }

    fun bindTitleData(titleData: TitleWidgetCardEntity) {
        // A null specialHorizontalPadding falls back to the shared list-title dimension; any
        // non-null value, including 0, is used as given.
        titleData.data.specialHorizontalPadding
                .let { horizontalPadding = it ?: Res.getDimensionPixelSize(R.dimen.original_list_title_horizontal_padding) }
        topPadding = TitleWidgetCardEntity.VERTICAL_SPACING
        title.visible()
        // Only the top corners are rounded, so the card's body can join the header below it.
        leftTopRadius = 16.getDpF()
        rightTopRadius = 16.getDpF()
        // Every branch sets the title text and sets the visibility of the icon, label and image,
        // because a reused view may still show whatever an earlier type turned on.
        when (titleData.data.type) {
            TitleWidgetCardEntity.TitleType.BULLETIN -> {
                setBackgroundColor(Res.getColor(R.color.orange_5))
                title.text = titleData.data.text
                // The announcement drawable keeps its own colours, and a zero-width space is
                // appended after it.
                titleIcon.text = RichText().appendIcon(IconFontSpan(R.drawable.v_announcement).useOriginalColor()).append('\u200b')
                titleImage.gone()
                titleIcon.visible()
                titleLabel.gone()
            }

            TitleWidgetCardEntity.TitleType.EVENT -> {
                setBackgroundColor(getThemedColor(R.attr.background_container))
                title.text = titleData.data.text
                titleIcon.gone()
                titleImage.gone()
                titleLabel.visible()
                // The label types differ only in their string and colour: event and topic use
                // orange, chart uses gold, and rec and booklist use sky blue.
                titleLabel.showFor(R.string.title_widget_card_type_event).bgColor(R.color.orange)
            }
            TitleWidgetCardEntity.TitleType.CHART -> {
                setBackgroundColor(getThemedColor(R.attr.background_container))
                title.text = titleData.data.text
                titleIcon.gone()
                titleImage.gone()
                titleLabel.visible()
                titleLabel.showFor(R.string.title_widget_card_type_chart).bgColor(R.color.gold)
            }
            TitleWidgetCardEntity.TitleType.TOPIC -> {
                setBackgroundColor(getThemedColor(R.attr.background_container))
                title.text = titleData.data.text
                titleIcon.gone()
                titleImage.gone()
                titleLabel.visible()
                titleLabel.showFor(R.string.title_widget_card_type_topic).bgColor(R.color.orange)
            }
            TitleWidgetCardEntity.TitleType.REC -> {
                setBackgroundColor(getThemedColor(R.attr.background_container))
                title.text = titleData.data.text
                titleIcon.gone()
                titleImage.gone()
                titleLabel.visible()
                titleLabel.showFor(R.string.title_widget_card_type_rec).bgColor(R.color.sky_blue)
            }
            TitleWidgetCardEntity.TitleType.BOOKLIST -> {
                setBackgroundColor(getThemedColor(R.attr.background_container))
                title.text = titleData.data.text
                titleIcon.gone()
                titleImage.gone()
                titleLabel.visible()
                titleLabel.showFor(R.string.title_widget_card_type_booklist).bgColor(R.color.sky_blue)
            }
            // Classic is the only type that shows the title image; its content is not set here.
            TitleWidgetCardEntity.TitleType.CLASSIC -> {
                setBackgroundColor(getThemedColor(R.attr.background_container))
                title.text = titleData.data.text
                titleIcon.gone()
                titleLabel.gone()
                titleImage.visible()
            }
            TitleWidgetCardEntity.TitleType.DEFAULT -> {
                setBackgroundColor(getThemedColor(R.attr.background_container))
                title.text = titleData.data.text
                titleIcon.gone()
                titleImage.gone()
                titleLabel.gone()
            }
            TitleWidgetCardEntity.TitleType.LIMITED_DISCOUNT -> {
                setBackgroundColor(getThemedColor(R.attr.background_container))
                title.text = titleData.data.text
                // Same icon pattern as the bulletin, with a 20dp icon, 3dp of space on its right
                // and a vertical offset of -0.2.
                titleIcon.text =
                        RichText().appendIcon(
                                IconFontSpan(R.drawable.ic_v_instant).useOriginalColor()
                                        .setCustomSize(20.getDpF(), 20.getDpF())
                                        .verticalOffsetRatio(-0.2f)
                                        .paddingRight(3.getDp())
                        ).append('\u200b')
                titleImage.gone()
                titleIcon.visible()
                titleLabel.gone()
            }
            TitleWidgetCardEntity.TitleType.FREE_READING_TODAY -> {
                // Both free-reading types use a transparent background, so whatever lies behind
                // the card shows through.
                setBackgroundColor(Res.getColor(R.color.transparent))
                title.text = titleData.data.text
                titleIcon.gone()
                titleImage.gone()
                titleLabel.gone()
            }
            TitleWidgetCardEntity.TitleType.FREE_READING_TOMORROW -> {
                setBackgroundColor(Res.getColor(R.color.transparent))
                title.text = titleData.data.text
                titleIcon.gone()
                titleImage.gone()
                titleLabel.gone()
            }
            else -> {
                setBackgroundColor(getThemedColor(R.attr.background_container))
                title.text = titleData.data.text
                titleIcon.gone()
                titleImage.gone()
                titleLabel.gone()
            }
        }

        // The intro and its top spacer are shown or hidden together, so no gap is left when the
        // intro is null or empty.
        ViewUtils.goneIf(titleData.data.intro.isNullOrEmpty(), titleIntro, titleIntroTopMargin)

        // The text is only set when there is an intro, so a hidden intro may still hold the text
        // of an earlier bind.
        if (!titleData.data.intro.isNullOrEmpty()) {
            titleIntro.text = titleData.data.intro
        }

        if (titleData.data.text_color.isNullOrEmpty()) {
            title.setTextColor(getThemedColor(R.attr.gray_black_333333))
        } else {
            // A non-empty text_color is parsed with Res.parseColor; a null or empty one uses the
            // themed gray.
            title.setTextColor(Res.parseColor(titleData.data.text_color))
        }

        val link = titleData.data.link
        // A null link and a link with an empty uri both hide the button. In that case any click
        // listener added on an earlier bind is removed from this view.
        if (link?.uri.isNullOrEmpty()) {
            titleLink.gone()
            setOnClickListener(null)
            // Android's setOnClickListener marks a view clickable even when passed null, so
            // clickability is turned off again here.
            isClickable = false
        } else {
            titleLink.visible()
            titleLink.update(link?.text, link?.color)

            // The click is set on the whole card, not just on the link button, and it opens the
            // link's uri.
            setOnClickListener { openUrl(link!!.uri) }
        }
    }
}
