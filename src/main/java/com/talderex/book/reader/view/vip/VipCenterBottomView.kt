/*
 * A bottom bar for the member center, holding an agreement checkbox and a purchase button that
 * share state through a MemberCenterViewModel scoped to the host fragment. The view starts gone.
 * show() subscribes to the selected plan and the agreement flag, then animates in; hide()
 * unsubscribes and animates out, so the bar reacts to the view model only while shown. Checkbox
 * taps write the flag to the view model, and the flag comes back through checkObserver. A purchase
 * click passes two checks before it opens VipPurchaseBottomFragment with the selected plan.
 */
package com.talderex.book.reader.view.vip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewVipCenterBottomBinding
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.attachedFragment
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.fragment.VipPurchaseBottomFragment
import com.talderex.book.reader.span.LinkTouchMovementMethod
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.viewmodel.MemberCenterViewModel
import com.talderex.book.reader.viewmodel.VipProfile

class VipCenterBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Resolves to null unless there is an attached activity, a factory and an attached fragment;
     * every later use goes through ?., so clicks and observers do nothing without it.
     */
    private val viewModel by lazy {
        if (attachedActivity != null)
            MemberCenterViewModel.provideFactory()?.let { factory ->
                attachedFragment?.let {
                    ViewModelProvider(
                        it,
                        factory
                    )[MemberCenterViewModel::class.java]
                }
            }
        else null
    }
    private val binding = ViewVipCenterBottomBinding.inflate(inflator, this, true)

    init {
        binding.apply {
            checkAgreement.apply {
                hasExtraTouchArea = true
                iconHeight = 20.dp
                iconWidth = 20.dp
            }
        }
        clipChildren = false
        clipToPadding = false
        // Starting gone lets the isVisible guard in show() pass on the first call, so observers
        // get registered.
        gone()
        binding.checkAgreement.movementMethod = LinkTouchMovementMethod
        binding.purchaseBtn.setOnClickListener {
            // Comparing with true treats a missing view model or unset flag as unchecked, which
            // blocks the purchase; the toast appears only if a plan is selected.
            if (viewModel?.isCheckAgreement?.value != true) {
                viewModel?.checkedVipPlan?.value?.let {
                    ToastUtils.showToast(it.toastText, false)
                }
                return@setOnClickListener
            }

            // Both checks must return true to stop here with a toast; a null view model skips this
            // branch.
            if (viewModel?.isCheckAutoRenewPlan() == true && viewModel?.isAutoRenewVip() == true) {
                ToastUtils.showToast("你已开通连续包月")
                return@setOnClickListener
            }

            // The clicked button is passed to show().
            VipPurchaseBottomFragment()
                .bindPlan(viewModel?.checkedVipPlan?.value)
                .show(it)
        }
        // checkObserver ignores values equal to the current check state, so this write does not
        // loop back into the checkbox.
        binding.checkAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel?.isCheckAgreement?.value = isChecked
        }
    }

    fun show() {
        // Returning early keeps repeated calls from replaying the enter animation.
        if (isVisible) {
            return
        }
        attachedFragment?.let {
            viewModel?.checkedVipPlan?.observe(it, planObserver)
            viewModel?.isCheckAgreement?.observe(it, checkObserver)

        }
        ViewUtils.visibleWithAnim(R.anim.push_bottom_in_with_alpha, this)
    }

    fun hide() {
        if (isGone) {
            return
        }
        // Removing both observers here pairs with show(), which adds them again.
        viewModel?.checkedVipPlan?.removeObserver(planObserver)
        viewModel?.isCheckAgreement?.removeObserver(checkObserver)
        ViewUtils.goneWithAnim(R.anim.push_bottom_out_with_alpha, this)
    }

    private val checkObserver by lazy {
        Observer<Boolean> {
            // Setting the same state would be redundant, so only differing values are applied.
            if (it != binding.checkAgreement.isChecked) {
                updateCheck(it)
            }
        }
    }

    private val planObserver by lazy {
        Observer<VipProfile.VipPlan?> {
            it?.let {
                updatePlan(it)
            }
        }
    }

    private fun updatePlan(vipPlan: VipProfile.VipPlan) {
        binding.checkAgreement.setText(vipPlan.agreementString)
        // A null view model counts as not VIP when choosing the button text.
        binding.purchaseBtn.setText(
            vipPlan.getPurchaseText(viewModel?.isVip() == true)
        )
    }

    private fun updateCheck(isChecked: Boolean) {
        binding.checkAgreement.isChecked = isChecked
    }
}
