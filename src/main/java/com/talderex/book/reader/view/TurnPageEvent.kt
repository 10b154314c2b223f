/*
 * Carries one page-turn direction: isNext is true for forward.
 */
package com.talderex.book.reader.view

data class TurnPageEvent(val isNext: Boolean)
