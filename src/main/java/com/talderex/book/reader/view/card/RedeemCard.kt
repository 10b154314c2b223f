/*
 * Wraps one RedeemView as the divider-less content of a card, passes a listener through to it and
 * lets callers prefill its input field with a code.
 */
package com.talderex.book.reader.view.card

import android.content.Context
import com.talderex.book.reader.view.RedeemView

class RedeemCard(context: Context) : Card<RedeemCard>(context) {
    private val mRedeemView: RedeemView

    init {
        noDivider()
        mRedeemView = RedeemView(context)
        content(mRedeemView)
    }


    fun setRedeemViewListener(redeemViewListener: RedeemView.RedeemViewListener?): RedeemCard {
        mRedeemView.listener = redeemViewListener
        return this
    }

    fun setCode(code:String){
        mRedeemView.mInput.setText(code)
    }
}
