/*
 * In onCreate the page works out a Uri for the item from its arguments. loadData then fetches the
 * bill (and the works, when the uri names one) in the background, and fillViews shows the amounts
 * and enables the pay button. onPay picks a payment method from the bill and the radio group and
 * runs the purchase off the main thread. The outcome arrives only as PurchasedEvent or
 * PurchaseFailedEvent, and each is ignored unless its uri equals this page's. The fields bill,
 * works and binding are the state these steps share.
 */
package com.talderex.book.reader.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.talderex.book.reader.databinding.FragPurchaseBinding
import com.talderex.book.reader.entity.Bill
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.PurchaseFailedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.PurchaseHelper
import com.talderex.book.reader.manager.PurchaseManager
import com.talderex.book.reader.manager.WorksManager
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.ReaderUriUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.LoadErrorPageView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The checkout page for what the "uri" argument names (a works, its packages, or the wish list),
 * or a purchase link's "works_id" with its "chapter_id" or "pack_id":
 * the bill, what the balance covers, the third-party payment for the rest, and buying secretly.
 * Paying goes through [PurchaseHelper]; the page closes when [PurchasedEvent] says the item is
 * bought and stays (with a toast) on [PurchaseFailedEvent].
 */
open class PurchaseFragment : BaseFragment() {

    /**
     * Mutable and set to the shared objects by default; loadData reads both on its background
     * thread.
     */
    var mWorksManager: WorksManager = WorksManager
    var mPurchaseManager: PurchaseManager = PurchaseManager

    /**
     * Stays null when neither the uri argument nor a positive works_id is given, and getBill then
     * receives null.
     */
    protected var uri: Uri? = null
    /** Tells the user that some of the items are already owned (a wish list with bundles). */
    protected var promptUserOwn = false
    /** After buying, offers to download the works. */
    protected var promptDownload = true

