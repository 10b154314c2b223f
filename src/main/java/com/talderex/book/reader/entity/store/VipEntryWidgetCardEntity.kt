/*
 * Models the VIP entry card: user status, a title, a link and a list of benefits, each with light
 * and dark icons.
 */
package com.talderex.book.reader.entity.store

import java.util.Date

data class VipEntryWidgetCardEntity(
    val data: VipDataEntity,
    val hasPaddingTop: Boolean = false
) : BaseIndexWidgetCardEntity() {

    /**
     * The uri parameter is not declared as val, so it is never stored.
     */
    inner class VipDataEntity (
        val user: User,
        uri: String,
        @get:JvmName("is_vipProperty") val is_vip: Boolean,
        val title: Title,
        val link: Link,
        val benefits: List<Benefit>
    ) {
        /**
         * The getter is renamed with JvmName because the is_vip() function would otherwise clash
         * with it on the JVM. Both return the same field.
         */
        fun is_vip() = is_vip
    }

    inner class User(
        val vipEndTime: Date?,
        val id: Int,
        @get:JvmName("isVipProperty") val isVip: Boolean,
        val isAutoRenewable: Boolean,
        val avatar: String?
    ) {
        /**
         * Same pattern as is_vip: without the isVipProperty rename, this function and the
         * generated getter would share a signature.
         */
        fun isVip() = isVip
    }

    inner class Title(
        val icon: String,
        val text: String
    )

    inner class Link (
        val color: String?,
        val text: String,
        val uri: String
    )

    inner class Benefit(
        val icon: String,
        val icon_dark: String,
        val text: String
    )

}
