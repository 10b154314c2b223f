/*
 * Hot fandom list card that keeps one current fandom, replaced via nextRandom using randomORNull.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.extension.randomORNull

data class HotFandomListWidgetCardEntity(
    var data: List<HotFandomWidgetCardEntity>,
) : BaseIndexWidgetCardEntity() {
    /**
     * Null until first assigned.
     */
    var currentFandom: HotFandomWidgetCardEntity? = null

    fun nextRandom() {
        currentFandom = data.randomORNull(currentFandom)
    }
}
