/*
 * Renders a rebate event row inflated from view_profile_rebate_event. Each holder looks up its
 * label, description and action text lazily on first bind and reuses them afterwards. Binding
 * shows a rebate label on red_n, the event title and the coupon event detail text, and makes the
 * whole row open the event's url through PageOpenHelper.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.RebateEvent
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.view.store.card.WidgetLabelView
import com.drakeet.multitype.ItemViewBinder

class WorksRebateEventItemViewBinder :
    ItemViewBinder<RebateEvent, WorksRebateEventItemViewBinder.RebateItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RebateItemViewHolder {
        val view = inflater.inflate(R.layout.view_profile_rebate_event, parent, false)
        return RebateItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RebateItemViewHolder, item: RebateEvent) {
        holder.bindRebateEventData(item)
    }

    inner class RebateItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * With by lazy, findViewById runs at most once per holder, on first access, and the result
         * is cached for every later bind.
         */
        private val label: WidgetLabelView by lazy { itemView.findViewById(R.id.event_label) }
        private val eventDescription: TextView by lazy { itemView.findViewById(R.id.event_description) }
        private val eventActionBtn: TextView by lazy { itemView.findViewById(R.id.action_btn) }
        fun bindRebateEventData(item: RebateEvent) {
            // The label color and text are the same for every item; only the description and url
            // come from the RebateEvent.
            label.bgColor(R.color.red_n).showFor(R.string.text_rebate)
            eventDescription.text = item.title
            eventActionBtn.visible()
            eventActionBtn.text = str(R.string.text_coupon_event_detail)
            // The listener sits on itemView, not on eventActionBtn, so a tap anywhere on the row
            // opens item.url; rebinding replaces it, so a recycled row opens its new item's url.
            itemView.setOnClickListener {
                PageOpenHelper.from(itemView).open(item.url)

            }
        }
    }
}
