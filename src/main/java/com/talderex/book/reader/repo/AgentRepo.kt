/*
 * Reports an agent by posting the caller-built RequestParam to that agent's report sub-resource
 * under agents, and discards the response.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.entity.Donate
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.network.param.RequestParam

object AgentRepo : BaseManager<Donate>("agents", Donate::class.java) {
    fun reportAgent(agentId: Int, param: RequestParam<*>) {
        restClient.getSubClientWithId(agentId, "report", DummyEntity::class.java)
            .post(param)
    }
}
