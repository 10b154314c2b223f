/*
 * One vote entry; is_ended's getter is renamed so the is_ended() function avoids a JVM signature
 * clash.
 */
package com.talderex.book.reader.entity.agentcenter

data class VoteInfo(
        val name: String,
        val is_started: Boolean,
        val count: Int,
        val is_verifying: Boolean,
        @get:JvmName("is_endedProperty") val is_ended: Boolean
) {
    fun is_ended() = is_ended
}
