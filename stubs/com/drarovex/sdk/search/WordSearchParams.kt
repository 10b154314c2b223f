// Stands in for the dictionary SDK's query parameter names (com.drarovex.sdk.search, not served
// by any registry): the keys the manager repeats for each comma-separated value it is given.
package com.drarovex.sdk.search

class WordSearchParams {
    val FIELDS = "fields"
    val BOOK_ID = "bookId"
    val STROKE_FILTER = "strokeFilter"
}
