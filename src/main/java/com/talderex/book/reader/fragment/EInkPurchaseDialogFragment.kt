/*
 * Shows a full-screen WeChat Pay QR code dialog for one of three order kinds: a purchase, a
 * deposit or a donation. The caller must call doPurchase, doDeposit or doDonate before the
 * dialog's view is created; each stores an IAction, the displayed price and the two callbacks.
 * When the view is created, loadData asks the action for an order off the main thread, stores
 * depositId and builds a QR bitmap from the order's URL. displayQrCode then polls verifyOrder
 * every three seconds, and the refresh button checks on demand. Success sets succeed and dismisses
 * the dialog; any other dismissal calls onFailed(2).
 */
package com.talderex.book.reader.fragment

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.DialogPurchaseEinkBinding
import com.talderex.book.reader.entity.EInkWXOrderInfo
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.launchOnRepeat
import com.talderex.book.reader.extension.onClick
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.QrCodeHelper
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.manager.payment.wxpay.EInkPayRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import kotlinx.coroutines.delay

class EInkPurchaseDialogFragment : BaseDialogFragment() {
    /**
     * Set only in onPurchaseSuccess and read in onDismiss, so it must be true before any dismiss
     * call to suppress the failure report.
     */
    private var succeed: Boolean = false

    /**
     * Shown formatted in initView; deposit and donate store their amount here.
     */
    private var price = 0
    private var onSuccess: () -> Unit = EInkPurchaseDialogFragmentOnSuccessClosure
    private var onFailed: (code: Int) -> Unit = EInkPurchaseDialogFragmentOnFailedClosure

    /**
     * Stays null until a do* builder runs; loadData dereferences it with !!, so a builder must be
     * called before the view is created.
     */
    private var actionImp : IAction? = null


    /**
     * Returns this so a caller can chain it; a null autoCharge is treated as false when the order
     * is created.
     */
    fun doPurchase(
        purchasingUri: Uri,
        secretly: Boolean,
        autoCharge: Boolean? = false,
        price: Int,
        onSuccess: () -> Unit = EInkPurchaseDialogFragmentDoPurchaseClosure,
        onFailed: (code: Int) -> Unit = EInkPurchaseDialogFragmentDoPurchaseClosure2
    ): EInkPurchaseDialogFragment {
        actionImp = PurchaseAction(purchasingUri,secretly,autoCharge)
        this.price = price
        this.onSuccess = onSuccess
        this.onFailed = onFailed
        return this
    }

    fun doDeposit(
        amount: Int,
        onSuccess: () -> Unit = EInkPurchaseDialogFragmentDoDepositClosure,
        onFailed: (code: Int) -> Unit = EInkPurchaseDialogFragmentDoDepositClosure2
    ): EInkPurchaseDialogFragment {
        actionImp = DepositAction(amount)
        this.onSuccess = onSuccess
        this.onFailed = onFailed
        price = amount
        return this
    }

    fun doDonate(
        worksId: String,
        amount: Int,
        secretly: Boolean,
        comment: String,
        onSuccess: () -> Unit = EInkPurchaseDialogFragmentDoDonateClosure,
        onFailed: (code: Int) -> Unit = EInkPurchaseDialogFragmentDoDonateClosure2
    ): EInkPurchaseDialogFragment {
        actionImp = DonateAction(worksId,amount,secretly,comment)
        this.onSuccess = onSuccess
        this.onFailed = onFailed
        price = amount
        return this
    }


    private lateinit var binding: DialogPurchaseEinkBinding
    /**
     * Stays null until loadData receives an unfinished order; every verify reports false while it
     * is null, so polls before then do no check.
     */
    internal var depositId: Int? = null


    override fun getDialogWidthRatio() = 1F

