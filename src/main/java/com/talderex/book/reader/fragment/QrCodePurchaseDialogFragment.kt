/*
 * A caller first picks one of doPurchase, doDeposit or doDonate, which stores an IAction plus the
 * amount, payment method and callbacks; this must happen before the view is created, because
 * initView reads price and method and loadData dereferences actionImp with !!. Once the view
 * exists, loadData has the action create an order off the main thread, keeps its depositId and
 * encodes the order's QR url into a bitmap. The revealed dialog then checks the order every three
 * seconds, and the refresh button checks on demand. Success sets a flag, runs onSuccess and
 * dismisses, and any dismissal without that flag reports failure.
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
import android.view.WindowManager
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.DialogPurchaseEinkBinding
import com.talderex.book.reader.entity.EInkWXOrderInfo
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getDpF
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.launchOnRepeat
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.PurchaseHelper
import com.talderex.book.reader.helper.QrCodeHelper
import com.talderex.book.reader.manager.payment.wxpay.EInkPayRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import kotlinx.coroutines.delay

// Creates an order, shows its payment QR code and polls the order status until it is paid
class QrCodePurchaseDialogFragment : BaseDialogFragment() {
    /**
     * Stays null until one of the do* builders runs; it holds the order-creation and verification
     * strategy for this dialog.
     */
    private var actionImp: IAction? = null
    private lateinit var binding: DialogPurchaseEinkBinding

    /**
     * Height fills the screen, and getDialogWidthRatio returns 1f so the width fills it too.
     */
    override fun getDialogHeight(): Int? = WindowManager.LayoutParams.MATCH_PARENT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window starts fully transparent and undimmed, and outside touches do not cancel it,
        // so the dialog cannot be dismissed by accident while the order is being created.
        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setDimAmount(0f)
            }
            setCanceledOnTouchOutside(false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPurchaseEinkBinding.inflate(inflater, container, false)
        // The content stays hidden until displayQrCode reveals it, so nothing shows while the
        // order request is in flight.
        binding.root.invisible()
        return binding.root
    }

    /**
     * Returns this so the call can be chained onto construction; price is only used for the amount
     * label built in initView.
     */
    fun doPurchase(
        purchasingUri: Uri,
        secretly: Boolean,
        autoCharge: Boolean? = false,
        price: Int,
        method: PurchaseHelper.Method,
        onSuccess: () -> Unit = {},
        onFailed: (Int) -> Unit = {}
    ): QrCodePurchaseDialogFragment {
        actionImp = PurchaseAction(
            purchasingUri, secretly, autoCharge
        )
        this.price = price
        this.onSuccess = onSuccess
        this.onFailed = onFailed
        this.method = method
        return this
    }

    /**
     * The deposit amount doubles as the displayed price.
     */
    fun doDeposit(
        amount: Int,
        method: PurchaseHelper.Method,
        onSuccess: () -> Unit = {},
        onFailed: (Int) -> Unit = {},
    ): QrCodePurchaseDialogFragment {
        actionImp = DepositAction(amount)
        this.onSuccess = onSuccess
        this.onFailed = onFailed
        this.price = amount
        this.method = method
        return this
    }


    fun doDonate(
        worksId: String,
        amount: Int,
        secretly: Boolean,
        comment: String,
        method: PurchaseHelper.Method,
        onSuccess: () -> Unit = {},
        onFailed: (Int) -> Unit = {},
    ): QrCodePurchaseDialogFragment {
        actionImp = DonateAction(worksId, amount, secretly, comment)
        this.onSuccess = onSuccess
        this.onFailed = onFailed
        this.price = amount
        this.method = method
        return this
    }

    override fun getDialogWidthRatio(): Float = 1f

    /**
     * Swaps the transparent window background for a translucent dark one only once there is a code
     * to show.
     */
    private fun displayQrCode(image: Bitmap?) {
        dialog?.window?.apply {
            setBackgroundDrawable(
                ColorDrawable(
                    Res.getColor(com.talderex.book.reader.R.color.gray_black_105_alpha_80)
                )
            )
        }
        binding.root.visible()
        binding.qrCode.apply {
            setImageBitmap(image)
        }

        // The loop has no exit condition of its own; it passes byUser = false, so a still-unpaid
        // order produces no toast. The first check runs 3000 ms after display, then one every 3000
        // ms.
        launchOnRepeat {
            while (true) {
                // Polling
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
        binding.btnRefresh.setOnClickListener {
            verifyOrder(true)
        }
        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.price.text = RichText()
            .appendIcon(
                IconFontSpan(R.drawable.v_chinese_yuan)
                    .setDrawOnCenter(true)
            )
            .append(Utils.formatPrice(price))
        binding.hint.text = RichText()
            // Icon
            .appendIcon(
                IconFontSpan(
                    if (method == PurchaseHelper.Method.WXPAY) {
                        R.drawable.v_wechat_pay
                    } else {
                        R.drawable.v_alipay
                    }
                ).setCustomSize(getDpF(20), getDpF(20))
                    .useOriginalColor()
                    .setDrawOnCenter(true)
                    .paddingRight(getDp(5))
            )
            // Hint text
            .appendIf(
                true == (method == PurchaseHelper.Method.WXPAY),
                "请使用微信扫码支付"
            )
            // Hint text for alipay
            .appendIf(
                true == (method == PurchaseHelper.Method.ALIPAY),
                "请使用支付宝扫码支付"
            )
    }

    private fun loadData() {
        // The first lambda handles errors: it toasts the error and dismisses, and onDismiss then
        // reports the failure because succeed is still false.
        doAsync({
            ToastUtils.showToast(it)
            dismissAllowingStateLoss()
        }) {
            val info = actionImp!!.loadData()
            // An order that is already finished skips the QR code entirely and goes straight to
            // the success path.
            if (info.hasFinished) {
                uiThread {
                    onPurchaseSuccess()
                }
                return@doAsync
            }
            // Stored before the code is shown; until it is set, every action's verify answers
            // false without querying.
            depositId = info.depositId
            val url = info.qr_code_url
            // The bitmap is encoded at the image view's current pixel width, read from the
            // background task.
            val width = binding.qrCode.width
            val bitmap = QrCodeHelper.encodeAsBitmap(url, width)
            uiThread {
                displayQrCode(bitmap)
            }
        }
    }

    /**
     * byUser only decides whether an unpaid result is toasted; a paid result follows the same path
     * either way.
     */
    private fun verifyOrder(byUser: Boolean) {
        actionImp?.verify {
            if (it) {
                onPurchaseSuccess()
            } else if (byUser) {
                ToastUtils.showToastImmediately("尚未查询到支付成功，请稍后重试")
            }
        }
    }

    private fun onPurchaseSuccess() {
        // The flag must be set before dismissing, because onDismiss uses it to tell success from
        // cancellation.
        succeed = true
        onSuccess()
        dismissAllowingStateLoss()
    }

    private fun onPurchaseFailed(code: Int) {
        onFailed(code)
    }

    /**
     * Runs for every dismissal, whether from the cancel button, a load error or success. Only
     * unsuccessful ones call onFailed with code 2 and show the cancelled message.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!succeed) {
            onPurchaseFailed(2)
            ToastUtils.showToast(Res.getString(R.string.purchase_error_cancelled))
        }

        super.onDismiss(dialog)
    }

    /**
     * Null means no order has been created yet; loadData sets it from the order info.
     */
    internal var depositId: Int? = null
    private var price = 0
    private var succeed = false
    private var onSuccess: () -> Unit = {}
    private var onFailed: (Int) -> Unit = {}
    private var method = PurchaseHelper.Method.WXPAY

    /**
     * loadData runs inside the background task and returns the created order. verify reports
     * through its callback whether the order is paid.
     */
    internal interface IAction {
        fun loadData(): EInkWXOrderInfo
        fun verify(callback: (Boolean) -> Unit)
    }

    /**
     * A donation to worksId with an optional comment; secretly is passed through to the order
     * request.
     */
    internal inner class DonateAction(
        private val worksId: String,
        private val amount: Int,
        private val secretly: Boolean,
        private val comment: String
    ) : IAction {
        override fun loadData(): EInkWXOrderInfo {
            // The !! throws if the repository returns no order, which ends the load task.
            return EInkPayRepo.createDonateOrder(worksId, amount, secretly, comment)!!
        }

        /**
         * With no order id yet, this answers false at once. Otherwise it hands the outer fragment
         * and the callback to a task run by doAsync.
         */
        override fun verify(callback: (Boolean) -> Unit) {
            if (depositId == null) {
                callback.invoke(false)
                return
            }
            doAsync(
                task = QrCodePurchaseDialogFragmentDonateActionVerifyClosure(this@QrCodePurchaseDialogFragment, callback)
            )
        }

    }

    /**
     * Creates a top-up order for amount and verifies it the same way DonateAction does.
     */
    internal inner class DepositAction(private val amount: Int) : IAction {
        override fun loadData(): EInkWXOrderInfo {
            return EInkPayRepo.createDepositOrder(amount)
        }

        override fun verify(callback: (Boolean) -> Unit) {
            if (depositId == null) {
                callback.invoke(false)
                return
            }
            doAsync(
                task = QrCodePurchaseDialogFragmentDepositActionVerifyClosure(this@QrCodePurchaseDialogFragment, callback)
            )
        }

    }

    /**
     * Buys the content at purchasingUri. autoCharge may be null, and secretly is forwarded
     * unchanged.
     */
    internal inner class PurchaseAction(
        private val purchasingUri: Uri,
        private val secretly: Boolean,
        private val autoCharge: Boolean?
    ) : IAction {
        override fun loadData(): EInkWXOrderInfo {
            // A null autoCharge is sent as false.
            return EInkPayRepo.createPurchaseOrder(purchasingUri, secretly, autoCharge ?: false)
        }

        override fun verify(callback: (Boolean) -> Unit) {
            if (depositId == null) {
                callback.invoke(false)
                return
            }
            doAsync(
                task = QrCodePurchaseDialogFragmentPurchaseActionVerifyClosure(this@QrCodePurchaseDialogFragment, callback)
            )
        }

    }

}
