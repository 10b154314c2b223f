/*
 * Shows a deposit screen with the user's name and balance, a radio list of fixed amounts and a
 * choice of payment method, and starts a deposit from it. createContentView inflates the binding
 * and calls init, which fills these views, and the bottom view hands a confirmed amount back
 * through onConfirmDeposit. That call reads the checked payment option and runs
 * PurchaseHelper.deposit in the background behind a blocking loading dialog. The result comes back
 * as a DepositResultEvent on the main thread: success refetches the user, posts a DepositEvent
 * with the caller's request code and finishes the screen, while failure only dismisses the dialog.
 */
package com.talderex.book.reader.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.FragAccountDepositBinding
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.event.DepositAmountSelectedEvent
import com.talderex.book.reader.event.DepositEvent
import com.talderex.book.reader.event.DepositResultEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.PurchaseHelper
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.DepositBottomView
import com.talderex.book.reader.view.ParagraphView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

open class AccountDepositFragment : BaseContentFragment(), DepositBottomView.Listener, TrackablePage {
    /**
     * Runs at construction, so the background and show interceptor are set before any view exists.
     */
    init {
        setBackgroundColorResId(R.attr.blue5_f8f9f9)
        setShowInterceptor(ForcedLoginInterceptor(true))
    }

    /**
     * Assigned only in createContentView; each lazy view below reads it on first use and caches
     * the result, so touching them earlier throws.
     */
    lateinit var binding: FragAccountDepositBinding
    val mAccountInfo: TextView by lazy { binding.accountInfo }
    val mDepositAmount: TextView by lazy { binding.depositAmount }
    val mRadioGroup: RadioGroup by lazy { binding.amountGroup }
    val mDepositMethod: TextView by lazy { binding.depositMethod }
    val mPaymentOptions: RadioGroup by lazy { binding.paymentOptions }
    val mBtnAlipay: RadioButton by lazy { binding.btnAlipay }
    val mBtnWXPay: RadioButton by lazy { binding.btnWeixin }
    val mCautionTitle: TextView by lazy { binding.cautionTitle }
    val mCautionDescription: ParagraphView by lazy { binding.cautionDescription }

    /**
     * Read once from the arguments, falling back to 0 when there are no arguments or no KEY_CODE
     * entry; it is sent back in DepositEvent after a successful deposit.
     */
    val requestCode: Int by lazy { arguments?.getInt(KEY_CODE, 0) ?: 0 }

