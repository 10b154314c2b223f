/*
 * Styles a TextView as a full-width, 45dp-tall green confirm button and wires its click. If the
 * fragment reports it is ready to pay, the click starts a background task that posts a UI update,
 * creates the PurchaseHelper if needed, maps the checked payment option to a method and calls
 * donate. Otherwise it opens the pay panel. The navigation indicator icon is refreshed at the end
 * of the click handler, which can be before the background task finishes.
 */
package com.talderex.book.reader.fragment

import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.center
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.helper.PurchaseHelper
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.uiThread

internal class DonateFragmentInflateViewClosure1x1x1x3x2x5(private val verticalLayout: _LinearLayout, private val fragment: DonateFragment) : (TextView) -> Unit {
    override fun invoke(v: TextView) {
        with(v) {
            // dip converts 45 density-independent pixels to pixels for the current screen.
            layoutParams = LinearLayout.LayoutParams(matchParent, dip(45)).apply {
                topMargin = verticalPaddingMedium
            }
            setTextColorArray(R.array.white_arr)
            setBackgroundColorArray(R.array.green)
            gravity = center

            setOnClickListener {
                if (fragment.isReadyToPay()) {
                    // The purchase is started off the UI thread; failures go to the exception handler.
                    doAsync(DonateFragmentInflateViewClosure1x1x1x3x2x5x2x1(fragment)) {
                        // This closure runs on the main thread, while the purchase steps below
                        // continue on the worker thread.
                        uiThread(DonateFragmentInflateViewClosure1x1x1x3x2x5x2x2x1(fragment))

                        // With no donate info, the task stops after the UI update and nothing is
                        // purchased.
                        fragment._donateInfo?.let { entity ->
                            if (fragment.purchaseHelper == null) {
                                // The helper is created once and kept on the fragment, so later
                                // clicks reuse it.
                                fragment.purchaseHelper = PurchaseHelper(fragment.activity)
                            }

                            // A checked id that matches none of the three buttons gives null, and
                            // then donate is not called.
                            val method: PurchaseHelper.Method? = when (fragment.paymentOptions.checkedRadioButtonId) {
                                fragment.aliPay.id -> PurchaseHelper.Method.ALIPAY
                                fragment.wePay.id -> PurchaseHelper.Method.WXPAY
                                fragment.balancePay.id -> PurchaseHelper.Method.BALANCE
                                else -> null
                            }

                            // Math.round gives the nearest whole amount, so 9.5 becomes 10. The
                            // visibility flag is the negation of isDonateSecretly. amount must be
                            // set by now; if it is null, the resulting exception reaches the
                            // handler given to doAsync.
                            method?.let { fragment.purchaseHelper?.donate(entity.worksId.toString(), Math.round(fragment.amount!!), !fragment.priceSelector.isDonateSecretly(), method) }
                        }
                    }
                } else {
                    fragment.toPayPanel()
                }
                fragment.setNavigateIndicatorIcon()
            }
        }
    }
}
