/*
 * RuntimeException with a fixed message that names PaintUtils recycle and obtain; it takes no
 * arguments.
 */
package com.talderex.book.reader.exception

class IncorrectPaintException : RuntimeException("PaintUtils recycle了非PaintUtils.obtain()的对象")
