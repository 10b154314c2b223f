/*
 * Builds a tappable promotion card entirely in code and restyles it per entry. The init block lays
 * out a padded, full-width frame holding one horizontal row: a hidden label, a single-line title
 * that takes the spare width, and an arrow icon. Construction must finish before bindData, because
 * the row and its three children are only assigned while init builds the layout. bindData chooses
 * the border, arrow color and label text from the entity's typeClass, then sets the title and a
 * click listener that opens the entity's uri through PageOpenHelper.
 */
package com.talderex.book.reader.view.store.card

import android.graphics.Typeface
import android.text.TextUtils
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.horizontalPaddingSmall
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.constant.textSizeMedium
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.entity.store.SourceWidgetCardEntity
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class PromotionSourceWidgetCardView : FrameLayout {
    /**
     * Outer row whose background bindData swaps to a red or orange border drawable.
     */
    private val container: LinearLayout
    /**
     * The lateinit children are assigned inside the linearLayout builder in init, so they are set
     * before bindData can reach them.
     */
    private lateinit var label: WidgetLabelView
    private lateinit var promotionTitle: TextView
    private lateinit var rightArrow: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        params {
            widthMatchParent()
            heightWrapContent()
        }
        horizontalPadding = pageHorizontalPadding
        verticalPadding = verticalPaddingMedium
        setBackgroundColor(getColor(R.color.day_page_bg))
        container = linearLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            leftPadding = horizontalPaddingMedium
            rightPadding = horizontalPaddingNormal
            gravity = centerVertical
            label = viewFactory({ WidgetLabelView(context) }) {
                params {
                    widthWrapContent()
                    heightWrapContent()
                    rightMargin(horizontalPaddingSmall)
                }
                // Starts hidden and is made visible only by a bindData branch that matches a known
                // type.
                gone()
            }
            promotionTitle = text {
                // Zero width with weight 1 makes the title fill the space left by the label and
                // arrow, which keeps the arrow at the right edge; long titles end in an ellipsis
                // on one line.
                layoutParams = LinearLayout.LayoutParams(0, wrapContent, 1f)
                verticalPadding = verticalPaddingNormal
                setFontSize(textSizeMedium)
                typeface = Typeface.DEFAULT_BOLD
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            // The arrow is an icon-font span at 1.45 times the ratio, followed by a zero-width
            // space, sized like the title text.
            rightArrow = text(RichText()
                    .appendIcon(IconFontSpan(R.drawable.v_arrow_right).ratio(1.45f))
                    .append('\u200b')) {
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                setFontSize(textSizeMedium)
                setTextColorArray(null)
            }
        }
    }

    fun bindData(t: SourceWidgetCardEntity) {
        // Matches on Class equality; for a typeClass other than the two shown, the background,
        // arrow color and label stay as they were before this call, while the title and click
        // target are still updated.
        when (t.typeClass) {
            SourceWidgetCardEntity.PromotionType::class.java -> {
                container.background = Res.getDrawable(R.drawable.bg_red_border)
                rightArrow.setTextColor(Res.getColor(R.color.red_n))
                label.visible()
                // showFor sets the label text, and the chained bgColor call fills it with the same
                // red as the arrow.
                label.showFor("特价").bgColor(R.color.red_n)
            }
            SourceWidgetCardEntity.TopicType::class.java -> {
                container.background = Res.getDrawable(R.drawable.bg_orange_border)
                rightArrow.setTextColor(Res.getColor(R.color.orange))
                label.visible()
                label.showFor("专题").bgColor(R.color.orange)
            }
        }
        promotionTitle.text = t.data.text
        // Each bind replaces the previous listener, and the lambda captures this t, so a tap opens
        // the uri of the most recently bound entity.
        setOnClickListener {
            PageOpenHelper.from(this).open(t.data.uri)
        }
    }
}
