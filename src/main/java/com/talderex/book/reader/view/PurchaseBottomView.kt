/*
 * Shows a bottom purchase bar. Calling bill fills in the discounted total and the button label,
 * makes the root visible, then posts a VIP toast event and opens an alert bottom sheet when the
 * bill carries them. Button clicks are passed to whatever Listener was given to listener. Both
 * bill and listener return the view, so the calls can be chained.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewPurchaseBottomBinding
import com.talderex.book.reader.entity.Bill
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.SimpleVipShowToastEvent
import com.talderex.book.reader.extension.finishFragment
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils

class PurchaseBottomView : LinearLayout {
    constructor(context: Context?) : super(context) {
        // Property initializers, including the binding inflation, run after the super call and
        // before this body, so mBtnPurchase already resolves to the inflated button.
        mBtnPurchase.setOnClickListener {
            onBtnPurchaseClicked()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mBtnPurchase.setOnClickListener {
            onBtnPurchaseClicked()
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mBtnPurchase.setOnClickListener {
            onBtnPurchaseClicked()
        }
    }

    /**
     * Inflates the layout and attaches it to this view; the lazy views below are all taken from
     * this binding.
     */
    val binding: ViewPurchaseBottomBinding = ViewPurchaseBottomBinding.inflate(inflator(), this, true)

    val mRootView: View by lazy { binding.purchaseBottomRoot }

    val mAmountToPay: TextView by lazy { binding.amountToPay }

    val mBtnPurchase: TextView by lazy { binding.btnPurchase }

    private var mListener: Listener? = null

    interface Listener {
        fun performPurchase()
    }

    fun bill(bill: Bill?): PurchaseBottomView {
        // A null bill leaves the view's text and visibility untouched.
        if (bill == null) return this

        mAmountToPay?.text = Utils.formatPriceWithSymbol(bill.getTotalPriceAfterDiscount())
        mBtnPurchase?.setText(R.string.btn_confirm_and_purchase)

        ViewUtils.visible(mRootView)

        // Each call posts the VIP event again and, if the bill has an alert, opens another sheet.
        initVipTips(bill)
        initAlert(bill)
        return this
    }

    fun listener(listener: Listener?): PurchaseBottomView {
        mListener = listener
        return this
    }

    fun onBtnPurchaseClicked() {
        // With no listener set, a click does nothing.
        mListener?.performPurchase()
    }

    private fun initVipTips(bill: Bill) {
        bill.vipTip?.let {
            val tip = it.text
            val png = it.icon
            EventBusUtils.post(SimpleVipShowToastEvent(false, tip, png))
        }
    }

    private fun initAlert(bill: Bill) {
        bill.alert?.let {
            val innerFragment = GeneralBottomInnerFragment().apply {
                setTitle(it.title)
                desc = it.text
                addView("确定", GeneralBottomInnerFragment.ButtonType.Primary) {
                    dismissBottomSheetFragment()
                }
                addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                    // Beyond dismissing the sheet, this button also finishes the fragment that
                    // hosts this view.
                    dismissBottomSheetFragment()
                    this@PurchaseBottomView.finishFragment()
                }
            }

            GeneralBottomFragment().setPrimaryFragment(innerFragment).show(this)
        }
    }
}
