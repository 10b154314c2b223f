/*
 * Pairs a works id with a table-of-contents or review button kind and a non-empty flag.
 */
package com.talderex.book.reader.entity.profile

data class CardBottomButtonEntity(val worksId: Int, val type: Type, val isNotEmpty: Boolean = true) {
    enum class Type {
        TOC, REVIEW
    }
}
