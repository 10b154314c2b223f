/*
 * Holds a list of activity-link cards plus a top-corner flag that defaults to true.
 */
package com.talderex.book.reader.entity.store

class ActivityLinkListWidgetCardEntity(val data: List<ActivityLinkWidgetCardEntity>) : BaseIndexWidgetCardEntity() {
    var hasTopCorner: Boolean = true
}
