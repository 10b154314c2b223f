/*
 * Shows the VIP plan choices, an agreement checkbox and a purchase button, and keeps them in step
 * with a MemberCenterViewModel obtained through the attached fragment. While the view is attached,
 * it observes the profile LiveData and builds one VipPlanPriceItemView per plan. It then marks one
 * plan through updateCheck, which also writes checkedVipPlan and refreshes the description,
 * agreement and button text. The checkbox and isCheckAgreement mirror each other in both
 * directions. The purchase button reads this shared state to choose between a toast and opening
 * VipPurchaseBottomFragment.
 */
package com.talderex.book.reader.view.vip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.databinding.ViewVipCenterPriceBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.attachedFragment
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.VipPurchaseBottomFragment
import com.talderex.book.reader.span.LinkTouchMovementMethod
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewmodel.MemberCenterViewModel
import com.talderex.book.reader.viewmodel.VipProfile
import com.talderex.book.reader.viewmodel.VipProfileAndWorks

class VipPlanPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = ViewVipCenterPriceBinding.inflate(inflator, this, true)

    /**
     * Resolved once on first access and then cached. If there is no activity, factory or fragment
     * at that moment, the model stays null for this view's lifetime, and every viewModel?. call
     * below is skipped.
     */
    private val viewModel by lazy {
        if (attachedActivity != null) {
            MemberCenterViewModel.provideFactory()?.let {
                attachedFragment?.let { fragment ->
                    ViewModelProvider(fragment, it).get(MemberCenterViewModel::class.java)
                }
            }
        } else {
            null
        }
    }

    init {
        clipChildren = false
        clipToPadding = false

        binding.checkAgreement.movementMethod = LinkTouchMovementMethod
        binding.checkAgreement.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.isCheckAgreement?.value = isChecked
        }
        params {
            widthMatchParent()
            heightWrapContent()
        }


        binding.checkAgreement.hasExtraTouchArea = true
        binding.checkAgreement.iconHeight = 20.dp
        binding.checkAgreement.iconWidth = 20.dp

        binding.purchaseBtn.setOnClickListener {
            // A null view model counts as not agreed. The toast text then comes from the checked
            // plan, and no toast is shown when no plan is checked.
            val isAgreeAgreement = viewModel?.isCheckAgreement?.value == true
            if (!isAgreeAgreement) {
                val plan = viewModel?.checkedVipPlan?.value
                if (plan != null) ToastUtils.showToast(plan.toastText, false)
                return@setOnClickListener
            }
            // Stops a second auto-renew purchase when the user already has auto-renewal; both
            // checks must be true for the toast.
            if (viewModel?.isCheckAutoRenewPlan() == true && viewModel?.isAutoRenewVip() == true) {
                ToastUtils.showToast("你已开通连续包月")
                return@setOnClickListener
            }
            val plan = viewModel?.checkedVipPlan?.value ?: return@setOnClickListener
            VipPurchaseBottomFragment().bindPlan(plan).show(it)
        }
    }


    private val checkObserver by lazy {
        Observer<Boolean> {
            // Skipping an unchanged value avoids pushing the same state back through the
            // checked-change listener into isCheckAgreement.
            if (it != binding.checkAgreement.isChecked) {
                binding.checkAgreement.isChecked = it
            }
        }
    }

    private val profileObserver by lazy {
        Observer<VipProfileAndWorks> {
            // Each profile emission throws away all item views and rebuilds them, so no item state
            // survives an update.
            binding.planContainer.removeAllViews()
            for ((index, plan) in it.vipProfile.vip_plans.withIndex()) {
                val item = VipPlanPriceItemView(context).apply {
                    bind(index, plan)
                    // updateCheck already writes checkedVipPlan, so the assignment after it
                    // repeats the same value.
                    onCheck = { i, vipPlan ->
                        updateCheck(i, vipPlan)
                        viewModel?.checkedVipPlan?.value = vipPlan
                    }
                }
                binding.planContainer.addView(item)
            }
            // Example: with a profile whose is_auto_renewable is true and plans [auto, non-auto,
            // non-auto], the default is the plan at index 1. If no plan differs, checkedPlan stays
            // null and no item is checked.
            var checkedPlan = viewModel?.checkedVipPlan?.value
            if (checkedPlan == null) {
                // default to the first plan whose renewal type differs from the profile's
                checkedPlan =
                    it.vipProfile.vip_plans.find { plan -> plan.is_auto_renewable != it.vipProfile.is_auto_renewable }
            }
            // If a kept plan is missing from the new list, indexOf gives -1. No item is then
            // marked, but the texts still update for that plan.
            checkedPlan?.also { plan -> updateCheck(it.vipProfile.vip_plans.indexOf(plan), plan) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The fragment is the lifecycle owner, so the observers stop with the fragment as well as
        // on detach.
        viewModel?.also {
            attachedFragment?.also { fragment ->
                it.isCheckAgreement.observe(fragment, checkObserver)
                it.vipProfileAndWorks.observe(fragment, profileObserver)
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel?.isCheckAgreement?.removeObserver(checkObserver)
        viewModel?.vipProfileAndWorks?.removeObserver(profileObserver)
    }

    private fun updateCheck(checkIndex: Int, vipPlan: VipProfile.VipPlan) {
        // Children that are not VipPlanPriceItemView are skipped by the safe cast.
        for (index in 0 until binding.planContainer.childCount) {
            (binding.planContainer.getChildAt(index) as? VipPlanPriceItemView)?.checked =
                (index == checkIndex)
        }
        viewModel?.checkedVipPlan?.value = vipPlan
        binding.des.showIf(vipPlan.desText.isNotEmpty())
        binding.des.text = vipPlan.desText
        binding.checkAgreement.text = vipPlan.agreementString
        // The button label depends on whether the user is already VIP. A null model counts as not
        // VIP.
        binding.purchaseBtn.text = vipPlan.getPurchaseText(viewModel?.isVip() == true)
    }


}
