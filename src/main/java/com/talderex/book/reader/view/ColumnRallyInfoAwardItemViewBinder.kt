/*
 * Shows one award as a row with a title, a badge image and a nested vertical list. Each Holder
 * owns its own MultiTypeAdapter, registered in init with four item classes and their binders, so
 * each entry in the nested list is drawn by the binder registered for its class. bind rebuilds
 * that list from the award's attention items followed by its review item, then hides whichever
 * parts have nothing to show.
 */
package com.talderex.book.reader.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.libs.showIf
import com.talderex.book.reader.util.ImageLoaderUtils
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class ColumnRallyInfoAwardItemViewBinder : ItemViewBinder<AwardEntity, ColumnRallyInfoAwardItemViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view: View = inflater.inflate(R.layout.view_column_rally_info_award_item, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: AwardEntity) {
        holder.bind(item)
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.rally_award_title)
        val icon: ImageView = view.findViewById(R.id.rally_award_badge)
        val list: RecyclerView =
            view.findViewById<RecyclerView>(R.id.rally_award_list)
        val divider: View = view.findViewById(R.id.rally_award_divider)

        /**
         * There is one adapter per holder; it is reused across binds and has its items replaced on
         * each one.
         */
        var mAdapter: MultiTypeAdapter = MultiTypeAdapter()
        val linearLayoutManager: LinearLayoutManager
        init {
            list.adapter = mAdapter
            mAdapter.register(
                AttentionItemEntity::class.java,
                ColumnRallyInfoAttentionViewBinder()
            )
            mAdapter.register(
                ObservationItemEntity::class.java,
                ColumnRallyInfoObservationViewBinder()
            )
            mAdapter.register(
                ColumnRallyInfoFinalizedItemViewBinder.FinalizedReviewEntity::class.java,
                ColumnRallyInfoFinalizedItemViewBinder()
            )
            mAdapter.register(
                ReviewItemEntity::class.java,
                ColumnRallyInfoReviewViewBinder()
            )

            // Built with the app-wide context from app rather than the view's context.
            linearLayoutManager = LinearLayoutManager(app, LinearLayoutManager.VERTICAL, false)
            list.layoutManager = linearLayoutManager

        }

        fun bind(item: AwardEntity) {
            title.text = item.title
            ImageLoaderUtils.displayImage(item.badgeUri, icon)
            // Attention items come first, then the review item; a null or empty attention list and
            // a null review item add nothing.
            val items = arrayListOf<Any>()
            item.attentionList?.let {
                if (it.isNotEmpty()) {
                    items.addAll(it)
                }
            }
            item.reviewItem?.let {
                items.add(it)
            }
            mAdapter.items = items
            // Refreshes the whole nested list, since the items list is replaced outright.
            mAdapter.notifyDataSetChanged()

            // An award with neither attention items nor a review item hides the nested list.
            showIf(!items.isEmpty(), list)
            showIf(item.title.isNotEmpty(), title)
            showIf(!item.badgeUri.isNullOrEmpty(), icon)
            showIf(item.shouldShowDivider, divider)
        }

    }

}