    override fun getDialogHeight(): Int? = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window stays transparent and undimmed so nothing shows until the QR code is ready,
        // and touches outside don't cancel the payment.
        if (dialog != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.setDimAmount(0F)
            dialog?.setCanceledOnTouchOutside(false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPurchaseEinkBinding.inflate(inflater, container, false)
        // Hidden here and made visible in displayQrCode.
        binding.root.invisible()
        return binding.root
    }

    /**
     * Swaps the transparent background for a translucent dark one, shows the bitmap and starts the
     * repeating status poll.
     */
    internal fun displayQrCode(image: Bitmap?) {
        if (dialog != null) {
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(Res.getColor(R.color.gray_black_105_alpha_80))
            )
        }

        binding.root.visible()
        binding.qrCode.setImageBitmap(image)
        // Poll the order status every 3 seconds while the QR code is shown
        launchOnRepeat {
            // The loop has no exit of its own; it ends only when its coroutine is cancelled, which
            // delay observes.
            while (true) {
                delay(3000)
                verifyOrder(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData()
    }

    private fun initView() {
        // Refresh passes byUser = true so an unpaid result shows a toast, while the background
        // poll stays silent.
        binding.btnRefresh.onClick { verifyOrder(true) }
        binding.btnCancel.onClick { dismissAllowingStateLoss() }
        binding.price.text = RichText()
            .appendIcon(
                IconFontSpan(R.drawable.v_chinese_yuan)
                    .setDrawOnCenter(true)
            )
            .append(Utils.formatPrice(price))
        // The hint is the WeChat Pay icon followed by a prompt to scan and pay.
        binding.hint.text = RichText()
            .appendIcon(
                IconFontSpan(R.drawable.v_wechat_pay)
                    .setCustomSize(20.dpF, 20.dpF)
                    .useOriginalColor()
                    .setDrawOnCenter(true)
                    .paddingRight(5.dp)
            )
            .append("请使用微信扫码支付")


    }

    private fun loadData() {
        // On error, the first lambda shows its argument as a toast and dismisses the dialog;
        // because succeed is still false, onDismiss also reports failure.
        doAsync({
            ToastUtils.showToast(it)
            dismissAllowingStateLoss()
        }) {
            val wxOrderInfo = actionImp!!.loadData()
            // An order that is already finished needs no QR code, so the step that stores
            // depositId and builds the bitmap is skipped.
            if (wxOrderInfo.hasFinished) {
                uiThread(EInkPurchaseDialogFragmentLoadDataClosure2x1(this@EInkPurchaseDialogFragment))
                return@doAsync
            }

            depositId = wxOrderInfo.depositId

            // The bitmap is sized to the image view's current width.
            val bitmap = QrCodeHelper.encodeAsBitmap(
                wxOrderInfo.qr_code_url,
                binding.qrCode.width
            )
            uiThread(EInkPurchaseDialogFragmentLoadDataClosure2x2(this@EInkPurchaseDialogFragment, bitmap))
        }

    }

    /**
     * A false result is only toasted when the user pressed refresh; a true result from either
     * caller completes the purchase.
     */
    private fun verifyOrder(byUser: Boolean) {
        actionImp?.verify { success ->
            if (success) {
                onPurchaseSuccess()
            } else if (byUser) {
                ToastUtils.showToastImmediately("尚未查询到支付成功，请稍后重试")
            }
        }
    }

    /**
     * succeed is set before dismissAllowingStateLoss so that onDismiss skips the failure callback
     * and the cancel toast.
     */
    internal fun onPurchaseSuccess() {
        succeed = true
        onSuccess()
        dismissAllowingStateLoss()
    }

    private fun onPurchaseFailed(code: Int) {
        onFailed(code)
    }

    /**
     * Any dismissal without success, from the cancel button, a load error or leaving the dialog,
     * calls onFailed with code 2 and shows the cancelled message.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!succeed) {
            onFailed(2)
            ToastUtils.showToast(Res.getString(R.string.purchase_error_cancelled))
        }
        super.onDismiss(dialog)

    }

    /**
     * loadData creates the server order and may throw DataLoadException; verify reports whether it
     * has been paid through the callback.
     */
    private interface IAction {
        @Throws(DataLoadException::class)
        fun loadData() : EInkWXOrderInfo
        fun verify(callback: (Boolean) -> Unit)
    }

    internal inner class PurchaseAction(private val purchasingUri: Uri, private val secretly: Boolean, private val autoCharge: Boolean?) :
        IAction {
        @Throws(DataLoadException::class)
        override fun loadData() = EInkPayRepo.createPurchaseOrder(purchasingUri, secretly, autoCharge?:false)

        override fun verify(callback: (Boolean) -> Unit) {
            // With no depositId there is no order to check, so verify reports false without
            // starting background work.
            if(null == depositId) {
                callback(false)
                return
            }
            doAsync(task = EInkPurchaseDialogFragmentPurchaseActionVerifyClosure(this@EInkPurchaseDialogFragment, callback))
        }
    }

    internal inner class DepositAction(private val amount: Int) : IAction {
        @Throws(DataLoadException::class)
        override fun loadData() = EInkPayRepo.createDepositOrder(amount)

        override fun verify(callback: (Boolean) -> Unit) {
            // Same guard as in PurchaseAction: no order yet means not paid.
            if(null == depositId) {
                callback(false)
                return
            }
            doAsync(task = EInkPurchaseDialogFragmentDepositActionVerifyClosure(this@EInkPurchaseDialogFragment, callback))
        }
    }

    internal inner class DonateAction(
        private val worksId: String,
        private val amount: Int,
        private val secretly: Boolean,
        private val comment: String
    ) : IAction {
        @Throws(DataLoadException::class)
        override fun loadData() = EInkPayRepo.createDonateOrder(worksId, amount, secretly, comment)

        override fun verify(callback: (Boolean) -> Unit) {
            // Same guard: without depositId, verify reports false and starts no background work.
            if(null == depositId) {
                callback(false)
                return
            }
            doAsync(task = EInkPurchaseDialogFragmentDonateActionVerifyClosure(this@EInkPurchaseDialogFragment, callback))
        }
    }
}
