/*
 * Shows the works rating tip as a tooltip below the clicked view, with a 1dp divider-colored
 * border, 4dp corners, the day highlight background and day content text color.
 */
package com.talderex.book.reader.fragment

import android.util.TypedValue
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.ViewTooltip

internal object ColumnProfileFragmentPopulateHeaderDataClosure : (View?) -> Unit {
    override fun invoke(it: View?) {
        // The view may be null because the click callback's parameter is nullable; it is handed to
        // ViewTooltip.on unchanged.
        ViewTooltip.on(it)
                .position(ViewTooltip.Position.BOTTOM)
                .clickToHide(true)
                .autoHide(false, 1000)
                .border(Res.getColor(R.color.day_divider), 1.dipF())
                .text(Res.getString(R.string.text_works_rating_tip)).textSize(TypedValue.COMPLEX_UNIT_DIP, 13f).textMaxWidth(Utils.dp2pixel(200f))
                .corner(Utils.dp2pixel(4f))
                .color(Res.getColor(R.color.day_highlight_page_bg))
                .textColor(Res.getColor(R.color.day_content_text))
                .show()
    }

}
