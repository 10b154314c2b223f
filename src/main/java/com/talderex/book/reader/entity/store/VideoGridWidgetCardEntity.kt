/*
 * Models a store video-grid card whose item list may be null; each item has a URI, thumbnail and
 * title, plus a widgetId, index and isDummy flag that stay reassignable.
 */
package com.talderex.book.reader.entity.store

class VideoGridWidgetCardEntity(val data: VideoGridItemsData) : BaseIndexWidgetCardEntity() {

    inner class VideoGridItemsData(

        val items: List<VideoItem>?

    )

    class VideoItem(

        var widgetId: String = "",

        var index: Int = 0,

        var isDummy: Boolean = false,

        val uri: String = "",

        val thumbnail: String = "",

        val title: String = ""
    )
}
