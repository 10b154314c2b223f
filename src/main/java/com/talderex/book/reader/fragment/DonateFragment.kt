/*
 * Shows a bottom-sheet donation dialog with two panels that slide in place of each other: a price
 * panel built around DonateAmountSelectView and a pay panel with balance and payment radio
 * buttons. The selector reports panel switches and donate clicks back through the two listener
 * interfaces, and toPayPanel checks the price and fills the pay panel before swapping the views.
 * The back key and the navigate button both go through onBackPress, which steps back one panel at
 * a time before dismissing. Payment results arrive as bus events in onEventMainThread; on success
 * they set donateSuccess, so onDismiss can show a delayed toast on the activity that opened the
 * dialog.
 */
package com.talderex.book.reader.fragment

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnPreDraw

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.entity.WorksDonateInfoEntity
import com.talderex.book.reader.event.DonateSuccessfullyEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.WXPayEvent
import com.talderex.book.reader.extension.setRoundCornerStroke
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.horizontalDivider
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.PurchaseHelper
import com.talderex.book.reader.libs.expand
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.AnalysisUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.SnackBarUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.DonateAmountSelectView
import com.talderex.book.reader.wxpay.WXPayException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.lang.ref.WeakReference

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.radioGroup
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.themedRadioButton
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

/**
 * Implements both selector callbacks. Which panel is showing is never stored: it is read from
 * payContainer's visibility and from the selector's own state each time it is needed.
 */
