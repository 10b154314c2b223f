/*
 * Pages through conversation messages using integer message ids as cursors. Each loaded page sets
 * latestMessageId from its first item and oldestMessageId from its last. filterIterate then asks
 * for messages newer_than or older_than those ids, depending on loadLatest. While both ids are
 * still 0, before any page has set them, no filter is added.
 */
package com.talderex.book.reader.network.client

import com.talderex.book.reader.entity.WorksConversationMessage
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.QueryString

class ConversationClient(uri: String, type: Class<WorksConversationMessage>) : RestClient<WorksConversationMessage>(uri, type) {

    var loadLatest: Boolean = false

    var latestMessageId: Int = 0
    var oldestMessageId: Int = 0

    override fun lister(): RestClient<WorksConversationMessage>.Lister {

        return object : RestClient<WorksConversationMessage>.Lister() {

            private var hasMore = true

            override fun hasMore(): Boolean {
                return hasMore
            }

            @Throws(RestException::class)
            override fun loadMore(): List<WorksConversationMessage> {
                return super.loadMore().apply {
                    // An empty page ends paging only when loading older messages; in latest mode
                    // it just means nothing new yet, so hasMore stays true.
                    if (this != null && this.isNotEmpty()) {
                        latestMessageId = this.first().id
                        oldestMessageId = this.last().id
                    } else if (!loadLatest) {
                        hasMore = false
                    }
                }!!
            }

            override fun filterIterate(backward: Boolean) {
                if (latestMessageId == 0 && oldestMessageId == 0) {
                    return
                }

                // The filter is created on first use and then reused by later calls.
                if (mFilter == null) {
                    mFilter = QueryString()
                }

                if (loadLatest) {
                    mFilter.append("newer_than", latestMessageId)
                } else {
                    mFilter.append("older_than", oldestMessageId)
                }

                // A limit of -1 is never sent to the server.
                if (limit != -1) {
                    mFilter.append("limit", limit)
                }
            }
        }
    }
}
