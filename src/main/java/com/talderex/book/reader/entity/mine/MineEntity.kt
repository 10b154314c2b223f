/*
 * Holds the counts, balances, unread counters and icon strings shown on the user's own page, with
 * a default for every field, so missing values become zero, an empty string or a null date. Only
 * the two unread counters for feedback and notifications are var, so they can be changed in place.
 */
package com.talderex.book.reader.entity.mine

import com.talderex.book.reader.manager.cache.Identifiable

import java.util.Date

data class MineEntity(
    val publishedCount: Int = 0,
    val subscriptionCount: Int = 0,
    val subscriptionUnreadCount: Int = 0,
    val purchasedCount: Int = 0,
    val favoriteCount: Int = 0,
    val followingAgentCount: Int = 0,
    val normalBalance: Int = 0,
    val couponCount: Int = 0,
    val couponUnreadCount: Int = 0,
    val giftCount: Int = 0,
    val feedbackCount: Int = 0,
    var feedbackUnreadCount: Int = 0,
    var notificationUnreadCount: Int = 0,
    val unreadUpdateTime: Date? = null,
    val weeklyReadingTime: Int = 0,
    val rest_judge_count: Int = 0,
    val recVoteCount: Int = 0,
    val wishlist_count: Int = 0,
    val standbyme_icon: String = "",
    val agent_activity_icon: String = "",
    val ios_balance: Int = 0
): Identifiable {
    /**
     * Every instance reports the same id, 0, so ids never tell instances apart.
     */
    override val id: Any
        get() = 0
}
