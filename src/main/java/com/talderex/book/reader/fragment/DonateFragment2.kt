/*
 * Shows a two-step donation flow for one work: a price panel hosted by DonateAmountSelectView,
 * then a payment panel offering balance, Alipay or WeChat payment. inflateView builds both panels
 * and wires the selector's callbacks back into this fragment, which switches panels through
 * toPayPanel and onBackPress. Which panel is showing is read only from payContainer's visibility,
 * so every panel switch has to change that visibility. setDonateInfo and isFrom are chained before
 * the view is created, and payment outcomes arrive as DonateSuccessfullyEvent or DonateFailedEvent
 * in onEventMainThread.
 */
package com.talderex.book.reader.fragment

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.OneShotPreDrawListener
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.databinding.FragmentDonateBinding
import com.talderex.book.reader.delegate.BindPhoneDelegate
import com.talderex.book.reader.entity.WorksDonateInfoEntity
import com.talderex.book.reader.event.DonateFailedEvent
import com.talderex.book.reader.event.DonateSuccessfullyEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.onDebounceClick
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.PurchaseHelper
import com.talderex.book.reader.libs.expand
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.repo.getWorksRepo
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.AnalysisUtils
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.DonateAmountSelectView
import com.talderex.book.reader.view.ShareToDoubanRadioView
import com.talderex.book.reader.widget.ButtonBlue
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

/**
 * worksId is the work whose library status is fetched; closeParent is handed to the success
 * dialog; showTop receives false on entering the payment panel and true on leaving it; showComment
 * is forwarded to the price selector.
 */
