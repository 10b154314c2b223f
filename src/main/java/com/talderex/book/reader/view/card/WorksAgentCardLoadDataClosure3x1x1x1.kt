/*
 * Click handler that opens a WorksAgentFragment as an activity, passing the card's agent id as the
 * int argument "key_agent_id".
 */
package com.talderex.book.reader.view.card

import android.view.View
import com.talderex.book.reader.extension.bindIntArgument
import com.talderex.book.reader.fragment.WorksAgentFragment

internal class WorksAgentCardLoadDataClosure3x1x1x1(private val card: WorksAgentCard) : (View) -> Unit {
    override fun invoke(view: View) {
        // agentId!! throws if the card has no agent id when clicked.
        WorksAgentFragment().bindIntArgument("key_agent_id", card.agentId!!).showAsActivity(card)
    }
}
