/*
 * Shows a bottom sheet summarising what VIP membership has saved: the total saving and days as a
 * member, plus the amount and book count for free reading and for discounted purchases. The data
 * is supplied through bind and written into the view binding in onViewCreated, after
 * onCreateDialogContentView has inflated it.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.FragVipSaveMoneyDialogBinding
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.viewmodel.VipProfile

class VipSaveMoneyBottomDialog : BaseBottomSheetDialogFragment() {
    private var binding:FragVipSaveMoneyDialogBinding? = null
    private var vipSaving: VipProfile.VipSaving? = null

    override fun onCreateDialogContentView(): View {
        binding = FragVipSaveMoneyDialogBinding.inflate(LayoutInflater.from(context)).also {
            it.close.setOnClickListener {
                this.dismissAllowingStateLoss()
            }
        }

        return binding!!.root
    }

    /**
     * Must be called before the view is created, because onViewCreated reads the stored data only
     * once.
     */
    fun bind(data: VipProfile.VipSaving): VipSaveMoneyBottomDialog {
        vipSaving = data
        return this
    }

    override fun onViewCreated() {
        super.onViewCreated()

        val savings = vipSaving
        val bindingNonNull = binding
        // If either is missing, every field keeps its layout default.
        if (bindingNonNull != null && savings != null) {
            bindingNonNull.money.text = Utils.formatPrice(savings.totalSaving)
            bindingNonNull.moneyDes.text = "已开通会员 ${savings.days} 天，累计节省"

            bindingNonNull.readingSave.text = Utils.formatPriceWithSymbol(savings.free_reading.amount)
            bindingNonNull.readingCount.text = "免费阅读 ${savings.free_reading.count} 本"

            bindingNonNull.discountSave.text = Utils.formatPriceWithSymbol(savings.purchase_discount.amount)
            bindingNonNull.discountCount.text = "优惠购买 ${savings.purchase_discount.count} 本"

        }
    }
}
