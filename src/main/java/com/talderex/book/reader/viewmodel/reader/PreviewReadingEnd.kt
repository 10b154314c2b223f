package com.talderex.book.reader.viewmodel.reader

/**
 * Posted when the reader of a preview reaches its end (the last page of what may be read free),
 * so the reading-limit footers show the purchase prompt.
 */
object PreviewReadingEnd
