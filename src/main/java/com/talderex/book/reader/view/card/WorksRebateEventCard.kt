/*
 * Card that shows a rebate event. The constructor sets vertical orientation, adds a divider and
 * inflates the rebate layout into itself. Assigning rebateInfo then fills the label and
 * description, shows the action button, and makes the card open the event's url when tapped.
 */
package com.talderex.book.reader.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.RebateEvent
import com.talderex.book.reader.extension.horizontalDivider
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.view.store.card.WidgetLabelView

class WorksRebateEventCard : LinearLayout {
    /**
     * The child views are looked up lazily on first use, which must come after inflation. The
     * casts throw if these ids hold views of other types.
     */
    private val label: WidgetLabelView by lazy { findViewById<View>(R.id.event_label) as WidgetLabelView }
    private val description: TextView by lazy { findViewById<View>(R.id.event_description) as TextView }
    private val actionBtn: TextView by lazy { findViewById<View>(R.id.action_btn) as TextView }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        horizontalDivider()

        View.inflate(context, R.layout.view_profile_rebate_event, this)
    }

    /**
     * This property can only be written: reading it throws UnsupportedOperationException.
     */
    var rebateInfo: RebateEvent
        get() = throw UnsupportedOperationException()
        set(info) {
            label.showFor(R.string.text_rebate)

            description.text = info.title

            actionBtn.visible()
            // The listener is set on the whole card, not on actionBtn. Each assignment replaces
            // the previous listener.
            this.setOnClickListener {
                PageOpenHelper.from(this).open(info.url)
            }
        }
}
