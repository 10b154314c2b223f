package com.talderex.book.reader.constant

/**
 * The orders a works list can be sorted in; [getName] is the label shown to the user and [key]
 * the value sent under "sort".
 */
enum class WorksListSort(val key: String, private val label: String) {
    HOT("hot", "热度最高"),
    NEW("new", "最新上架"),
    RATING("rating", "评分最高"),
    PRICE_ASC("price_asc", "价格最低"),
    SALES("sales", "销量最高");

    fun getName(): String = label
}
