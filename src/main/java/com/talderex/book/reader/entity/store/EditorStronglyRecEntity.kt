/*
 * Holds an optional title card and a strongly recommended card, and shows the title background by
 * default.
 */
package com.talderex.book.reader.entity.store

class EditorStronglyRecEntity : BaseIndexWidgetCardEntity() {
    var title: TitleWidgetCardEntity? = null
    var data: StronglyRecWidgetCardEntity? = null
    var isShowTitleBackground = true
}
