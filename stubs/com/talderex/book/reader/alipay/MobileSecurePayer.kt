// Stands in for the Alipay payment SDK call (MobileSecurePayer over Alipay's PayTask, an SDK no
// registry serves): billing answers unpaid, by throwing the AlipayException a failed payment
// gives. Only a test's own call to answerPaidForTest makes it return a paid result string.
package com.talderex.book.reader.alipay

import android.app.Activity
import androidx.annotation.VisibleForTesting

class MobileSecurePayer {

    /** Pays [order]; returns Alipay's signed result string, or throws when not paid. */
    @Throws(AlipayException::class)
    fun pay(order: String?, activity: Activity?): String? {
        return paidResult ?: throw AlipayException("Alipay is not available", false)
    }

    companion object {
        private var paidResult: String? = null

        /** For tests only: the next payments return [result] as if paid; null makes them unpaid again. */
        @VisibleForTesting
        @JvmStatic
        fun answerPaidForTest(result: String?) {
            paidResult = result
        }
    }
}
