/*
 * Pairs a work's integer id with its title for donation info.
 */
package com.talderex.book.reader.entity

data class WorksDonateInfoEntity(
    val worksId: Int,
    val worksTitle: String)
