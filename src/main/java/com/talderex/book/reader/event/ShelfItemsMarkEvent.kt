package com.talderex.book.reader.event

/**
 * 阅读列表某本读完时的广播
 *
 * @param worksId                  阅读读完状态发生变化的资料 ID
 * @param hasRead              阅读是否已读完
 */
class ShelfItemsMarkEvent(val worksId: Int, val hasRead: Boolean)
