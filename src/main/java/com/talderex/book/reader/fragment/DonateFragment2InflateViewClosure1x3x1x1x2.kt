package com.talderex.book.reader.fragment

import com.talderex.book.reader.databinding.FragmentDonateBinding
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.PurchaseHelper
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.widget.ButtonBlue

/**
 * Starts a donation with the payment method and amount chosen in the form.
 */
internal class DonateFragment2InflateViewClosure1x3x1x1x2(
    private val fragment: DonateFragment2,
    private val binding: FragmentDonateBinding,
) : suspend (AnkoAsyncContext<ButtonBlue>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<ButtonBlue>) {
        // When a donation will be sent, the dialog and the disabled button are set on the UI thread
        // first, so the user cannot press pay twice while the request is running.
        val checkedId = binding.paymentOptions.checkedRadioButtonId
        if (fragment._donateInfo != null &&
            (checkedId == binding.aliPay.id || checkedId == binding.wePay.id || checkedId == binding.balancePay.id)
        ) {
            context.uiThread {
                fragment.showLoadingDialog()
                binding.payBtn.isEnabled = false
            }
        }

        fragment.apply {
            _donateInfo?.let { donateInfo ->
                if (purchaseHelper == null) {
                    purchaseHelper = PurchaseHelper(activity)
                }
                // The checked radio button picks the method; if none of the three is checked,
                // payMethod is null and no donation is sent.
                val payMethod = binding.paymentOptions.checkedRadioButtonId.let {
                    when (it) {
                        binding.aliPay.id -> PurchaseHelper.Method.ALIPAY
                        binding.wePay.id -> PurchaseHelper.Method.WXPAY
                        binding.balancePay.id -> PurchaseHelper.Method.BALANCE
                        else -> null
                    }
                }

                // Adding to the shelf depends only on the checkbox and runs even when no payment
                // method is chosen.
                if (shareToDoubanRadioView.isAddToLibrary) {
                    ShelfManager.addToShelfSynced(worksId)
                }

                payMethod?.let {
                    // The amount is rounded to a whole number, for example 5.5 becomes 6; amount
                    // must be set here or this line throws.
                    purchaseHelper?.donate(donateInfo.worksId.toString(), Math.round(amount!!), true, payMethod, priceSelector.comment)
                }
            }
        }
    }
}