class DonateFragment : BaseBottomSheetDialogFragment(),
        DonateAmountSelectView.PricePanelSwitchListener, DonateAmountSelectView.DonateBtnClickedListener {
    lateinit var container: CoordinatorLayout
    lateinit var priceContainer: LinearLayout
    lateinit var priceSelector: DonateAmountSelectView
    lateinit var amountToPay: TextView
    lateinit var payContainer: LinearLayout
    lateinit var wePay: RadioButton
    lateinit var aliPay: RadioButton
    lateinit var balancePay: RadioButton
    lateinit var paymentOptions: RadioGroup
    lateinit var payBtn: TextView
    lateinit var navigateBtn: TextView
    lateinit var donateTitle: TextView
    /**
     * Full measured height of the price panel, captured on its first pre-draw. It stays 0 until
     * then, and toPayPanel uses it as the pay panel's target height.
     */
    var CONTAINER_HEIGHT: Int = 0

    /**
     * Set through setDonateInfo before showing. Its worksId is needed to post the WXPAY
     * DonateSuccessfullyEvent; while it is null that event is skipped.
     */
    internal var _donateInfo: WorksDonateInfoEntity? = null

    /**
     * Read lazily from the fragment arguments; it is false when there are no arguments or the key
     * is absent.
     */
    internal val shouldShowDonor by lazy { arguments?.getBoolean(KEY_SHOW_DONOR, false) ?: false }

    /**
     * Both bounds are whole amounts times 100, so 100 is the smallest accepted price and 99900 the
     * largest, both inclusive.
     */
    val LOWEST_AVAILABLE_AMOUNT = 1 * 100

    val LARGEST_AVAILABLE_AMOUNT = 999 * 100

    /**
     * Held weakly so the dialog does not keep the opening activity alive; it is read again when
     * the toast and the analytics event fire.
     */
    private var toastHolder: WeakReference<Activity>? = null

    /**
     * Set only by the payment success paths and checked in onDismiss to decide whether to show the
     * success toast.
     */
    private var donateSuccess: Boolean = false

    internal var purchaseHelper: PurchaseHelper? = null

    /**
     * Updated as a side effect of isReadyToPay with the selector's current price.
     */
    internal var amount: Float? = null

    init {
        setInterceptor(ForcedLoginInterceptor())
    }

    /**
     * Builder-style setter that returns this, so callers can chain it with isFrom before showing.
     */
    fun setDonateInfo(info: WorksDonateInfoEntity?): DonateFragment {
        _donateInfo = info
        return this
    }

    /**
     * A null holder returns early, so nothing is sent to analytics and no toast will appear after
     * a successful donation.
     */
    fun isFrom(holder: Activity?): DonateFragment {
        holder ?: return this
        val from = holder.javaClass.simpleName
        AnalysisUtils.sendOpenDonationEvent(from)
        toastHolder = WeakReference(holder)
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate so it already exists if the base class builds the dialog
        // content during its own onCreate.
        purchaseHelper = PurchaseHelper(activity)
        super.onCreate(savedInstanceState)
    }

    /**
     * Called by the selector when it switches between its price views, so the icon and title
     * follow its self-define state.
     */
    override fun onPricePanelSwitch() {
        setNavigateIndicatorIcon()
        setTitle()
    }

    override fun onDonateBtnClicked() {
        toPayPanel()
    }

    override fun onCreateDialogContentView(): View? {
        return inflateView()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        if (dialog is BottomSheetDialog) {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            // Opens the sheet fully expanded so the whole panel is visible at once. The !! throws
            // if the dialog has no view with that id.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        // ACTION_DOWN returns false and so is not consumed. Every other action, including each
        // key's up event, is consumed, and a back key release calls onBackPress. A single back
        // press therefore steps back one panel instead of closing the dialog.
        dialog.setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_DOWN -> {
                    false
                }
                else -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        onBackPress()
                    }
                    true
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (donateSuccess) {
            // Runs only while the opening activity is still reachable. The toast is posted 300 ms
            // later and reads the weak reference again at that point.
            toastHolder?.get()?.run {
                app.runWithDelayed({
                    ToastUtils.showToast(toastHolder?.get(), R.string.text_donate_successfully)
                }, 300)
            }
        }

        super.onDismiss(dialog)
    }

    private fun inflateView(): View {
        return UI {
            coordinatorLayout {
                container = this

                verticalLayout {
                    lparams(matchParent, matchParent)
                    backgroundColor = Res.getColor(R.color.blue_5)

                    frameLayout {
                        lparams(matchParent, dip(45))
                        horizontalPadding = pageHorizontalPadding - dip(5)

                        navigateBtn = text(RichText.singleIconText(R.drawable.v_cancel, 1.7f)) {
                            lparams(wrapContent, matchParent)
                            setOnClickListener { onBackPress() }
                        }
                        donateTitle = text(R.string.title_send_flower) {
                            lparams { gravity = Gravity.CENTER }
                        }
                    }

                    horizontalDivider {
                        lparams(width = matchParent)
                    }

                    verticalLayout {
                        lparams(matchParent, matchParent)
                        backgroundColor = Res.getColor(R.color.blue_5)

                        verticalLayout {
                            lparams(matchParent, wrapContent)

                            priceSelector = viewFactory(
                                    factory = { DonateAmountSelectView(it) },
                                    init = {
                                        setPanelSwitchListener(this@DonateFragment)
                                        setDonateBtnClickedListener(this@DonateFragment)
                                    }
                            )

                            // Full height of the price panel, used to size the pay panel
                            doOnPreDraw {
                                // Measured once, before the pay panel is ever shown, so it holds
                                // the price panel's full height.
                                CONTAINER_HEIGHT = measuredHeight
                            }

                            priceContainer = this
                        }

                        verticalLayout {
                            lparams(matchParent, wrapContent)

                            amountToPay = text {
                                lparams(width = matchParent)
                            }

                            // In landscape an extra divider goes above and below a horizontal
                            // radio group where each button takes weight 1. In portrait the
                            // buttons are stacked, with a divider between each pair and at both
                            // ends.
                            if (app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                horizontalDivider {
                                    lparams(width = matchParent)
                                }
                            }

                            radioGroup {
                                if (app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    orientation = LinearLayout.HORIZONTAL
                                    paymentOptions = this
                                    balancePay = paymentBtn().lparams(wrapContent, wrapContent, 1F)
                                    aliPay = paymentBtn().lparams(wrapContent, wrapContent, 1F)
                                    wePay = paymentBtn().lparams(wrapContent, wrapContent, 1F)
                                } else {
                                    paymentOptions = this@radioGroup
                                    bottomPadding = verticalPaddingMedium

                                    horizontalDivider {
                                        lparams(width = matchParent)
                                    }
                                    balancePay = paymentBtn()
                                    horizontalDivider {
                                        lparams(width = matchParent)
                                    }
                                    aliPay = paymentBtn()
                                    horizontalDivider {
                                        lparams(width = matchParent)
                                    }
                                    wePay = paymentBtn()
                                    horizontalDivider {
                                        lparams(width = matchParent)
                                    }
                                }
                            }
                            if (app.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                horizontalDivider {
                                    lparams(width = matchParent)
                                }
                            }
                            payBtn = text(R.string.btn_action_pay) {
                                lparams(width = matchParent)
                            }

                            // The pay panel starts hidden, so isPaymentPanel is false until
                            // toPayPanel reveals it.
                            gone()
                            // Must run after aliPay and wePay have been assigned above, because
                            // they are lateinit. balancePay gets its text later in toPayPanel,
                            // because its look depends on the chosen price.
                            initPaymentMethodOptions()

                            payContainer = this
                        }
                    }
                }
            }
        }.view
    }

    /**
     * Fills in the labels of the two external payment buttons, whose look does not depend on the
     * price.
     */
    private fun initPaymentMethodOptions() {
        aliPay.text = paymentTextWithIcon(R.drawable.v_alipay, R.string.btn_pay_with_alipay)
        wePay.text = paymentTextWithIcon(R.drawable.v_weixin_pay, R.string.btn_pay_with_weixin)
    }

    /**
     * Rejects prices outside 100..99900 with a snackbar, worded differently for a typed amount
     * than for a preset one. Otherwise it sets up the balance button, picks a default payment
     * method, writes the amount, and slides the price panel out and the pay panel in.
     */
    internal fun toPayPanel() {
        val price = priceSelector.getSelectedPrice()
        if (!isPriceValid(price)) {
            if (isSelfDefine()) {
                SnackBarUtils.showSnack(container, R.string.toast_self_define_price_not_valid)
            } else {
                SnackBarUtils.showSnack(container, R.string.toast_price_not_valid)
            }
            return
        }

        // Example: price 500 with a deposit balance of 300 disables the balance button. With price
        // 300 and the same balance it stays enabled and is pre-checked.
        val enableBalanceBtn = price <= userRepo.userInfo.balanceFromDeposit
        balancePay.run {
            val iconColor = if (enableBalanceBtn) {
                R.array.action_text_color
            } else {
                R.array.reader_theme_secondary_text_color
            }
            val color = if (enableBalanceBtn) {
                R.array.content_text_color_themed_gray_black
            } else {
                R.array.reader_theme_secondary_text_color
            }
            val text = RichText().appendIcon(IconFontSpan(R.drawable.v_wallet).color(iconColor).ratio(1.5f).paddingRightRatio(0.4f))
                    .appendWithSpans(R.string.btn_pay_with_balance, ThemedForegroundColorSpan(color))
                    .append(accountBalanceInfo(enableBalanceBtn))
            this.text = text
            isChecked = enableBalanceBtn
            isEnabled = enableBalanceBtn
        }

        // When balance cannot cover the price, the last used method is pre-selected: aliPay if it
        // was ALIPAY, and wePay for any other value.
        if (!enableBalanceBtn) {
            if (PurchaseHelper.lastPaymentOption == PurchaseHelper.Method.ALIPAY) {
                paymentOptions.check(aliPay.id)
            } else {
                paymentOptions.check(wePay.id)
            }
        }

        donateTitle.text = str(R.string.title_action_pay)
        amountToPay.text = RichText()
                .appendIcon(IconFontSpan(R.drawable.v_chinese_yuan).ratio(0.5f).paddingRightRatio(0.15f).verticalOffsetRatio(0.3f))
                .append(Utils.formatPrice(Math.round(price))).append(' ')

        // For a typed amount the pay panel starts at the price panel's current height and the
        // keyboard is hidden. After 600 ms it expands over 500 ms up to CONTAINER_HEIGHT. Preset
        // amounts set the full height right away.
        if (isSelfDefine()) {
            val handler = Handler()
            val nowViewHeight = priceContainer.measuredHeight
            payContainer.layoutParams.height = nowViewHeight
            Utils.hideKeyBoard(priceSelector.editAmount)
            ViewUtils.goneWithAnim(R.anim.push_left_out, priceContainer)
            ViewUtils.visibleWithAnim(R.anim.push_right_in, payContainer)
            handler.postDelayed({
                expand(payContainer, 500, nowViewHeight, CONTAINER_HEIGHT)
            }, 600)
        } else {
            ViewUtils.goneWithAnim(R.anim.push_left_out, priceContainer)
            payContainer.layoutParams.height = CONTAINER_HEIGHT
            ViewUtils.visibleWithAnim(R.anim.push_right_in, payContainer)
        }
        // The icon is recomputed after the swap, so it now shows the back arrow because the pay
        // panel is visible.
        setNavigateIndicatorIcon()
    }

    /**
     * Extension so the same styled radio button can be added to either radio group layout. The
     * empty StateListDrawable replaces the default radio indicator.
     */
    private fun ViewManager.paymentBtn(): RadioButton {
        return themedRadioButton(R.style.AppWidget_Button_Radio) {
            params { width = matchParent }
            buttonDrawable = StateListDrawable()
            setRoundCornerStroke(false)
        }
    }

    /**
     * In portrait this adds the account name and the current deposit balance in smaller
     * secondary-colored text. In any other orientation it adds a short secondary-colored literal
     * only when the balance button is disabled.
     */
    private fun accountBalanceInfo(enableBalanceBtn: Boolean): RichText {
        return when (app.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                RichText().append(' ')
                        .appendWithSpans(
                                RichText()
                                        .append(priceSelector.accountName)
                                        .append("  |  余额 ")
                                        .appendIcon(IconFontSpan(R.drawable.v_chinese_yuan)
                                                .verticalOffsetRatio(-0.1F)
                                                .color(R.array.reader_theme_secondary_text_color)
                                        )
                                        .append(Utils.formatPrice(userRepo.userInfo.balanceFromDeposit))
                                , ThemedForegroundColorSpan(R.array.reader_theme_secondary_text_color)
                                , RelativeSizeSpan(0.8F)
                        )
            }
            else -> {
                if (enableBalanceBtn) {
                    RichText().append("")
                } else {
                    RichText()
                            .appendWithSpans("不足", ThemedForegroundColorSpan(R.array.reader_theme_secondary_text_color))
                }
            }
        }
    }

    /**
     * The icon keeps its own colors instead of the themed text color. Only the label is tinted,
     * with colorId, which defaults to the themed gray-black.
     */
    private fun paymentTextWithIcon(@DrawableRes iconId: Int, @StringRes stringRes: Int,
                                    @ArrayRes colorId: Int = R.array.content_text_color_themed_gray_black): CharSequence {
        return RichText()
                .appendIcon(IconFontSpan(iconId).useOriginalColor().ratio(1.5f).paddingRightRatio(0.4f))
                .appendWithSpans(stringRes, ThemedForegroundColorSpan(colorId))
    }

    /**
     * Called on selector panel switches to keep the title in step with self-define mode.
     */
    private fun setTitle() {
        val titleRes = if (isSelfDefine()) {
            R.string.text_self_define_flower_amount
        } else {
            R.string.title_send_flower
        }
        donateTitle.text = str(titleRes)
    }

    /**
     * Steps back one level: from the pay panel to the price panel, from a non-initial price view
     * to the initial one, and from the initial price panel it closes the dialog.
     */
    internal fun onBackPress() {
        if (isPaymentPanel()) {
            backToSelfDefineSelectPrice()
            setNavigateIndicatorIcon()
        } else {
            if (isInitPricePanel()) {
                dismissAllowingStateLoss()
            } else {
                priceSelector.backToInitPricePanel()
            }
        }
    }

    /**
     * Restores the title that toPayPanel replaced. In self-define mode it reopens the keyboard
     * after 600 ms, once the slide-in animation has had time to finish.
     */
    private fun backToSelfDefineSelectPrice() {
        if (isSelfDefine()) {
            donateTitle.text = str(R.string.text_self_define_flower_amount)
            priceSelector.postDelayed({
                Utils.showKeyBoard(priceSelector.editAmount)
            }, 600)
        } else {
            donateTitle.text = str(R.string.title_send_flower)
        }
        ViewUtils.goneWithAnim(R.anim.push_right_out, payContainer)
        ViewUtils.visibleWithAnim(R.anim.push_left_in, priceContainer)
    }

    /**
     * Also needs the pay panel to be hidden, because the selector can still report its initial
     * group while the pay panel covers it.
     */
    private fun isInitPricePanel() = priceSelector.isInitPriceGroup() && !isPaymentPanel()

    private fun isSelfDefine() = priceSelector.isSelfDefine()

    private fun isPaymentPanel() = payContainer.visibility == View.VISIBLE

    /**
     * True only while the pay panel is showing and the current price is within 100..99900.
     */
    internal fun isReadyToPay(): Boolean {
        amount = priceSelector.getSelectedPrice()
        return isPaymentPanel() && isPriceValid(amount ?: 0f)
    }

    private fun isPriceValid(price: Float): Boolean {
        return price >= LOWEST_AVAILABLE_AMOUNT && price <= LARGEST_AVAILABLE_AMOUNT
    }

    /**
     * The cancel icon, at ratio 1.7, is shown only on the initial price panel. Every other state
     * shows the back arrow at ratio 1.6, matching what onBackPress will do.
     */
    internal fun setNavigateIndicatorIcon() {
        val nowIcon = if (isInitPricePanel()) {
            R.drawable.v_cancel
        } else {
            R.drawable.abc_ic_ab_back_material
        }
        navigateBtn.text = RichText.singleIconText(nowIcon, if (nowIcon == R.drawable.v_cancel) 1.7f else 1.6f)
    }

    @Suppress("unused")
    fun onEventMainThread(event: Any) {
        // WXPAY success events are skipped here because the WXPayEvent branch below handles that
        // method and itself posts a WXPAY DonateSuccessfullyEvent, so it is not processed twice.
        if (event is DonateSuccessfullyEvent) {
            if (event.method != PurchaseHelper.Method.WXPAY) {
                if (event.method == PurchaseHelper.Method.BALANCE) {
                    doAsync {
                    }
                }
                activity?.runOnUiThread {
                    dismissLoadingDialog()
                }
                // Any non-WXPAY method other than BALANCE is reported with the "Alipay" label.
                CrashHelper.postCustomError("Pay",
                        "method" to if (event.method == PurchaseHelper.Method.BALANCE) "Balance" else "Alipay",
                        "type" to "donate")
                toastHolder?.let {
                    AnalysisUtils.sendDonationEvent(it.get()?.javaClass?.simpleName)
                }
                // Must be set before the dismiss so that onDismiss sees it and schedules the
                // success toast.
                donateSuccess = true
                dismissAllowingStateLoss()
            }
        } else if (event is WXPayEvent) {
            activity?.runOnUiThread {
                dismissLoadingDialog()
            }

            // An errCode of 0 counts as success. Verification, the reports and the success event
            // run on a background thread, and any exception there is passed to Logger.ec.
            if (event.mResp != null && event.mResp.errCode == 0) {
                doAsync({ Logger.ec(it) }) {
                    // Falls back to true when purchaseHelper is null.
                    val verify = purchaseHelper?.verifyWXPayResult() ?: true
                    CrashHelper.postCustomError("WXPayDonate", "verify" to verify.toString())
                    CrashHelper.postCustomError("Pay", "method" to "WXPay", "type" to "donate")
                    _donateInfo?.let {
                        EventBusUtils.post(DonateSuccessfullyEvent(PurchaseHelper.Method.WXPAY, it.worksId))
                    }

                    donateSuccess = true
                    dismissAllowingStateLoss()
                }
            } else {
                // A null response or a nonzero errCode ends up here. User cancellations are
                // reported but not logged as errors, and the snackbar shows the exception in both
                // cases.
                val e = WXPayException(event.mResp)
                if (!e.isCanceledByUser) {
                    Logger.ec(e)
                }
                CrashHelper.postCustomError("WXPayDonate", "status" to if (e.isCanceledByUser) "canceledByUser" else "failed")
                SnackBarUtils.showSnack(container, e)
            }
        }
    }

    companion object {
        /**
         * Argument key read by shouldShowDonor.
         */
        const val KEY_SHOW_DONOR = "key_show_donor"
    }
}
