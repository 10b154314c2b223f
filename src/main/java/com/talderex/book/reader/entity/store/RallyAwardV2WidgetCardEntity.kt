package com.talderex.book.reader.entity.store

import kotlin.Pair

data class RallyAwardV2WidgetCardEntity(
    val title: TitleWidgetCardEntity?,
    val data: List<RallyAwardListWidgetCardEntity>
) : BaseIndexWidgetCardEntity() {
    // Reads come from the first card; assigned values are only stored.
    override var widgetCustomTrackingData: List<Pair<String, Any?>>?
        get() = data.firstOrNull()?.widgetCustomTrackingData
        set(value) {
            // The stored value is never read back here; the getter still returns the first card's
            // data, or null when data is empty.
            customTrackingData = value
        }

    private var customTrackingData: List<Pair<String, Any?>>? = null
}
