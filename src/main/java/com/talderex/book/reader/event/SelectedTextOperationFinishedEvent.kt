package com.talderex.book.reader.event

/**
 * 选中文本后的操作完成时的广播
 */
class SelectedTextOperationFinishedEvent
