/*
 * A session that carries a QR login's status as a raw string; Status lists the values it can take.
 */
package com.talderex.book.reader.entity.account

import com.talderex.book.reader.entity.Session
import kotlin.annotation.AnnotationRetention

data class QrCodeLoginStatus(
    val login_status: String
) : Session() {
    /**
     * Kept in source only, so nothing checks it at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status {
        companion object {
            const val LOGIN = "login"
            const val CANCEL = "cancel"
            const val PENDING = "pending"
            const val INVALID = "invalid"
            const val SCAN = "scan"
        }
    }
}
