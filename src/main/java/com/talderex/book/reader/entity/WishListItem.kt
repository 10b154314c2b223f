/*
 * Wish list summary of a total price, an optional rebate event and works; its id is always 0,
 * shared by every instance.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class WishListItem (
        val totalPrice: Int = 0,
        val event: RebateEvent? = null,
        val worksList: List<WishListWorksItem>
): Identifiable {
    override val id: Any get() {
        return 0
    }

}
