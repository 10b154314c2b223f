package com.talderex.book.reader.content.chapter

/**
 * 可供选择进行预览或购买章节的标记接口，
 * 打标记的 `Chapter` 需要 override [Chapter.packageId]
 */
interface IBodyChapter
