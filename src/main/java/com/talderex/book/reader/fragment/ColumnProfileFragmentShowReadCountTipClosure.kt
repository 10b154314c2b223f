/*
 * Shows the reading time tip as a tooltip below the clicked view, with the same day-theme colors,
 * 1dp divider border and 4dp corners as the rating tip.
 */
package com.talderex.book.reader.fragment

import android.util.TypedValue
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.ViewTooltip

internal object ColumnProfileFragmentShowReadCountTipClosure : (View?) -> Unit {
    override fun invoke(it: View?) {
        ViewTooltip.on(it)
                .padding(pageHorizontalPadding, verticalPaddingMedium, pageHorizontalPadding, verticalPaddingMedium)
                .position(ViewTooltip.Position.BOTTOM)
                .clickToHide(true)
                .autoHide(false, 1000)
                .text(Res.getString(R.string.text_works_reading_time_tip)).textSize(TypedValue.COMPLEX_UNIT_DIP, 13f).textMaxWidth(Utils.dp2pixel(300f))
                .border(Res.getColor(R.color.day_divider), 1.dipF())
                .corner(Utils.dp2pixel(4f))
                .color(Res.getColor(R.color.day_highlight_page_bg))
                .textColor(Res.getColor(R.color.day_content_text))
                .show()
    }

}
