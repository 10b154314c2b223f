/*
 * Shows a centered dialog that cannot be cancelled, showing the user's bound phone number in
 * masked form and offering to rebind it. Confirming opens RebindPhoneFragment as an activity and
 * closes the dialog, while cancelling only closes it.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.databinding.RebindPhoneDialogBinding
import com.talderex.book.reader.extension.maskPhoneNum
import com.talderex.book.reader.repo.userRepo

/** 重新绑定手机号弹窗 */
class RebindPhoneDialog: DialogFragmentBase() {
    init {
        setLocal(DialogFragmentBase.Local.CENTER)
    }

    override fun isCancel() = false
    /**
     * Returns 0 because onCreateView inflates the view through RebindPhoneDialogBinding instead of
     * from a layout id.
     */
    override fun getLayoutRes() = 0
    override fun bindView(v: View) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setUpDialog()
        val binding = RebindPhoneDialogBinding.inflate(inflater, container, false)
        val maskNum = userRepo.userInfo.bound_phone?.maskPhoneNum()
        binding.info.text = "当前绑定的手机号为 $maskNum"
        binding.okBt.setOnClickListener {
            RebindPhoneFragment().showAsActivity(it)
            dismissDialog()
        }
        binding.cancelBt.setOnClickListener { dismissDialog() }
        return binding.root
    }

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getWidth() = -1
    override fun getWidthMatchParentWithPadding() = true
}
