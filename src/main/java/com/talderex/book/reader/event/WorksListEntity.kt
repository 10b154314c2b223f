/*
 * Extends WorksV1 with mutable list-display state: a sort flag, an optional position and keyword
 * highlighting data. It also defines the default list of field names to include.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.tracking.Trackable

open class WorksListEntity(isSortByHot: Boolean = false) : WorksV1(), Trackable {
    /**
     * Copies the constructor argument into a mutable property so it can change after construction.
     */
    var isSortByHot = isSortByHot
    var pos: Int? = null
    var keyword_tokens = emptyList<String>()
    var highLightKeyword: String? = null

    companion object {
        /**
         * Spreads the base includes first, then appends the extra names, so base names keep their
         * order.
         */
        val DEFAULT_INCLUDES = arrayOf(
            *IdentifiableWorks.BASE_INCLUDES,
            "bundle_items_count",
            "has_owned",
            "has_set_price",
            "highlight_tags",
            "in_library_count",
            "is_bundle",
            "is_in_wishlist",
            "kind_ids",
            "onsale_time",
            "price",
            "promotion",
            "real_price",
            "rating_count",
            "unit",
            "book_average_rating",
            "book_rating_count",
            "translator"
        )
    }
}