class DonateFragment2(
    val worksId: Int = 0,
    val closeParent: () -> Unit = {},
    val showTop: (Boolean) -> Unit = {},
    val showComment: Boolean = true,
) : BaseFragment(),
    DonateAmountSelectView.PricePanelSwitchListener,
    DonateAmountSelectView.DonateBtnClickedListener {

    // Inclusive bounds checked by isPriceValid, in the same units that getSelectedPrice returns.
    val LOWEST_AVAILABLE_AMOUNT = 100
    val LARGEST_AVAILABLE_AMOUNT = 99900


    // inflateView reads this once, so it must be set before the view is created, and it reaches
    // the selector only when shouldShowDonor is also true.
    internal var _donateInfo: WorksDonateInfoEntity? = null
    fun setDonateInfo(donateInfo: WorksDonateInfoEntity?): DonateFragment2 {
        _donateInfo = donateInfo
        return this
    }

    // Set to true once a success event has been handled.
    private var donateSuccess = false
    // Read once from the arguments; missing arguments or a missing key both give false.
    private val shouldShowDonor by lazy {
        arguments?.getBoolean(KEY_SHOW_DONOR, false) ?: false
    }

    // Created in onCreate by casting the host activity to ComponentActivity, so the host must be
    // one.
    internal lateinit var purchaseHelper: PurchaseHelper
    lateinit var container: ViewGroup
    lateinit var topView: View
    lateinit var donateTitle: TextView
    lateinit var navigateBtn: TextView
    lateinit var priceSelector: DonateAmountSelectView
    lateinit var priceContainer: LinearLayoutCompat
    lateinit var payContainer: LinearLayoutCompat
    lateinit var amountToPay: TextView
    lateinit var paymentOptions: RadioGroup
    lateinit var balancePay: RadioButton
    lateinit var aliPay: RadioButton
    lateinit var wePay: RadioButton
    lateinit var payBtn: ButtonBlue
    lateinit var shareToDoubanRadioView: ShareToDoubanRadioView
    // Target full height of payContainer in toPayPanel; it is 0 until something assigns it.
    var CONTAINER_HEIGHT = 0
    // Price captured by the latest isReadyToPay call, and null before the pay button is first
    // pressed.
    internal var amount: Float? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        purchaseHelper = PurchaseHelper(activity as ComponentActivity)
        super.onCreate(savedInstanceState)
    }

    // The supplied parent container is ignored, because the binding is inflated without a parent.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    private var toastHolder: WeakReference<Activity>? = null

    // Chainable: a null activity returns the fragment untouched with no analytics. Otherwise the
    // open event is logged under the activity's simple class name, and only a weak reference is
    // kept for the later success event, so the fragment does not keep the activity alive.
    fun isFrom(activity: Activity?): DonateFragment2 {
        activity ?: return this
        AnalysisUtils.sendOpenDonationEvent(activity.javaClass.simpleName)
        toastHolder = WeakReference(activity)
        return this
    }

    private fun inflateView(): View {

        val binding = FragmentDonateBinding.inflate(LayoutInflater.from(context))
        binding.apply {
            container = root
            this@DonateFragment2.topView = this.topView
            this@DonateFragment2.navigateBtn = this.navigateBtn.apply {
                setOnClickListener(DonateFragment2InlinedSamIAndroidViewViewOnClickListenerClosure0 {
                    onBackPress()
                })
            }
            this@DonateFragment2.donateTitle = this.donateTitle

            // PricePanel
            priceSelector = DonateAmountSelectView(
                priceContainer.context,
                showComment = showComment
            ).apply {
                // This fragment receives both the panel-switch and donate-button callbacks from
                // the selector.
                setPanelSwitchListener(this@DonateFragment2)
                setDonateBtnClickedListener(this@DonateFragment2)
                if (_donateInfo != null && shouldShowDonor) {
                    setDonateInfo(_donateInfo!!)
                }
            }
            priceContainer.addView(priceSelector)

            shareToDoubanRadioView = ShareToDoubanRadioView(priceContainer.context)
            priceContainer.addView(shareToDoubanRadioView)
            // Library status is fetched from the remote repository off the main thread, and only
            // the resulting flag is applied to the radio view on the UI thread.
            priceContainer.doAsync {
                val isInLibrary = getWorksRepo().getFromRemote(worksId).is_in_library
                uiThread {
                    shareToDoubanRadioView.isInLibrary = isInLibrary
                }
            }
            // Registers a one-shot listener that runs once, just before priceContainer is first
            // drawn, with access to this fragment and the binding.
            OneShotPreDrawListener.add(
                priceContainer,
                DonateFragment2InflateViewLambdaLambdaInlinedDoOnPreDrawClosure18x14x1(
                    priceContainer,
                    this@DonateFragment2,
                    binding
                )
            )
            this@DonateFragment2.priceContainer = priceContainer
            // PayContainer
            this@DonateFragment2.amountToPay = this.amountToPay
            this@DonateFragment2.paymentOptions = this.paymentOptions
            this@DonateFragment2.balancePay = this.balancePay
            this@DonateFragment2.aliPay = this.aliPay
            this@DonateFragment2.wePay = this.wePay
            this@DonateFragment2.payBtn = this.payBtn.apply {
                // Debounced so that rapid taps do not start duplicate payments.
                onDebounceClick {
                    // When checkPhoneBind returns true, the phone-binding flow is opened from this
                    // button's page; the pay logic below still runs.
                    if (getUserRepo().userInfo.checkPhoneBind()) {
                        BindPhoneDelegate.builder().build().performBindPhone(PageOpenHelper.from(this))
                    }
                    // The same button has two roles. On the price panel isReadyToPay is false, so
                    // the press only moves to the payment panel. On the payment panel with a valid
                    // price, payment work starts through doAsync with two closures bound to this
                    // fragment and the binding.
                    if (isReadyToPay()) {
                        doAsync(
                            DonateFragment2InflateViewClosure1x3x1x1x1(this@DonateFragment2, binding),
                            DonateFragment2InflateViewClosure1x3x1x1x2(this@DonateFragment2, binding)
                        )
                    } else {
                        toPayPanel()
                    }
                    setNavigateIndicatorIcon()
                }
            }

            this@DonateFragment2.payContainer = payContainer
            // Starting with the payment panel gone makes isPaymentPanel false on first display.
            payContainer.gone()

            initPaymentMethodOptions()
        }

        return container
    }


    // showTop(false) and the top view are applied before the price check, so they stay in effect
    // even when an invalid price returns early with a toast.
    private fun toPayPanel() {
        showTop(false)
        val price = priceSelector.getSelectedPrice()
        topView.showIf(true)
        if (!isPriceValid(price)) {
            if (isSelfDefine()) {
                ToastUtils.showToast(R.string.toast_self_define_price_not_valid)
            } else {
                ToastUtils.showToast(R.string.toast_price_not_valid)
            }
            return
        }

        // For example, a price of 500 against a balance of 300 disables and unchecks the balance
        // option, then checks Alipay if that was the last option used, and WeChat otherwise.
        val isBalanceEnough = price <= getUserRepo().userInfo.balanceFromDeposit
        val paymentIconId = if (isBalanceEnough) {
            R.drawable.ic_wallet_pay
        } else {
            R.drawable.ic_wallet_pay_disable
        }

        // Builds two lines: an icon and label grayed out when the balance falls short, then a
        // zero-ratio icon with right padding ahead of the balance details.
        balancePay.apply {
            setText(
                RichText()
                    .appendIcon(IconFontSpan(paymentIconId)
                        .useOriginalColor()
                        .ratio(1.5f)
                        .paddingRightRatio(0.4f)
                        .verticalOffsetRatio(0.25f))
                    .appendWithSpans(
                        R.string.btn_pay_with_balance,
                        ForegroundColorSpan(
                            if (isBalanceEnough) getThemedColor(R.attr.gray_black_333333)
                            else getThemedColor(R.attr.gray_a6a6a6)
                        )
                    )
                    .append("\n")
                    .appendIcon(IconFontSpan(paymentIconId).ratio(0.0f).paddingRightRatio(1.8f))
                    .append(accountBalanceInfo(isBalanceEnough))

            )
            isChecked = isBalanceEnough
            isEnabled = isBalanceEnough
        }

        if (!isBalanceEnough) {
            paymentOptions.check(
                if (PurchaseHelper.lastPaymentOption == PurchaseHelper.Method.ALIPAY) {
                    aliPay.id
                } else {
                    wePay.id
                }
            )
        }
        // The amount is shown rounded to a whole value before formatting, after a yuan icon.
        donateTitle.text = str(R.string.title_action_pay)
        amountToPay.text = RichText()
            .appendIcon(
                IconFontSpan(R.drawable.v_chinese_yuan).ratio(0.35f).paddingRightRatio(0.125f)
                    .verticalOffsetRatio(0.375f)
            )
            .append(Utils.formatPrice(Math.round(price)))
            .append(' ')

        // For a self-defined price, the pay panel starts at the price panel's measured height, the
        // keyboard is hidden and both panels slide. After 600 ms the pay panel grows to
        // CONTAINER_HEIGHT, for example from 300 to 600. The Handler is bound to the current
        // thread's looper.
        if (isSelfDefine()) {
            Handler().apply {
                val priceContainerMinHeight =priceContainer.measuredHeight
                payContainer.layoutParams.height = priceContainerMinHeight
                Utils.hideKeyBoard(priceSelector.editAmount)
                ViewUtils.goneWithAnim(R.anim.push_left_out, priceContainer)
                ViewUtils.visibleWithAnim(R.anim.push_right_in, payContainer)
                postDelayed({
                    expand(
                        payContainer,
                        500,
                        priceContainerMinHeight,
                        CONTAINER_HEIGHT
                    )
                },600)
            }

        } else {
            // A preset price skips the keyboard and the delayed expansion, and the pay panel
            // starts at its full height.
            ViewUtils.goneWithAnim(R.anim.push_left_out, priceContainer)
            payContainer.layoutParams.height = CONTAINER_HEIGHT
            ViewUtils.visibleWithAnim(R.anim.push_right_in, payContainer)
        }
        setNavigateIndicatorIcon()
    }

    private fun setTitle() {
        donateTitle.text = str(
            if (isSelfDefine())
                R.string.text_self_define_flower_amount
            else R.string.title_send_flower
        )
    }

    // On the payment panel a back press returns to the price panel; otherwise the selector is
    // asked to return to its initial price group.
    private fun onBackPress() {
        topView.showIf(false)
        if (isPaymentPanel()) {
            backToSelfDefineSelectPrice()
            setNavigateIndicatorIcon()
        } else {
            priceSelector.backToInitPricePanel()
        }
    }


    // The title follows the same self-defined rule as setTitle.
    private fun backToSelfDefineSelectPrice() {

        if (isSelfDefine()) {
            donateTitle.text = str(R.string.text_self_define_flower_amount)
        } else {
            donateTitle.text = str(R.string.title_send_flower)
        }
        showTop(true)
        ViewUtils.goneWithAnim(R.anim.push_right_out, payContainer)
        ViewUtils.visibleWithAnim(R.anim.push_left_in, priceContainer)
    }

    // True only when the selector is on its initial price group and the payment panel is hidden.
    private fun isInitPricePanel(): Boolean {
        return priceSelector.isInitPriceGroup() && !isPaymentPanel()
    }

    private fun isSelfDefine(): Boolean {
        return priceSelector.isSelfDefine()
    }

    private fun isPaymentPanel(): Boolean {
        return payContainer.visibility == View.VISIBLE
    }

    private fun initPaymentMethodOptions() {

        aliPay.text = paymentTextWithIcon(
            R.drawable.v_alipay,
            R.string.btn_pay_with_alipay
        )

        wePay.text = paymentTextWithIcon(
            R.drawable.v_weixin_pay,
            R.string.btn_pay_with_weixin
        )

        // Builds flagged as e-ink manufacturer builds hide Alipay and keep WeChat.
        if (App.get().isEInkManufactur){
            aliPay.gone()
        }
    }

    // Has the side effect of storing the selected price in amount; a null amount counts as 0 and
    // so fails validation.
    private fun isReadyToPay(): Boolean {
        amount = priceSelector.getSelectedPrice()
        return isPaymentPanel() && isPriceValid(amount ?: 0f)
    }

    // With the bounds above, 99 and 99901 are rejected while 100 and 99900 pass.
    private fun isPriceValid(price: Float): Boolean {
        return price >= LOWEST_AVAILABLE_AMOUNT && price <= LARGEST_AVAILABLE_AMOUNT
    }

    private fun paymentTextWithIcon(
        @DrawableRes iconRes: Int,
        @StringRes textRes: Int,
        @AttrRes textColorRes: Int = R.attr.gray_black_333333
    ): CharSequence {
        return RichText()
            .appendIcon(IconFontSpan(iconRes).useOriginalColor().ratio(1.5f).paddingRightRatio(0.4f))
            .appendWithSpans(
                textRes,
                ForegroundColorSpan(this.getThemedColor(textColorRes))
            )
    }

    // Layout depends on the app-wide orientation. Portrait shows the account name, a balance label
    // and the deposit balance in gray at 0.8 size. Landscape shows only a gray "insufficient"
    // marker when the balance falls short, and empty text otherwise.
    private fun accountBalanceInfo(isBalanceEnough: Boolean): RichText {
        return app.run {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                RichText().append(' ').appendWithSpans(
                    RichText()
                        .append(priceSelector.getAccountName())
                        .append("  |  余额 ")
                        .appendIcon(IconFontSpan(R.drawable.v_chinese_yuan).setDrawOnCenter(true).colorInt(
                            this@DonateFragment2.getThemedColor(R.attr.gray_a6a6a6)
                        ))
                        .append(Utils.formatPrice(getUserRepo().userInfo.balanceFromDeposit)),
                    ForegroundColorSpan(this@DonateFragment2.getThemedColor(R.attr.gray_a6a6a6)),
                    RelativeSizeSpan(0.8f)
                )
            } else {
                if (isBalanceEnough) {
                    RichText().append("")
                } else {
                    RichText().appendWithSpans(
                        "不足",
                        ForegroundColorSpan(this@DonateFragment2.getThemedColor(R.attr.gray_a6a6a6))
                    )
                }

            }
        }
    }

    // Sets the same back icon with empty text on both panels.
    private fun setNavigateIndicatorIcon() {
        navigateBtn.text = RichText.textWithColoredIcon(
            R.drawable.v_back,
            R.attr.blue_black_3e4347,
            ""
        )
    }

    // Called by the selector when it changes price groups, so the icon and title follow the
    // selector state.
    override fun onPricePanelSwitch() {
        setNavigateIndicatorIcon()
        setTitle()
    }

    // The selector's donate button takes the same path as the first press of the pay button.
    override fun onDonateBtnClicked() {
        toPayPanel()
    }

    override fun onResume() {
        super.onResume()
        // Requests a fresh layout each time the fragment resumes.
        view?.requestLayout()
    }

    // Events of other types are ignored. Since delivery is on the main thread, runOnUiThread runs
    // its block immediately.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        if (event is DonateSuccessfullyEvent) {

            activity?.runOnUiThread {
                payBtn.isEnabled = true
            }

            // Only balance payments trigger the extra background task.
            if (event.method == PurchaseHelper.Method.BALANCE) {
                doAsync(task = DonateFragment2OnEventMainThreadClosure2())
            }

            activity?.runOnUiThread {
                dismissLoadingDialog()
            }
            // If the weak reference has been cleared, the analytics event gets a null class name.
            toastHolder?.let {
                AnalysisUtils.sendDonationEvent(it.get()?.javaClass?.simpleName)
            }
            donateSuccess = true
            // The success dialog receives closeParent so it can close the enclosing container.
            DonateSucceedDialog(closeParent).show(this)

        } else if (event is DonateFailedEvent) {
            // On failure, the loading dialog is dismissed and the pay button is re-enabled so the
            // user can retry.
            activity?.runOnUiThread {
                dismissLoadingDialog()
                payBtn.isEnabled = true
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
