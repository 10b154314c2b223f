/*
 * List of vote record items whose id is always 0, so every instance shares one identity.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.manager.cache.Identifiable

class VoteRecordsEntity : ArrayList<VoteRecordsItemEntity>(), Identifiable {
    override val id: Any get() = 0
}
