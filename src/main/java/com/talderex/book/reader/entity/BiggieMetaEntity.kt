/*
 * Author metadata whose id is its data-class hash of name, avatar and intro, so equal values give
 * equal ids.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * 大神榜单元数据，如作者信息简介等
 */
data class BiggieMetaEntity(
        val name: String,
        val avatar: String,
        val intro: String
) : Identifiable {

    override val id: Any get() = hashCode()
}
