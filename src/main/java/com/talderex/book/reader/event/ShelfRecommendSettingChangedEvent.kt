package com.talderex.book.reader.event

/**
 * 阅读列表推荐列表设置发生变化时的广播
 */

class ShelfRecommendSettingChangedEvent
