// Stands in for the dictionary SDK's search types (com.drarovex.sdk.search.WordSearchType, not
// served by any registry): one number for each kind of lookup the SDK's manager makes.
package com.drarovex.sdk.search

class WordSearchType {
    val TYPE_BOOKS = 1
    val TYPE_BASIC = 2
    val TYPE_EXPLAIN = 3
    val TYPE_HEADWORD = 4
    val TYPE_EXPLAIN_FUZZY = 5
    val TYPE_CH2EN = 6
    val TYPE_EN2CH = 7
    val TYPE_SEARCH_BY_BOOK = 8
    val TYPE_SEARCH_BY_MODULE = 9
    val TYPE_POETRY = 10
    val TYPE_POETRY_DETAIL = 11
    val TYPE_POETRY_EXPLAIN = 12
    val TYPE_POETRY_APPRECIATION = 13
    val TYPE_POETRY_AUTHOR = 14
    val TYPE_POETRY_AUTHOR_DETAIL = 15
    val TYPE_POETRY_TAGS = 16
    val TYPE_YEAR = 17
    val TYPE_QUALITATIVE = 18
    val TYPE_PLACE = 19
}
