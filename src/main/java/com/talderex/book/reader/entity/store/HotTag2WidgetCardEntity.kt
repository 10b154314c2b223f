/*
 * Holds the tags of a hot-tag card; items may be null. Each Tag is trackable and opens its own uri
 * through PageOpenHelper when clicked.
 */
package com.talderex.book.reader.entity.store

import android.view.View
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.tracking.BaseTrackableWidget

data class HotTag2WidgetCardEntity(
    val data: Data
) : BaseIndexWidgetCardEntity() {

    data class Data(val items: List<Tag>?)
    data class Tag(
        val uri: String,
        val name: String,
        val is_hot: Boolean,
    ) : BaseTrackableWidget() {
        fun getOnClick(): View.OnClickListener {
            return View.OnClickListener {
                PageOpenHelper.from(it).open(uri)
            }
        }
    }
}
