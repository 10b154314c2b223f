/*
 * Models a store card listing title entries, each with a reassignable widgetId plus nullable text
 * and URI that default to empty strings.
 */
package com.talderex.book.reader.entity.store

class TitleListWidgetCardEntity(
        val data: TitleListWidgetData
) : BaseIndexWidgetCardEntity() {

    inner class TitleListWidgetData(
            val items: List<TitleListItem>
    )

    class TitleListItem(
            var widgetId: String = "",

            val text: String? = "",
            val uri: String? = ""
    )
}
