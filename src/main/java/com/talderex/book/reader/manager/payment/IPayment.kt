package com.talderex.book.reader.manager.payment

import android.net.Uri
import androidx.activity.ComponentActivity
import com.talderex.book.reader.alipay.AlipayException
import com.talderex.book.reader.alipay.PurchaseException
import com.talderex.book.reader.manager.exception.DataLoadException
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

interface IPayment<T> {

    /**
     * error code during or after purchase
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ErrorCode {
        companion object {
            const val VERIFY_FAILED = 0
            const val VERIFY_TIMEOUT = 1
            const val CANCELED_BY_USER = 2
            const val UNKNOWN = 3
        }
    }

    companion object {
        /**
         * Base delay in ms between deal_batch_id checks; it doubles after each attempt.
         */
        const val RETRY_PERIOD = 500
        /**
         * Maximum extra verification attempts after the first successful verify.
         */
        const val RETRY_MAX_TIME = 4
    }

    @Throws(DataLoadException::class)
    fun createDepositOrder(amount: Int): T

    @Throws(DataLoadException::class)
    fun createPurchaseOrder(itemToPurchase: Uri?, secretly: Boolean, autoCharge: Boolean): T

    @Throws(DataLoadException::class)
    fun createDonateOrder(worksId: String?, amount: Int, secretly: Boolean, comment: String = ""): T

    /**
     * @param orderInfo             orderInfo for deposit or purchase
     * @param activity              android activity passed to the payment SDK
     * @param depositOnly           skip checking deal_batch_id when true
     * @param onFinish              called once the SDK payment returns
     * @param onFailed              receives error code
     * @param onVerifySuccess       receives deal_batch_id and amount
     */
    @Throws(AlipayException::class, PurchaseException::class, DataLoadException::class, InterruptedException::class)
    fun callSdkPayment(orderInfo: T, activity: ComponentActivity?, depositOnly: Boolean, onFinish: () -> Unit, onFailed: (code: Int) -> Unit, onVerifySuccess: (deal_batch_id: String, amount: Int) -> Unit)


}
