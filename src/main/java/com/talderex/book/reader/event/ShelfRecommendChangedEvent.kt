package com.talderex.book.reader.event

/**
 * 阅读列表推荐列表发生变化时的广播
 */

class ShelfRecommendChangedEvent
