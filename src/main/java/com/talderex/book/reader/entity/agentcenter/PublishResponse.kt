/*
 * Carries a publish outcome as a success flag and error strings, reported through isSuccess and a
 * derived id.
 */
package com.talderex.book.reader.entity.agentcenter

import com.talderex.book.reader.manager.cache.Identifiable

data class PublishResponse(
        val success: Boolean,
        val error: List<String>
) : Identifiable, UiCallback {
    override fun isSuccess(): Boolean {
        return success;
    }

    /**
     * The id is the data-class hashCode of success and error, so equal responses share one id.
     */
    override val id: Any get() {
        return hashCode()
    }

}
