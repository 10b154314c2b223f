package com.talderex.book.reader.entity.store

/**
 * size and topDividerColor take the string constants below; h of -1 marks an unset height.
 */
data class IndexWidgetDividerEntity(
    val widgetId: String,
    val widgetName: String = "",
    val widgetType: String = "",
    @get:JvmName("isEmptyProperty") val isEmpty: Boolean,
    val topDividerColor: String = Color.BLUE,
    val size: String = Size.STANDARD,
    val widgetColor: Int = 0,
    val h: Int = -1
) {
    /**
     * A plain gap row between list groups: backgroundColor colours it (a Color value) and
     * topPadding is its height; such a row has no shadow to show.
     */
    constructor(widgetId: String, showShadow: Boolean, backgroundColor: String, topPadding: Int) :
        this(widgetId, isEmpty = false, topDividerColor = backgroundColor, h = topPadding)

    /** A widget's divider by its id, whether the widget came empty and the divider's colour. */
    constructor(widgetId: String, isEmpty: Boolean, topDividerColor: String = Color.BLUE) :
        this(widgetId, widgetName = "", isEmpty = isEmpty, topDividerColor = topDividerColor)

    fun isEmpty() = isEmpty

    object Size {
        val ZERO = "zero"
        val COMPAT = "compat"
        val STANDARD = "standard"
    }

    object Color {
        val ORANGE = "orange"
        val BLUE = "blue"
        val GRAY = "gray"
        val TRANSPARENT = "transparent"
        val BLUE_5 = "blue5"
        val VIP_THEME = "vip"
    }
}
