package com.talderex.book.reader.entity

data class IndexWidgetExposureEntity(
    var payload: List<WidgetExposure>,
    val channel: String?
) {
    data class WidgetExposure(
        val id: String,
        val idx: Int,
        val per: Float,
        val name: String,
        val type: String,
    ) {
        /**
         * Transient keeps this field out of serialized payloads.
         */
        @Transient
        var extra: List<Pair<String, Any>>? = null
    }
}