    private var binding: FragPurchaseBinding? = null
    private var bill: Bill? = null
    private var works: WorksV1? = null
    private var payButton: Button? = null
    /**
     * Created on first use, which happens inside onPay's background task.
     */
    private val purchaseHelper by lazy { PurchaseHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            if (args.containsKey(URI_ARG)) uri = args.getParcelable(URI_ARG)
            if (args.containsKey(PROMPT_USER_OWN_ARG)) promptUserOwn = args.getBoolean(PROMPT_USER_OWN_ARG)
            if (args.containsKey(PROMPT_DOWNLOAD_ARG)) promptDownload = args.getBoolean(PROMPT_DOWNLOAD_ARG)
            // A purchase link names the works and the chapter (or package) by id instead.
            val worksId = args.getInt(WORKS_ID_ARG)
            // A positive chapter_id takes precedence; otherwise pack_id is used, and a missing key
            // reads as 0. For example, chapter_id 0 with pack_id 12 gives 12.
            val packageId = args.getInt(CHAPTER_ID_ARG).takeIf { it > 0 } ?: args.getInt(PACK_ID_ARG)
            // An explicit uri always wins. With works_id 5 and packageId 12 the page buys
            // ReaderUri.pack(5, 12); with packageId 0 it buys the whole works.
            if (uri == null && worksId > 0) uri = if (packageId > 0) ReaderUri.pack(worksId, packageId) else ReaderUri.works(worksId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragPurchaseBinding.inflate(inflater, container, false)
        binding = b
        // Disabled until fillViews has shown a bill, so onPay cannot run without one. It is
        // appended after the binding's own children.
        payButton = Button(inflater.context).apply {
            text = "支付"
            isEnabled = false
            setOnClickListener(PurchaseFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0 { onPay() })
        }
        (b.root as ViewGroup).addView(payButton)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("购买")
        // Preselects the last method used: Alipay if that was it, WeChat Pay in every other case,
        // including when nothing has been used yet.
        binding?.paymentOptions?.check(
                if (PurchaseHelper.lastPaymentOption == PurchaseHelper.Method.ALIPAY) binding!!.btnAlipay.id
                else binding!!.btnWeixin.id)
        binding?.btnAlipay?.text = "支付宝"
        binding?.btnWeixin?.text = "微信支付"
        binding?.btnPurchaseSecretly?.text = "悄悄购买（不在动态中显示）"
        loadData()
    }

    fun loadData() {
        showLoadingDialog()
        // On failure the loading dialog is dismissed and an error page is attached over the root,
        // with a refresh listener bound to this fragment.
        doAsync({ e ->
            runOnUiThreadSafe {
                dismissLoadingDialog()
                // Skips the error page once the view is gone, since onDestroyView clears binding.
                val root = binding?.root as? ViewGroup ?: return@runOnUiThreadSafe
                LoadErrorPageView(requireContext()).error(e)
                        .refreshListener(PurchaseFragmentLoadDataClosure1x1(this))
                        .attachTo(root).show()
            }
        }) {
            // Both calls block and run on the background thread. works stays null when the uri
            // carries no works id.
            val loaded = mPurchaseManager.getBill(uri)
            val worksId = ReaderUriUtils.getWorksId(uri)
            works = if (worksId > 0) mWorksManager.get(worksId) else null
            uiThread {
                // bill is set only on the UI thread, right before the views are filled, so onPay
                // sees a bill only after it is shown.
                bill = loaded
                dismissLoadingDialog()
                fillViews(loaded)
            }
        }
    }

    private fun fillViews(bill: Bill) {
        // The view may have been destroyed before the load returned.
        val b = binding ?: return
        b.receipt.removeAllViews()
        b.receipt.bill(uri, bill)
        b.amountToPay.text = "需支付 " + Utils.formatPriceWithSymbol(bill.amountToPay)
        // For example, a bill with balanceToUse 300 and amountToPay 0 shows the balance row and
        // hides the third-party row, and onPay then uses BALANCE.
        if (bill.balanceToUse > 0) {
            b.layoutPayWithBalance.visible()
            b.balanceToUse.text = "余额抵扣 " + Utils.formatPriceWithSymbol(bill.balanceToUse)
        } else {
            b.layoutPayWithBalance.gone()
        }
        // Paid entirely from the balance (or free): no third party is asked.
        if (bill.amountToPay > 0) b.layoutPayWithThirdParty.visible() else b.layoutPayWithThirdParty.gone()
        // The caution block is shown only when the bill carries an alert.
        val alert = bill.alert
        if (alert != null) {
            b.layoutCaution.visible()
            b.cautionTitle.text = alert.title
            b.cautionDescription.setParagraphText(alert.text)
        } else {
            b.layoutCaution.gone()
        }
        b.tips.text = if (promptUserOwn) "已拥有的作品不会重复购买" else ""
        // Re-enabled on every fill, so a successful reload makes paying possible again.
        payButton?.isEnabled = true
    }

    private fun onPay() {
        // Without a loaded bill or a view, a tap does nothing.
        val bill = bill ?: return
        val b = binding ?: return
        // A zero amount always pays from the balance, whatever the radio buttons say. Otherwise
        // Alipay is used when it is checked, and WeChat Pay in every other case.
        val method = when {
            bill.amountToPay == 0 -> PurchaseHelper.Method.BALANCE
            b.paymentOptions.checkedRadioButtonId == b.btnAlipay.id -> PurchaseHelper.Method.ALIPAY
            else -> PurchaseHelper.Method.WXPAY
        }
        // Stays disabled until one of the purchase events answers; only PurchaseFailedEvent turns
        // it back on.
        payButton?.isEnabled = false
        showLoadingDialog()
        // Read on the UI thread before the task starts, because the binding may be gone by the
        // time the task runs.
        val secretly = b.btnPurchaseSecretly.isChecked
        // The order and the payment block, so they run in the background; a failure is announced by PurchaseFailedEvent.
        doAsync { purchaseHelper.doPurchase(uri, secretly, method, bill.amountToPay) }
    }

    /**
     * Does nothing when the uri had no works; the refresh runs in a background closure holding the
     * works and this fragment.
     */
    private fun updateWorks() {
        val works = works ?: return
        doAsync(task = PurchaseFragmentUpdateWorksClosure1x1(works, this))
    }

    private fun refreshUserInfo() {
        doAsync(task = PurchaseFragmentRefreshUserInfoClosure())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        // Events for other purchases are ignored; the match is Uri equality, and both may be null.
        if (event.uri != uri) return
        dismissLoadingDialog()
        updateWorks()
        refreshUserInfo()
        ToastUtils.showToast("购买成功")
        // The refreshes are only started here; finish does not wait for them.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchaseFailedEvent) {
        if (event.uri != uri) return
        dismissLoadingDialog()
        payButton?.isEnabled = true
        ToastUtils.showToast("购买未完成")
    }

    override fun onDestroyView() {
        // Released together with the view; the later callbacks check binding for null and skip
        // their view work.
        binding = null
        payButton = null
        super.onDestroyView()
    }

    companion object {
        const val URI_ARG = "uri"
        const val PROMPT_USER_OWN_ARG = "prompt_own"
        const val PROMPT_DOWNLOAD_ARG = "prompt_download"
        const val WORKS_ID_ARG = "works_id"
        const val CHAPTER_ID_ARG = "chapter_id"
        const val PACK_ID_ARG = "pack_id"
    }
}
