/*
 * Sets up the agent works card: a click opens WorksAgentFragment as an activity with the user's
 * agent id bound under KEY_AGENT_ID, and the card starts hidden.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.bindIntArgument
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.repo.UserRepo
import com.talderex.book.reader.view.AgentWorksCardView

internal object MineFragmentOnCreateContentViewClosure1x1x8 : (AgentWorksCardView) -> Unit {
    override fun invoke(cardView: AgentWorksCardView) {
        // The agent id is read from UserRepo at click time, so it reflects the latest user info.
        cardView.setOnClickListener {
            WorksAgentFragment()
                    .bindIntArgument(WorksAgentFragment.KEY_AGENT_ID, UserRepo.userInfo.agentId)
                    .showAsActivity(cardView)
        }

        // Stays hidden until MineFragment.refreshUserInfo shows it for authors.
        gone(cardView)
    }
}
