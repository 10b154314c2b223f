/*
 * Pages through direct messages with one user, using string message ids as cursors. filterIterate
 * always sends with_user_id and a limit of 10, and after the first page it also sends newer_than
 * or older_than according to loadLatest. loadMore records the cursors from each page and returns
 * the page reversed, so the cursors follow the server's order rather than the order the caller
 * sees.
 */
package com.talderex.book.reader.network.client

import com.talderex.book.reader.entity.DouMessage
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.QueryString

class DouReadMessageClient(uri: String, var userId: Int, type: Class<DouMessage>) : RestClient<DouMessage>(uri, type) {
    var loadLatest: Boolean = false
    var latestMessageId: String = ""
    var oldestMessageId: String = ""

    override fun lister(): RestClient<DouMessage>.Lister {

        return object : RestClient<DouMessage>.Lister() {

            private var hasMore = true

            override fun hasMore(): Boolean {
                return hasMore
            }

            // The server returns newest first; the list is reversed in place for display
            @Throws(RestException::class)
            override fun loadMore(): List<DouMessage> {
                return super.loadMore().run {
                    when {
                        // In latest mode an empty page keeps hasMore true so later polls can still
                        // run; in older mode it ends paging.
                        this.isNullOrEmpty() -> {
                            if (!loadLatest) {
                                hasMore = false
                            }
                        }
                        else -> {
                            // Cursors are read before the list is reversed: the first item gives
                            // the latest id and the last item the oldest.
                            latestMessageId = this!!.first().id
                            oldestMessageId = this.last().id
                        }
                    }
                    // For example, a page with ids c, b, a sets latest to c and oldest to a, and
                    // is returned as a, b, c.
                    this!!.apply { reverse() }
                }
            }

            override fun filterIterate(backward: Boolean) {
                // The base filter is set before the cursor check, so even the first request, with
                // both cursors empty, is limited to userId and 10 items.
                if (mFilter == null) {
                    mFilter = QueryString().append("with_user_id", userId).append("limit", 10)
                }

                if (latestMessageId == "" && oldestMessageId == "") {
                    return
                }

                when {
                    loadLatest -> mFilter.append("newer_than", latestMessageId)
                    else -> mFilter.append("older_than", oldestMessageId)
                }
            }
        }
    }
}
