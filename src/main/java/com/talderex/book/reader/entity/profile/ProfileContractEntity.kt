/*
 * Plain data holder of two flags, signed and priced, for a profile.
 */
package com.talderex.book.reader.entity.profile

data class ProfileContractEntity(
    val signed: Boolean,
    val priced: Boolean
)
