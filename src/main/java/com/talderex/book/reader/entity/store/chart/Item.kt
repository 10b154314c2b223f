/*
 * Pairs one chart work with the badges and fillings shown for its row.
 */
package com.talderex.book.reader.entity.store.chart

data class Item(
    val badges: List<Badge>,
    val fillings: List<String>,
    val works: ChartWorks
)
