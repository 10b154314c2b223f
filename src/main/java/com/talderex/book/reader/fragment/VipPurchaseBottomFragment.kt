/*
 * Shows a bottom sheet for buying a VIP plan: the user picks WeChat Pay, Alipay or account
 * balance, sees the price, and taps pay to run PurchaseHelper off the main thread. The plan URI
 * and price come from a plan passed to bindPlan, or else from the fragment arguments, and are
 * cached on first read. A loading dialog covers the purchase until the call returns or throws or a
 * purchase event arrives. On success the fragment also posts VipStatusChange and closes the sheet
 * after a delay.
 */
package com.talderex.book.reader.fragment

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PurchaseFailedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.helper.PurchaseHelper
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.AlainVerticalCenterSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.viewmodel.VipProfile
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipPurchaseBottomFragment : BaseBottomSheetDialogFragment() {
    private var btnAlipay: RadioButton? = null
    private var btnBalance: RadioButton? = null
    private var btnClose: View? = null

    private var btnPay: View? = null
    private var btnWeixin: RadioButton? = null
    private var paymentOptions: RadioGroup? = null
    private var tvPrice: TextView? = null
    private var vipPlanData: VipProfile.VipPlan? = null

    /**
     * Created on the first pay click; the host activity must be a ComponentActivity or the cast
     * throws.
     */
    private val purchaseHelper by lazy { PurchaseHelper(this.activity as ComponentActivity) }
    /**
     * Prefers the bound plan's own URI; otherwise builds one from the plan argument.
     */
    private val uri: Uri by lazy { vipPlanData?.planUri ?: ReaderUri.vipPlan(vipPlan) }
    /**
     * Resolution order is the bound plan's price, then the KEY_PRICE argument, then 0; a missing
     * argument also yields 0 because Bundle.getInt defaults to 0. Being lazy, the first read fixes
     * the value, so bindPlan must run before onViewCreated.
     */
    private val price by lazy { vipPlanData?.paymentPrice ?: arguments?.getInt(KEY_PRICE) ?: 0 }
    private val vipPlan by lazy { arguments?.getString(Companion.KEY_VIP_PLAN) ?: "" }

    fun bindPlan(plan: VipProfile.VipPlan?): VipPurchaseBottomFragment {
        vipPlanData = plan
        return this
    }

    override fun onCreateDialogContentView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.frag_bottom_purchase, null)
        btnWeixin = view.findViewById(R.id.btn_weixin)
        btnAlipay = view.findViewById(R.id.btn_alipay)
        btnBalance = view.findViewById(R.id.btn_balance)
        btnClose = view.findViewById(R.id.btn_close)
        tvPrice = view.findViewById(R.id.tv_price)
        btnPay = view.findViewById(R.id.tv_go_to_pay)
        paymentOptions = view.findViewById(R.id.payment_options)
        return view
    }


    override fun onViewCreated() {
        super.onViewCreated()

        btnAlipay?.text = getPurchaseButtonText(R.drawable.v_alipay, R.string.btn_pay_with_alipay)
        btnWeixin?.text = getPurchaseButtonText(R.drawable.v_weixin_pay, R.string.btn_pay_with_weixin)
        val info = "帐号：${userRepo.userInfo.name} | 余额 ${Utils.formatAmountStr(R.drawable.v_chinese_yuan, userRepo.userInfo.balanceFromDeposit)}"
        btnBalance?.text = getPurchaseButtonText(R.drawable.v_wallet, R.string.btn_account, R.color.blue_n, info, -0.1f)
        // Auto-renewable plans are paid with WeChat only
        if (MEMBERSHIP_RENEWABLE_VIP_PLAN.toString() == vipPlan || vipPlanData?.is_auto_renewable == true) {
            ViewUtils.gone(btnAlipay, btnBalance)
        } else {
            // Example: a balance of 30 against a price of 25 preselects balance and hides the
            // other two options; a balance of 20 preselects WeChat and leaves balance as an
            // unclickable info row.
            if (userRepo.userInfo.balanceFromDeposit >= price) {
                paymentOptions?.check(R.id.btn_balance)
                ViewUtils.gone(btnAlipay, btnWeixin)
            } else {
                paymentOptions?.check(R.id.btn_weixin)
                btnBalance?.isClickable = false
                btnBalance?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                ViewUtils.visible(btnAlipay, btnWeixin)
            }
        }

        // This runs after the branches above, so Alipay stays hidden on e-ink devices even when it
        // was just made visible.
        if (App.get().isEInkManufactur) {
            btnAlipay?.gone()
        }

        tvPrice?.text = Utils.formatAmountStr(R.drawable.v_chinese_yuan, price)

        btnPay?.setOnClickListener {
            // Only the WeChat button maps to WXPAY; any other checked id, including balance or no
            // selection at all, sends ALIPAY.
            val selectedPaymentOption = paymentOptions?.checkedRadioButtonId
            val paymentMethod = when (selectedPaymentOption) {
                R.id.btn_weixin -> PurchaseHelper.Method.WXPAY
                else -> PurchaseHelper.Method.ALIPAY
            }

            showLoadingDialog()

            // The first lambda gets the thrown failure and toasts a readable message; the second
            // closes the loader on the UI thread once doPurchase returns.
            doAsync({
                dismissLoadingDialog()
                ToastUtils.showToast(ExceptionUtils.getHumanReadableMessage(it, Res.getString(R.string.toast_purchase_failed, str(R.string.verb_purchase))))
            }, {
                purchaseHelper.doPurchase(uri, false, paymentMethod = paymentMethod, price = price)
                uiThread { dismissLoadingDialog() }
            })
        }

        btnClose?.setOnClickListener {
            this.dismissAllowingStateLoss()
        }

    }


    /**
     * Builds an icon at 1.5 times the text size, then the string, then, only when info is
     * non-empty, a space and the info in small gray centred text; without colorRes the icon keeps
     * its own colors.
     */
    private fun getPurchaseButtonText(iconResId: Int, strResId: Int, colorRes: Int? = null, info: String? = null, offsetRatio: Float = 0f): CharSequence {
        val iconSpan: IconFontSpan = IconFontSpan(iconResId)
                .ratio(1.5f)
                .verticalOffsetRatio(offsetRatio)
                .paddingRightRatio(0.3f)

        if (colorRes == null) {
            iconSpan.useOriginalColor()
        } else {
            iconSpan.color(colorRes)
        }

        return RichText()
                .appendIcon(iconSpan)
                .append(strResId)
                .appendIf(!TextUtils.isEmpty(info), ' ')
                .appendWithSpansIf(!TextUtils.isEmpty(info), info,
                        AlainVerticalCenterSpan(12).setColor(R.color.gray_a6a6a6).setVerticalOffset(0.3f)
                )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        EventBusUtils.post(VipStatusChange)

        dismissLoadingDialog()
        // The 800 ms delay keeps the sheet up briefly before it closes; a purchase with a bound
        // plan gets a fixed membership message instead of the generic success string.
        postDelayed({
            dismissAllowingStateLoss()
            if (vipPlanData == null) {
                ToastUtils.showToast(Res.getString(R.string.purchase_success))
            } else {
                ToastUtils.showToast("支付成功。你已开通豆瓣阅读会员", true)
            }
        }, 800)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchaseFailedEvent) {
        dismissLoadingDialog()
    }

    companion object {
        const val KEY_VIP_PLAN = "key_vip_plan"
        const val KEY_PRICE = "key_price"
        const val WORKS_ID = "key_works_id"
        val MEMBERSHIP_RENEWABLE_VIP_PLAN = 4

    }
}
