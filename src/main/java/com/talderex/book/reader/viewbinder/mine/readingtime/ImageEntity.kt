package com.talderex.book.reader.viewbinder.mine.readingtime

/**
 * 插在两组不同类型列表项之间的图片占位项
 */
class ImageEntity
