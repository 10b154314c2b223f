/*
 * Renders one donation record as a row. On the left is a weighted column holding a description and
 * a date; on the right is the formatted amount. All child views are built in init and kept in
 * lateinit fields. The write-only donate property fills them and makes a tap on the row open the
 * donated work by its id.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.constant.verticalPaddingSmall
import com.talderex.book.reader.entity.Donate
import com.talderex.book.reader.extension._text
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.libs.formatDateTime
import com.talderex.book.reader.libs.formatPriceWithSymbol
import com.talderex.book.reader.util.StringUtils
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class DonateHistoryItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Assigned in init, so they exist before donate can be set.
     */
    lateinit var name: TextView
    lateinit var donateAmount: TextView
    lateinit var donateTime: TextView

    /**
     * Write-only: reading throws UnsupportedOperationException.
     */
    var donate: Donate
        get() = throw UnsupportedOperationException("get method for donate data in DonateHistoryItemView not supported yet")
        set(v) {
            // With a non-empty typeNameCn, shows a flower message whose count is amount / 100 in
            // integer division (250 gives 2, 99 gives 0). Otherwise it shows only the title.
            name.text = when {
                v.works.typeNameCn?.isNotEmpty() == true -> "送了 ${v.amount / 100} 朵花给 ${v.works.titleWithQuote()}"
                else -> v.works.title
            }
            if (StringUtils.isNotEmpty(v.amount.toString())) {
            donateAmount.text = v.amount.formatPriceWithSymbol()
            }
            // Replaces any earlier listener, so a reused row opens the work from the latest
            // record.
            setOnClickListener {
                ProfileActivity().from(this).open(v.works.id)
            }
            donateTime.text = formatDateTime(v.createTime)
        }

    init {
        // Full width lets the amount sit at the far right.
        params { widthMatchParent() }

        linearLayout {
            horizontalPadding = pageHorizontalPadding
            verticalLayout {
                rightPadding = horizontalPaddingMedium
                verticalPadding = verticalPaddingMedium
                name = text {
                    bottomPadding = verticalPaddingSmall
                    maxLines = 2
                }
                donateTime = secondaryText()
            }.lparams(width = 0, height = wrapContent) {
                // Zero width with weight 1 gives the column all the space the amount leaves, so
                // long names wrap within two lines instead of pushing the amount aside.
                weight = 1f
            }
            // Centred vertically so the amount lines up with the middle of the text column.
            donateAmount = _text {
                lparams {
                    gravity = centerVertical
                }
                textColor = getThemedColor(R.attr.gray_black_333333)
            }
            // Makes the inner row fill the frame's width.
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        }
    }
}
