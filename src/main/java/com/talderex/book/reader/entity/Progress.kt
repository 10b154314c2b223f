package com.talderex.book.reader.entity

import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.manager.cache.Identifiable
import java.util.Date

/**
 * Where the user is in a works: the package, the paragraph and the offset in it, as
 * `works/{id}/progress` sends and takes them. One progress a works, so the works id is its id.
 */
class Progress : Identifiable {
    var worksId: Int = 0
    var packageId: Int = -1
    var paragraphId: Long = -1
    var paragraphOffset: Int = 0
    var updateTime: Date? = null

    override val id: Any
        get() = worksId

    @Transient
    private var resolvedPosition: Position? = null

    /**
     * The position as the reader resolved it (with package and paragraph indexes) when set so,
     * else one built from the ids and the offset.
     */
    var position: Position
        get() = resolvedPosition ?: Position(packageId, -1, paragraphId, -1, paragraphOffset)
        set(value) {
            resolvedPosition = value
            packageId = value.packageId
            paragraphId = value.paragraphId
            paragraphOffset = value.paragraphOffset
        }
}
