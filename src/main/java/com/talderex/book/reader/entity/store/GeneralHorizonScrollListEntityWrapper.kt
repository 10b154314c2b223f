package com.talderex.book.reader.entity.store

/**
 * Each CrossList copies its layout flags from this wrapper.
 */
data class GeneralHorizonScrollListEntityWrapper(
    val data: List<Any>,
    val crossCount: Int,
    val isAverageWidth: Boolean = false,
    val isCustomWidth: Boolean = false,
    val isVerticalMode: Boolean = false,
    val isCustomWidth2: Boolean = false,
    /** Set by the rally chart cards for their works rows (as isRally by the newer card). */
    val enableBookType: Boolean = false,
    val isRally: Boolean = false,
    val isHorizontal: Boolean = false,
    val isAudio: Boolean = false,
) : BaseIndexWidgetCardEntity() {
    // True when all items fit into a single chunk
    private val fillWidth = data.size <= crossCount
    /**
     * One CrossList per chunk of crossCount items, with the last chunk possibly shorter. For
     * example, 7 items with crossCount 3 give chunks of 3, 3 and 1. crossCount must be positive,
     * or chunked throws.
     */
    val nMArray =
        data.chunked(crossCount).map {
            CrossList(
                it,
                fillWidth,
                isAverageWidth,
                isCustomWidth,
                isVerticalMode,
                isCustomWidth2,
            )
        }

    class CrossList(
        var data: List<Any>,
        val fillWidth: Boolean,
        val isAverageWidth: Boolean,
        val isCustomWidth: Boolean = false,
        val isVerticalMode: Boolean = false,
        val isCustomWidth2: Boolean = false,
    )
}
