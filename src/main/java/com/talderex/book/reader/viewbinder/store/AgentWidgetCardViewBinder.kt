/*
 * Shows an agent's card with name, avatar, follower and works counts, and intro, and opens
 * WorksAgentFragment as an activity for that agent when tapped. The holder's views come from
 * bindView delegates, and onBindViewHolder fills them before attaching the click handler.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.AgentWidgetCardEntity
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.WorksAgentFragment
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.view.UserAvatarView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.support.v4.withArguments

class AgentWidgetCardViewBinder : ItemViewBinder<AgentWidgetCardEntity, AgentWidgetCardViewBinder.AgentWidgetCardViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            AgentWidgetCardViewHolder(inflater.inflate(R.layout.card_agent_widget, parent, false)).apply {
                bindView<View>(R.layout.card_agent_widget)
            }

    override fun onBindViewHolder(holder: AgentWidgetCardViewHolder, item: AgentWidgetCardEntity) {
        holder.bindAgentData(item)
        // Set on every bind so a recycled holder replaces its old listener and opens the agent of
        // the item it now shows; the id is converted to Int under the key key_agent_id.
        holder.itemView.setOnClickListener {
            WorksAgentFragment().withArguments(
                    "key_agent_id" to item.data.id.toInt()
            ).showAsActivity(holder.itemView)
        }
    }

    inner class AgentWidgetCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: View by bindView(R.id.divider_above_agent)
        val authorName: TextView by bindView(R.id.author_name)
        val authorWorksInfo: TextView by bindView(R.id.author_works_info)
        val authorIntro: TextView by bindView(R.id.author_intro)
        val authorAvatar: UserAvatarView by bindView(R.id.author_avatar)

        fun bindAgentData(data: AgentWidgetCardEntity) {
            divider.visible()
            authorName.text = data.data.name
            authorAvatar.displayAvatar(data.data.avatar)
            // Follower and works counts go into one fixed Chinese label, separated by a bar.
            authorWorksInfo.text = "${data.data.followersCount} 人关注 | ${data.data.worksCount} 部作品"
            // trimIndent drops blank first and last lines and the common leading indent before
            // trimNewLine runs.
            authorIntro.text = data.data.intro.trimIndent().trimNewLine()
        }
    }
}
