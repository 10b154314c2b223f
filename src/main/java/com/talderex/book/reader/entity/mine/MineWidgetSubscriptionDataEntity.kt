/*
 * Holds a fixed subscription total alongside an unread count that can be reassigned after
 * construction.
 */
package com.talderex.book.reader.entity.mine

data class MineWidgetSubscriptionDataEntity(
        val subscriptionCount: Int,
        var subscriptionUnreadCount: Int
)
