/*
 * Routes clicks on user-related views to the matching page, opening each fragment as an activity
 * with its arguments. An agent id goes to WorksAgentFragment under "key_agent_id", and a user id
 * goes to UserHomePageFragment under its user-id key.
 */
package com.talderex.book.reader.delegate

import android.view.View
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.FollowProfile
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.entity.UserProfile
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.FollowerTabFragment
import com.talderex.book.reader.fragment.UserHomePageFragment
import com.talderex.book.reader.fragment.WorksAgentFragment

object UserInfoClickDelegate {
    fun onUserInfoClicked(view: View, userInfo: UserInfo?) {
        // A null user is ignored. A non-null user has no agent id, so it always opens the home
        // page.
        if (userInfo == null) return
        // Casting null to Int? selects the overload that takes an optional agent id.
        onUserInfoClicked(view, null as Int?, userInfo.id)
    }

    fun onUserInfoClicked(view: View, agentIdForWorksAuthor: Int?, userId: Int) {
        // A null or non-positive agent id counts as absent. For example, agent 7 opens the agent
        // page, while 0 or null opens the user's home page.
        if ((agentIdForWorksAuthor ?: 0) > 0) {
            WorksAgentFragment().withArguments("key_agent_id" to agentIdForWorksAuthor)
                .showAsActivity(view)
        } else {
            UserHomePageFragment().withArguments(UserHomePageFragment.KEY_USER_ID to userId)
                .showAsActivity(view)
        }
    }

    /**
     * Unlike the other methods, this one opens its page through PageOpenHelper.from(view).
     * tabIndex is passed as "default_tab_index".
     */
    fun onFollowClick(view: View, userProfile: UserProfile, tabIndex: Int) {
        // The profile goes in through the constructor and id is passed as the user id argument.
        FollowerTabFragment(userProfile)
            .withArguments(
                FollowerTabFragment.KEY_USER_ID to userProfile.id,
                "default_tab_index" to tabIndex
            )
            .showAsActivity(PageOpenHelper.from(view))
    }

    /**
     * Types 0 and 1 both open the home page by id, and type 2 opens the agent page by agent_id.
     * Both ids are converted with toInt(), and any other type does nothing.
     */
    fun onUserInfoClicked(view: View, userProfile: FollowProfile, type: Int) {
        when (type) {
            0 -> {
                UserHomePageFragment()
                    .withArguments(UserHomePageFragment.KEY_USER_ID to userProfile.id.toInt())
                    .showAsActivity(view)
            }
            1 -> {
                UserHomePageFragment()
                    .withArguments(UserHomePageFragment.KEY_USER_ID to userProfile.id.toInt())
                    .showAsActivity(view)
            }
            2 -> {
                WorksAgentFragment()
                    .withArguments("key_agent_id" to userProfile.agent_id.toInt())
                    .showAsActivity(view)
            }
        }
    }
}
