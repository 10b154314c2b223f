/*
 * Shows a payment dialog where the user picks Alipay or WeChat Pay and confirms a purchase. The
 * chained setters fill in the works id, uri, amount, secrecy flag, night mode and dismiss callback
 * before the view exists. Confirming disables the button and runs PurchaseHelper.doPurchase in the
 * background. The outcome comes back as a PurchasedEvent or PurchaseFailedEvent on the main
 * thread. Success reloads the works manifest and closes the dialog, and failure re-enables the
 * button.
 */
package com.talderex.book.reader.fragment

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.DialogPurchaseBinding
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.event.PurchaseFailedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.setBackgroundColorArrayInReader
import com.talderex.book.reader.extension.setTextColorArrayInReader
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.PurchaseHelper
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PurchaseDialogFragment : BaseDialogFragment() {
    /**
     * Built on first use in performPurchase, so the activity cast runs only after attachment; a
     * host that is not a ComponentActivity throws at that point.
     */
    private val purchaseHelper by lazy {
        PurchaseHelper(activity as ComponentActivity)
    }

    /**
     * These defaults mean no works, no uri and a zero amount until the setters below are called.
     */
    private var worksId = 0
    private var uri: Uri? = null
    private var amountToPay = 0
    private var secretly: Boolean = false
    private var onDismiss: () -> Unit = {}

    /**
     * This is read only in onViewCreated, so it must be set before the dialog is shown.
     */
    private var enableNightMode = false

    private lateinit var binding: DialogPurchaseBinding

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAlipay.text = getPurchaseButtonText(R.drawable.v_alipay, R.string.btn_pay_with_alipay)
        binding.btnWeixin.text = getPurchaseButtonText(R.drawable.v_weixin_pay, R.string.btn_pay_with_weixin)

        // When this is off, the layout keeps its own colors.
        if (enableNightMode) {
            binding.btnAlipay.setTextColorArrayInReader(R.array.theme_gray_black_333333)
            binding.btnWeixin.setTextColorArrayInReader(R.array.theme_gray_black_333333)
            view.setBackgroundColorArrayInReader(R.array.bg_white)
            binding.btnAlipay.setBackgroundColorArrayInReader(R.array.bg_white)
            binding.btnWeixin.setBackgroundColorArrayInReader(R.array.bg_white)
            binding.title.setTextColorArrayInReader(R.array.theme_gray_black_333333)
        }

        binding.btnConfirm.setOnClickListener { performPurchase() }
    }

    /**
     * Builds a label from the icon, drawn in its original colors, scaled by 1.5 and padded right
     * by 0.3, followed by the text resource.
     */
    private fun getPurchaseButtonText(@DrawableRes iconRes: Int, @StringRes textRes: Int): CharSequence {
        return RichText()
            .appendIcon(IconFontSpan(iconRes)
                .useOriginalColor()
                .ratio(1.5f)
                .paddingRightRatio(0.3f))
            .append(textRes)
    }

    /**
     * The dialog takes 90% of the available width.
     */
    override fun getDialogWidthRatio() = 0.9f

    /**
     * Each setter returns this so calls chain, e.g.
     * PurchaseDialogFragment().setWorksId(id).amountToPay(n).enableNightMode(true).
     */
    fun enableNightMode(enabled: Boolean): PurchaseDialogFragment {
        enableNightMode = enabled
        return this
    }

    fun uri(uri: Uri?): PurchaseDialogFragment {
        this.uri = uri
        return this
    }

    fun secretly(secretly: Boolean): PurchaseDialogFragment {
        this.secretly = secretly
        return this
    }

    fun amountToPay(amountToPay: Int): PurchaseDialogFragment {
        this.amountToPay = amountToPay
        return this
    }

    fun setWorksId(worksId: Int): PurchaseDialogFragment {
        this.worksId = worksId
        return this
    }

    fun setOnDismissCallback(onDismiss: () -> Unit): PurchaseDialogFragment {
        this.onDismiss = onDismiss
        return this
    }

    fun performPurchase() {
        // Any state other than the Alipay button checked, including nothing checked (-1), selects
        // WXPAY.
        val method = if (binding.paymentOptions.checkedRadioButtonId == R.id.btn_alipay)
            PurchaseHelper.Method.ALIPAY
        else
            PurchaseHelper.Method.WXPAY

        // This blocks repeat taps while a purchase runs; the error handler or a
        // PurchaseFailedEvent re-enables the button.
        showLoading()
        // The first lambda handles an exception from the second; it shows a readable message,
        // re-enables confirm and logs.
        doAsync({ exception ->
            ToastUtils.showToast(ExceptionUtils.getHumanReadableMessage(exception,
                Res.getString(R.string.toast_purchase_failed, str(R.string.verb_purchase))))
            hideLoading()
            Logger.e(exception)
        }, {
            // Normal completion does not hide the loading state here; that waits for the purchase
            // events.
            purchaseHelper.doPurchase(uri, secretly, method, amountToPay)
        })
    }

    /**
     * Goes through runOnUi so callers on any thread can toggle the button.
     */
    fun showLoading() = runOnUi {
        binding.btnConfirm.isEnabled = false
    }

    fun hideLoading() = runOnUi {
        binding.btnConfirm.isEnabled = true
    }

    // Runs the block on the main thread within the fragment's lifecycle scope, logging any failure
    private inline fun runOnUi(crossinline block: () -> Unit) {
        // Running in lifecycleScope cancels pending blocks once the fragment is destroyed, so a
        // late call does not touch a dead binding.
        lifecycleScope.launch(Dispatchers.Main) {
            runCatching {
                block()
                Logger.d("run_on_ui_with_lifecycle")
            }.onFailure {
                Logger.e("run_on_ui_error:$it")
            }
        }
    }

    /**
     * The manifest reload runs in the background and the dialog closes without waiting for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        doAsync {
            Manifest.loadFromNetwork(worksId)
        }
        onPurchaseSucceed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchaseFailedEvent) {
        hideLoading()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller's callback runs before the base dismissal handling.
        onDismiss.invoke()
        super.onDismiss(dialog)
    }

    fun onPurchaseSucceed() {
        hideLoading()
        dismiss()
    }
}
