/*
 * Shows a promotion label and a remark line for a work, and makes the card open the promotion's
 * works list when clicked. displaySaleInfo fills the views and installs the click listener, so it
 * must be called before the card is useful.
 */
package com.talderex.book.reader.view.card

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.fragment.WorksListFragment
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.store.card.WidgetLabelView

import org.jetbrains.anko.support.v4.withArguments

class WorksPromotionCard@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : Card<WorksPromotionCard>(context, attrs, defStyle) {
    /**
     * With this card passed as root, the layout is attached to the card, and inflate returns the
     * card itself cast to LinearLayout.
     */
    private var container: LinearLayout = inflate(context, R.layout.view_profile_rebate_event, this) as LinearLayout
    private var labelView: WidgetLabelView = container.findViewById(R.id.event_label)
    private var remark: TextView = container.findViewById(R.id.event_description)
    /**
     * Set only inside the click listener, so reading it before the first click throws.
     */
    lateinit var filter: WorksFilter

    fun displaySaleInfo(works: WorksV1): WorksPromotionCard {
        labelView.showFor(R.string.text_promotion)
        // A missing promotion passes null for both the remark and the end time into the formatted
        // string.
        remark.text = Res.getString(R.string.text_promotion_remark,
                works.promotion?.remark,
                DateUtils.formatDateTime(works.promotion?.endTime))

        setOnClickListener {
            // The filter is rebuilt on every click; a missing promotion or event id falls back to
            // id 0.
            filter = WorksFilter.builder()
                    .type(WorksListType.PROMOTION)
                    .id(works.promotion?.event_id ?: 0)
                    .build()

            WorksListFragment()
                    .withArguments(WorksListFragment.KEY_WORKS_FILTER to filter)
                    .enableToolbarMarquee(true)
                    .showAsActivity(this)
        }

        return this
    }
}
