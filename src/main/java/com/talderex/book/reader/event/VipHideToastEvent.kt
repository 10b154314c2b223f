/*
 * Carries one flag, withAnimation, which defaults to false when omitted.
 */
package com.talderex.book.reader.event

data class VipHideToastEvent(
    val withAnimation: Boolean = false
)
