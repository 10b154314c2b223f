package com.talderex.book.reader.event

/**
 * Broadcast that collapses or expands the tab bar according to hide.
 */
class TabEvent(
    /**
     * `hide == true` 为收起，其他为展开
     */
    val hide: Boolean,
)
