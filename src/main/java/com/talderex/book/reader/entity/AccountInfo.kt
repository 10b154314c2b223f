/*
 * Immutable account profile: avatar, id, name, phone, uid and whether weixin is bound.
 */
package com.talderex.book.reader.entity

data class AccountInfo(val avatar: Avatar,
                       val id: String,
                       val name: String,
                       val phone: String,
                       val uid: String,
                       val weixin_binded: Boolean)
