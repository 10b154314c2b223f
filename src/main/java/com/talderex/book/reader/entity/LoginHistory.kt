/*
 * Saved login entry compared by user id, user name and phone.
 */
package com.talderex.book.reader.entity

data class LoginHistory(
    val userId: String?,
    val userName: String?,
    val phone: String?
) {

    /**
     * Equal only when other is a LoginHistory and all three fields are non-null and pairwise
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is LoginHistory) {
            false
        } else userId != null && userId == other.userId && userName != null && userName == other.userName && phone != null && phone == other.phone

    }

    /**
     * Hashes the concatenated fields, where a null field contributes "null"; e.g. "7", "a", null
     * hashes "7anull".
     */
    override fun hashCode(): Int {
        return (userId + userName + phone).hashCode()
    }
}
