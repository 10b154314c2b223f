package com.talderex.book.reader.event

/**
 * 阅读跳转到某页时的广播
 */
class SelectReaderPageEvent(
    val bookId: Int,
    /**
     * 第几页
     */
    val pageNum: Int,
) : WorksEvent(bookId)
