/*
 * A bottom sheet that shows a title with a cancel button and a purchase button. Cancel reports
 * false through call and purchase reports true, and each button then dismisses the sheet with
 * state loss allowed. The title defaults to a fixed string unless the caller passes another.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View

import com.talderex.book.reader.databinding.FragBottomOutlineTipsBinding
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment

class PurchaseOutlineBottomFragment(
    val title: String = "本功能为会员专属，开通会员后可使用",
    val call: (Boolean) -> Unit
) : BaseBottomSheetDialogFragment() {

    init {
        setTransparent(true)
    }

    override fun onCreateDialogContentView(): View {
        val binding = FragBottomOutlineTipsBinding.inflate(LayoutInflater.from(context))
        with(binding) {
            tvCancel.setOnClickListener {
                call(false)
                dismissAllowingStateLoss()
            }
            tvPurchase.setOnClickListener {
                call(true)
                dismissAllowingStateLoss()
            }
            tvTitle.text = title
        }
        return binding.root
    }

    /**
     * Taps outside the sheet leave it open, so an outside tap never dismisses it without reaching
     * call.
     */
    override fun getClickOutsideClose(): Boolean = false
    override fun getHideNaviBar(): Boolean = false
}
