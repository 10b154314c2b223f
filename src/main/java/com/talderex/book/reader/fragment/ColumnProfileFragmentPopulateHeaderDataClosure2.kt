/*
 * Opens WorksAgentFragment as an activity from the given fragment, passing the works' agent id
 * under the key_agent_id argument.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.WorksV2
import org.jetbrains.anko.support.v4.withArguments

internal class ColumnProfileFragmentPopulateHeaderDataClosure2(private val fragment: ColumnProfileFragment, private val works: WorksV2) : () -> Unit {

    override fun invoke() {
        WorksAgentFragment().withArguments("key_agent_id" to works.agentId).showAsActivity(fragment)
    }
}
