/*
 * Pairs a VipProfile with its free works, which may be null.
 */
package com.talderex.book.reader.viewmodel

data class VipProfileAndWorks(
        val vipProfile: VipProfile,
        val vipFreeWorks: VipFreeWorks?
)
