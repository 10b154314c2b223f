/*
 * Pairs an optional title card with an optional list card. Both start as null.
 */
package com.talderex.book.reader.entity.store

class VipFreeReadingCardEntity : BaseIndexWidgetCardEntity() {
    var title: TitleWidgetCardEntity? = null
    var data: OriginalListWidgetCardEntity? = null
}
