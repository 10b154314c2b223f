/*
 * Builds a rally notice row in code rather than from a layout. onCreateViewHolder creates a
 * GeneralInfoView that fills the width, wraps its height and has a 15 dp margin. bind sets the
 * item's title as rich text and a red bordered background, and adds a click handler that opens
 * item.url through PageOpenHelper.
 */
package com.talderex.book.reader.viewbinder.agentcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.agentcenter.AgentChapterRallyNoticeItem
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.item.GeneralInfoView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.dip

class AgentChapterRallyNoticeViewBinder :
    ItemViewBinder<AgentChapterRallyNoticeItem, AgentChapterRallyNoticeViewBinder.ViewHolder>() {

    class ViewHolder(val view: GeneralInfoView) : RecyclerView.ViewHolder(view) {
        fun bind(item: AgentChapterRallyNoticeItem) {
            view.tag = "rally_notice"
            view.setContent(RichText().appendWithSpans(item.title))
            view.setBackground(R.drawable.bg_red_5_border_4)
            // The click handler is reassigned on each bind, so a recycled view opens the url of
            // the item it currently shows.
            view.setOnClickListener { PageOpenHelper.from(it).open(item.url) }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = GeneralInfoView(parent.context).apply {
            params {
                widthMatchParent()
                heightWrapContent()
                // dip converts 15 dp to pixels for the device density, for example 30 px at
                // density 2.
                margin(context.dip(15))
            }
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
            holder: ViewHolder,
            item: AgentChapterRallyNoticeItem
    ) {
        holder.bind(item)
    }

}
