/*
 * Pairs a UserInfo with its MineEntity counts as one value.
 */
package com.talderex.book.reader.entity.mine

import com.talderex.book.reader.entity.UserInfo

data class MineInfoBean(
    val userinfo: UserInfo,
    val mineData: MineEntity
)
