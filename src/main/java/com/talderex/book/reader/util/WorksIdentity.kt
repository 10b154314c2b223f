/*
 * Decodes the works identity bit set: each constant is one bit, and each check tests its bit in a
 * nullable Int. A null value has no bits set. For example, 0b1010 (COLUMN and COMPLETED) makes
 * isColumnOrSerial and isCompleted true, so isUncompletedColumnOrSerial is false.
 */
package com.talderex.book.reader.util

/**
 * A works' identities, as the server sends them: one bit for each kind the works is.
 */
object WorksIdentity {
    const val ORIGINAL = 1
    const val COLUMN = 1 shl 1
    const val SERIAL = 1 shl 2
    const val COMPLETED = 1 shl 3
    const val ESSAY = 1 shl 4
    const val GALLERY = 1 shl 5
    const val BULLETIN = 1 shl 6

    /**
     * Infix and binds tighter than !=, so this reads as (identities and bit) != 0.
     */
    private fun has(identities: Int?, bit: Int) = identities != null && identities and bit != 0

    @JvmStatic
    fun isOriginal(identities: Int?): Boolean = has(identities, ORIGINAL)

    @JvmStatic
    fun isColumnOrSerial(identities: Int?): Boolean = has(identities, COLUMN) || has(identities, SERIAL)

    @JvmStatic
    fun isCompleted(identities: Int?): Boolean = has(identities, COMPLETED)

    @JvmStatic
    fun isUncompletedColumnOrSerial(identities: Int?): Boolean = isColumnOrSerial(identities) && !isCompleted(identities)

    @JvmStatic
    fun isEssay(identities: Int?): Boolean = has(identities, ESSAY)

    @JvmStatic
    fun isGallery(identities: Int?): Boolean = has(identities, GALLERY)

    @JvmStatic
    fun isBulletin(identities: Int?): Boolean = has(identities, BULLETIN)
}
