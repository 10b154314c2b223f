/*
 * Agreement with a nullable version; id is fixed at 0, so every instance shares one id.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class Agreement(val version: Int?) : Identifiable {
    override val id get() = 0
}
