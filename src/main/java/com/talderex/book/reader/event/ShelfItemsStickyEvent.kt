package com.talderex.book.reader.event

/**
 * 阅读置顶状态发生变化时的广播
 *
 * @param worksId                  阅读项变化的资料 ID，可为空
 * @param isSticky              阅读是否置顶
 */
class ShelfItemsStickyEvent(val worksId: Int?, val isSticky: Boolean)
