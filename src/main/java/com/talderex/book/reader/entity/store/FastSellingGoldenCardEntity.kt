/*
 * An index widget card holding an optional title and list card, both null until assigned.
 */
package com.talderex.book.reader.entity.store

class FastSellingGoldenCardEntity: BaseIndexWidgetCardEntity() {
    var title: TitleWidgetCardEntity? = null
    var data: OriginalListWidgetCardEntity? = null
}
