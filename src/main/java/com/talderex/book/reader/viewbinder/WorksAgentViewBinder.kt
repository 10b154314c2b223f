/*
 * Multitype binder that shows each agent id entity as a works agent card built from the app
 * context. The divider is turned off at creation and again on every bind.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.WorksAgentIdEntity
import com.talderex.book.reader.view.card.WorksAgentCard
import com.drakeet.multitype.ItemViewBinder

class WorksAgentViewBinder : ItemViewBinder<WorksAgentIdEntity, WorksAgentViewBinder.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val card = WorksAgentCard(app).noDivider()
        return ViewHolder(card)
    }

    override fun onBindViewHolder(holder: ViewHolder, t: WorksAgentIdEntity) {
        // The cast relies on onCreateViewHolder always wrapping a WorksAgentCard.
        val card = holder.itemView as WorksAgentCard
        card.agentId(t.agentId)
        card.noDivider()
        card.showTitle()
    }

}
