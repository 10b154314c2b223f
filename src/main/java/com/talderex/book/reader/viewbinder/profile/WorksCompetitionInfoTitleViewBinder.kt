/*
 * Shows a title row with an optional subtitle and link, for the same multitype list. The holder
 * sets the data-binding variable, installs a click listener that opens the item's url, and flushes
 * the binding immediately. Title rows ask for no divider.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewProfileWorksCompetitionTitleBinding
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class WorksCompetitionInfoTitleViewBinder :
        ItemViewBinder<WorksCompetitionInfoTitleViewBinder.WorksCompetitionTitleInfo, WorksCompetitionInfoTitleViewBinder.WorksCompetitionInfoTitleViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksCompetitionInfoTitleViewHolder {
        return WorksCompetitionInfoTitleViewHolder(
                DataBindingUtil.inflate<ViewProfileWorksCompetitionTitleBinding>(
                        inflater,
                        R.layout.view_profile_works_competition_title,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: WorksCompetitionInfoTitleViewHolder, item: WorksCompetitionTitleInfo) {
        holder.bindSeasonData(item)
    }

    /**
     * url and subtitle are nullable and default to an empty string when omitted.
     */
    data class WorksCompetitionTitleInfo(
            val title: CharSequence,
            val url: String? = "",
            val subtitle: String? = ""
    )

    inner class WorksCompetitionInfoTitleViewHolder(private val viewBinding: ViewProfileWorksCompetitionTitleBinding) :
            RecyclerView.ViewHolder(viewBinding.root), Dividerable {
        fun bindSeasonData(t: WorksCompetitionTitleInfo) {
            viewBinding.info = t

            viewBinding.root.apply {
                setOnClickListener {
                    // The listener is replaced on each bind and captures this item's url, so a
                    // recycled holder opens the current link.
                    PageOpenHelper.from(this@WorksCompetitionInfoTitleViewHolder).open(t.url)
                }
            }

            // Flushes the info binding now, so the row shows this item before it is drawn.
            viewBinding.executePendingBindings()
        }

        /**
         * Title rows opt out of the divider that award rows request.
         */
        override fun shouldAddDivider() = false
    }
}
