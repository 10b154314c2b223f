/*
 * Entity holding only an integer type, which is NORMAL unless another Type constant is passed.
 */
package com.talderex.book.reader.entity

data class DummyTransparentEntity(val type: Int = Type.NORMAL) {
    object Type {
        val NORMAL = 0
        val MEDIUM = 1
        val LARGE = 2
        val HUGE = 3
    }
}
