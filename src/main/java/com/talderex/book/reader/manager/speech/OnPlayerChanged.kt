package com.talderex.book.reader.manager.speech

/**
 * 播放器内容变化时发送的事件
 */
object OnPlayerChanged
