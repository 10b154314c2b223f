package com.talderex.book.reader.manager.payment.wxpay

import com.talderex.book.reader.R
import com.talderex.book.reader.exception.HumanReadable
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * The message packs errCode, errStr and transaction so that logs keep the raw SDK response. A
 * pay event without a response makes a general failure, its fields null in the message.
 */
class WXPayException(resp: BaseResp?) : Exception(
    StringUtils.format("errCode=%s, errStr=%s, transaction=%s", resp?.errCode, resp?.errStr, resp?.transaction)
), HumanReadable {
    private val mResp: BaseResp? = resp

    /**
     * A cancel by the user is shown as a cancel message rather than a general failure.
     */
    val isCanceledByUser: Boolean
        get() = mResp != null && mResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL

    override fun getHumanReadableMessage(): CharSequence {
        return Res.getString(
            if (isCanceledByUser)
                R.string.purchase_error_cancelled
            else
                R.string.purchase_error_general_failure
        )
    }
}
