/*
 * Holds the on or off switch for each kind of notification setting, as a data class.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class NotificationSettingBean(
    val followed: Boolean,
    val promotion_followed: Boolean,
    val promotion_starred: Boolean,
    val promotion_subscribed: Boolean,
    val promotion_wishlist: Boolean,
    val starred: Boolean,
    val subscribed: Boolean,
    val wishlist: Boolean,
    val vip_new_works_from_rated_agents: Boolean,
    val vip_new_works_from_followed_agents: Boolean,
    val vip_new_works_recommend: Boolean,
    val douban_chapter_onsale: Boolean
) : Identifiable {
    /**
     * The id is always the constant 0, so every instance has the same id.
     */
    override val id: Any
        get() = 0
}
