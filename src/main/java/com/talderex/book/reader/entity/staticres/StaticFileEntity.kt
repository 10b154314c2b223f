/*
 * Identifier is package_url, falling back to the integer 0 when null, so ids mix String and Int.
 */
package com.talderex.book.reader.entity.staticres

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * 此entity只是映射json文件对象，如果需要其他对象的进一步处理，可以在每个静态资源类型对应的entity处进行继承拓展
 */
data class StaticFileEntity(
    val package_url: String?,
    val package_version: Int?
) : Identifiable {

    override val id: Any get() {
        return package_url ?: 0
    }
}
