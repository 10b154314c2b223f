/*
 * Pairs a UserInfo with MineEntity counts, shaped exactly like MineInfoBean.
 */
package com.talderex.book.reader.entity.mine

import com.talderex.book.reader.entity.UserInfo

data class MineInfoSubViewBean(
    val userinfo: UserInfo,
    val mineData: MineEntity
)