    /**
     * Stays null until init runs, and deposit skips the purchase call while it is null.
     */
    private var purchaseHelper: PurchaseHelper? = null
    fun init() {
        setTitle(R.string.title_account_deposit)
        enablePullToRefresh(false)

        initUserInfo()
        initDepositAmount()
        initPayMethod()

        purchaseHelper = PurchaseHelper(this)
        // Restores the last used method: any value other than ALIPAY checks the WeChat button.
        mPaymentOptions?.check(if (PurchaseHelper.lastPaymentOption == PurchaseHelper.Method.ALIPAY) R.id.btn_alipay else R.id.btn_weixin)

        mCautionTitle?.setTypeface(Font.Typeface_SANS_SERIF_BOLD)
        mCautionDescription?.setShowBullet(true)
        mCautionDescription?.setParagraphText(Res.getString(R.string.msg_deposit_caution))
        mCautionDescription?.setFirstLineIndent(ParagraphView.Indent.NONE)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? {
        // The binding is attached to the container and assigned before init, because init reads
        // views through the lazy properties.
        binding = FragAccountDepositBinding.inflate(inflater, container, true)
        init()
        return binding.root
    }

    override fun onCreateBottomView(): View {
        val bottomView = DepositBottomView(requireContext()).apply {
            listener(this@AccountDepositFragment)
            // Starts at the first amount, which is the same one initDepositAmount preselects in
            // the radio list.
            defaultAmount(DEPOSIT_AMOUNT_ARRAY[0])
        }
        return bottomView
    }

    override fun onConfirmDeposit(amount: Int) {
        // Anything but the Alipay button, including no checked button, maps to WXPAY.
        val method = if (mPaymentOptions?.checkedRadioButtonId == R.id.btn_alipay) {
            PurchaseHelper.Method.ALIPAY
        } else {
            PurchaseHelper.Method.WXPAY
        }

        deposit(amount, method)
    }

    open fun deposit(amount: Int, method: PurchaseHelper.Method) {
        // The dialog stays up until a DepositResultEvent arrives, and exceptions from the
        // background block are only logged.
        showBlockingLoadingDialog()

        doAsync({
            Logger.e(it)
        }) {
            purchaseHelper?.deposit(amount, method)
        }
    }

    /**
     * Delivered on the main thread whatever thread posted it, so the dialog and views are touched
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DepositResultEvent) {
        if (event.success) {
            onDepositSucceed()
            // Any method other than WXPAY is recorded as Alipay.
            val method = if (event.method == PurchaseHelper.Method.WXPAY) "WXPay" else "Alipay"
            try {
                // JSONObject.put can throw, but the catch only covers analytics because the
                // success handling has already run.
                val extra = JSONObject().put("method", method).put("type", "deposit")
                Analysis.sendEventWithExtra("Pay", "", extra)
            } catch (e: Exception) {
                Logger.e(e)
            }
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * The user refetch is started before finish, and the request code lets the listener of
     * DepositEvent tell which caller asked.
     */
    private fun onDepositSucceed() {
        dismissLoadingDialog()

        refreshUserInfo()

        ToastUtils.showToast(R.string.toast_deposit_succeed)
        EventBusUtils.post(DepositEvent(requestCode))
        finish()
    }

    open fun refreshUserInfo() {
        doAsync {
            UserManager.getCurrentUserFromServer()
        }
    }

    /**
     * The template places the account name, or the not-logged-in text for anonymous users, before
     * the balance formatted with its currency symbol.
     */
    open fun updateUserInfo(userInfo: UserInfo) {
        mAccountInfo?.text = RichText.format(
            "帐号：%s | 余额：%s",
            if (userInfo.isAnonymous()) Res.getString(R.string.not_logged_in) else userInfo.name,
            Utils.formatPriceWithSymbol(userInfo.balanceFromDeposit)
        )
    }

    private fun initUserInfo() {
        updateUserInfo(userRepo.getUserInfo())
    }

    private fun initDepositAmount() {
        mDepositAmount?.setTypeface(Font.Typeface_SANS_SERIF_BOLD)

        // A value of 0 means no matching button was found, and the guard below then skips the
        // preselection.
        var firstRadioBtnId = 0
        // Each amount is preceded by a divider, so six amounts give twelve children that alternate
        // divider and button.
        DEPOSIT_AMOUNT_ARRAY.forEach { value ->
            mRadioGroup?.addView(ViewUtils.createDivider(context))
            val radioBtnId = addAmountItemView(mRadioGroup, value)
            if (value == DEPOSIT_AMOUNT_ARRAY[0]) firstRadioBtnId = radioBtnId
        }

        // Select the first amount once the group has been laid out
        if (firstRadioBtnId > 0) {
            // Posting delays the click until the group is attached. performClick checks the button
            // and runs its listener, which for example posts DepositAmountSelectedEvent(100).
            mRadioGroup?.post {
                mRadioGroup?.findViewById<View?>(firstRadioBtnId)?.performClick()
            }
        }
    }

    private fun addAmountItemView(container: ViewGroup?, value: Int): Int {
        // Inflated without a parent, so the root layout params in the item layout are dropped and
        // explicit ones are set below.
        val itemView = (View.inflate(context, R.layout.item_amount_deposit, null) as RadioButton).apply {
            text = Utils.formatPriceWithSymbol(value)
            // The amount is kept in the tag and cast back to Int in the click listener.
            tag = value
            // A fully transparent colour clears any background from the item layout.
            setBackgroundColor(Color.TRANSPARENT)
        }

        val layoutParams = RadioGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        container?.addView(itemView, layoutParams)

        // The chosen amount leaves this fragment only through this event.
        itemView.setOnClickListener {
            EventBusUtils.post(DepositAmountSelectedEvent(it.tag as Int))
        }

        // Returns the id the item layout gives the button, and the caller uses it only when it is
        // positive.
        return itemView.id
    }

    private fun initPayMethod() {
        mDepositMethod?.setTypeface(Font.Typeface_SANS_SERIF_BOLD)

        mBtnAlipay?.text = getPurchaseButtonText(R.drawable.v_alipay, R.string.btn_pay_with_alipay)
        mBtnWXPay?.text = getPurchaseButtonText(R.drawable.v_weixin_pay, R.string.btn_pay_with_weixin)

        // On E-Ink devices the Alipay button is hidden, so only WeChat stays visible.
        if (App.get().isEInkManufactur) {
            mBtnAlipay?.gone()
        }
    }

    private fun getPurchaseButtonText(@DrawableRes iconRes: Int, @StringRes textRes: Int): CharSequence {
        // The icon keeps its own colour and is drawn 1.5 times larger with right padding of 0.3,
        // and the label takes a theme colour.
        return RichText()
            .appendIcon(IconFontSpan(iconRes).useOriginalColor().ratio(1.5f).paddingRightRatio(0.3f))
            .appendWithSpans(
                textRes,
                ForegroundColorSpan(Res.getThemeColor(context, R.attr.gray_black_333333))
            )
    }

    override fun onObtainContentViewLayoutResId() = R.layout.frag_account_deposit

    companion object {
        /**
         * The first entry, 100, is both the bottom view's default and the preselected radio
         * button.
         */
        private val DEPOSIT_AMOUNT_ARRAY = intArrayOf(100, 500, 1000, 2000, 5000, 10000)

        const val KEY_CODE = "code"
    }

    override fun getPageInfo(): PageInfo {
        return Page.AccountBalanceCharge()
    }
}
