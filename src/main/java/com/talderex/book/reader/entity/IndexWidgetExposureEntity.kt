package com.talderex.book.reader.entity

data class IndexWidgetExposureEntity(
    var payload: MutableList<WidgetExposure>,
    val channel: String? = null
) {
    data class WidgetExposure(
        val id: String,
        val idx: Int,
        val per: Float,
        val name: String = "",
        val type: String = "",
    ) {
        /** The channel the exposure was seen in, set by the store tab's delegates before sending. */
        var channelName: String? = null

        /**
         * Transient keeps this field out of serialized payloads.
         */
        @Transient
        var extra: List<Pair<String, Any?>>? = null
    }
}
