package com.talderex.book.reader.entity

/**
 * Mutable holder that pairs a list of chart types with the selected one.
 */
data class ChartChannelsWithCurrentType(
    var types: List<ChartChannelsEntity.Type>? = null,
    var currentType: ChartChannelsEntity.Type? = null
)
