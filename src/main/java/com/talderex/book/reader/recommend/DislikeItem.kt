/*
 * Holds a recommendation item together with its adapter and list position.
 */
package com.talderex.book.reader.recommend

import com.drakeet.multitype.MultiTypeAdapter

class DislikeItem(
    val adapter: MultiTypeAdapter,
    val position: Int,
    val item: RecommendItem
) {
}
