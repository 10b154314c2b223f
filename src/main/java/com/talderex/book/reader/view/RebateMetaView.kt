/*
 * Shows a rebate's description, banner and end time, filled either by assigning `rebateInfo` or by
 * calling `bindMeta`. Both paths format the end time with `DateUtils` into the same end-time
 * string resource. Only `bindMeta` sets the banner image and the description colour.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewRebateEventMetaBinding
import com.talderex.book.reader.entity.RebateEvent
import com.talderex.book.reader.entity.RebateMeta
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res

class RebateMetaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val rebateBinding: ViewRebateEventMetaBinding = ViewRebateEventMetaBinding.inflate(inflator(), this, true)

    /** A works' rebate event, shown by its description and end time. */
    var rebateInfo: RebateEvent? = null
        set(value) {
            field = value
            // Assigning null stores null but leaves the previously shown texts on screen.
            value ?: return
            rebateBinding.rebateDescription.text = value.getRebateDesc()
            rebateBinding.rebateEndTime.text = Res.getString(R.string.text_rebate_end_time, DateUtils.formatDateWithSpaceAndUnit(value.endTime))
        }

    fun bindMeta(t: RebateMeta) {
        rebateBinding.rebateDescription.text = t.description
        // The description colour is taken from the current theme at bind time. Values set by
        // `bindMeta` stay in place if `rebateInfo` is assigned later, since that setter only
        // rewrites the two texts.
        rebateBinding.rebateDescription.textColor = rebateBinding.rebateDescription.getThemedColor(R.attr.gray_black_333333)
        rebateBinding.banner.setImage(t.banner)
        rebateBinding.rebateEndTime.text = Res.getString(R.string.text_rebate_end_time, DateUtils.formatDateWithSpaceAndUnit(t.endTime))
    }
}
