/*
 * Renders a promotion entry in the profile list. onCreateViewHolder inflates the row layout once
 * per holder, and onBindViewHolder passes each ProfilePromotionEntity to the holder. The holder
 * fills in the description text and the label and attaches a click handler. Tapping the row opens
 * a works list filtered to that promotion's event id, shown as its own screen.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.entity.profile.ProfilePromotionEntity
import com.talderex.book.reader.fragment.WorksListFragment
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.store.card.WidgetLabelView
import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.support.v4.withArguments

class WorksPromotionViewBinder : ItemViewBinder<ProfilePromotionEntity, WorksPromotionViewBinder.WorksPromotionViewHolder>() {
    override fun onBindViewHolder(holder: WorksPromotionViewHolder, item: ProfilePromotionEntity) {
        holder.bindPromotionData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksPromotionViewHolder {
        val view: View = inflater.inflate(R.layout.view_profile_rebate_event, parent, false)
        return WorksPromotionViewHolder(view)
    }

    inner class WorksPromotionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindPromotionData(t: ProfilePromotionEntity) {
            // The description is a string resource with two arguments: the promotion's remark and
            // its end time as formatted by DateUtils.
            eventDescription.text = Res.getString(R.string.text_promotion_remark, t.promotion.remark, DateUtils.formatDateTime(t.promotion.endTime))
            labelView.showFor(R.string.text_promotion)

            // Each bind replaces the previous listener, and the lambda captures t, so a recycled
            // row always opens the promotion it currently shows.
            itemView.setOnClickListener {
                // The filter pairs the PROMOTION list type with event_id and reaches the fragment
                // under KEY_WORKS_FILTER.
                val filter = WorksFilter.builder().type(WorksListType.PROMOTION).id(t.promotion.event_id).build()
                WorksListFragment()
                        .withArguments(WorksListFragment.KEY_WORKS_FILTER to filter)
                        .enableToolbarMarquee(true)
                        .showAsActivity(this)
            }
        }

        /**
         * The lookup runs on first access only, and the result is reused for every later bind of
         * this holder.
         */
        private val labelView: WidgetLabelView by lazy {
            itemView.findViewById<WidgetLabelView>(R.id.event_label)
        }

        private val eventDescription: TextView by lazy {
            itemView.findViewById<TextView>(R.id.event_description)
        }
    }
}
