/*
 * Describes one priced package with its purchase, download and withdrawal state, and decides from
 * that state whether it may be checked.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.repo.getUserRepo

class PriceSinglePackageEntity(
    val id: Int,
    val title: String,
    val price: Int,
    val promotion_price: Int,
    val vip_price: Int,
    var purchased: Boolean,
    val downloaded: Boolean,
    var checked: Boolean,
    val isWithdrawn: Boolean = false,
    val vipCanRead: Boolean,
    val checkDisable: Boolean
) {

    /**
     * A withdrawn, undownloaded entry that was never purchased returns false, and so does a
     * downloaded one that was purchased, because the second check needs it unpurchased.
     */
    fun canBeChecked(): Boolean {
        // 未下载的章节：未下架，或已下架但购买过
        if (!downloaded && (!isWithdrawn || isWithdrawn && purchased)) return true
        // 已下载但未购买的付费章节，VIP 用户可读时可选
        return downloaded &&
                !purchased &&
                price > 0 &&
                vipCanRead &&
                getUserRepo().getUserInfo().isVip()
    }
}
