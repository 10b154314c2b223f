/*
 * Binds competition entries into inflated rows that show the description and banner, open the
 * entry's link on click, and size each row either to the parent width or to a fixed width taken
 * from the screen.
 */
package com.talderex.book.reader.viewbinder.agentcenter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.entity.agentcenter.Competition
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.util.ImageLoaderUtils
import com.drakeet.multitype.ItemViewBinder

class AgentCenterContestViewBinder : ItemViewBinder<Competition.CompetitionItem, AgentCenterContestViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.view_agent_contest_item, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, item: Competition.CompetitionItem) {
        holder.bind(item)
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val content: TextView = view.findViewById(R.id.content)
        private val banner: ImageView = view.findViewById(R.id.banner)

        fun bind(contest: Competition.CompetitionItem) {
            content.text = contest.description
            ImageLoaderUtils.displayImage(
                Uri.parse(contest.banner), banner,
                if (view.width > 0 && view.height > 0) ImageSize(
                    view.width,
                    view.height
                ) else ImageSize.original
            )
            // Replaced on every bind, so a recycled row opens the link of the entry it now shows.
            view.setOnClickListener {
                PageOpenHelper.from(view).open(contest.link?.uri)
            }
            view.layoutParams.width = if (contest.singleItem) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                // For example, on a 1080 px screen where 60.dp is 180 px, a row that is not a
                // single item is 900 px wide.
                screenWidthPX - 60.dp
            }.toInt()
            // Needed because the layout params were changed in place.
            view.requestLayout()
        }
    }

}
