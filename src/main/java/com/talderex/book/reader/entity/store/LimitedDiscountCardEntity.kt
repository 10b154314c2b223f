/*
 * Card made of an optional title card and an optional list card.
 */
package com.talderex.book.reader.entity.store

class LimitedDiscountCardEntity : BaseIndexWidgetCardEntity() {
    var title: TitleWidgetCardEntity? = null
    var data: OriginalListWidgetCardEntity? = null
}
