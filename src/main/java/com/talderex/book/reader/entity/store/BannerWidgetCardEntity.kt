/*
 * Wraps an optional banner and adds its encoded uri to tracking. Being a data class, its equality
 * compares only data, not the inherited widget fields.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.tracking.Trackable

data class BannerWidgetCardEntity(val data: BannerData?) : BaseIndexWidgetCardEntity(), Trackable {
    override val trackingData get() = super.trackingData.also {
        // With null data the safe-call chain yields null, so put leaves no uri key.
        it.put("uri", data?.uri?.encodeUri())
    }
}
