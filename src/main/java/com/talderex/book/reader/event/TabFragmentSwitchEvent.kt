package com.talderex.book.reader.event

/**
 * Broadcast asking the tab container to switch to the given position.
 */
class TabFragmentSwitchEvent(
    /**
     * 要切换到的 Tab 位置
     */
    val position: Int,
)
