/*
 * Centered confirmation dialog, full width with padding and not cancelable, that reports the
 * choice through onOk: true for the OK button and false for cancel. Each button calls onOk before
 * dismissing. dismissAllowingStateLoss avoids an exception if the fragment's state has already
 * been saved.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.databinding.FragLoginAccountDialogBinding

class LoginAccountDialog(
    val onOk: (Boolean) -> Unit = {},
) : DialogFragmentBase() {
    init {
        setLocal(Local.CENTER)
    }

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    // No layout resource is given; the view comes from the binding inflated in onCreateView.
    override fun getLayoutRes(): Int = 0

    override fun getWidthMatchParentWithPadding(): Boolean = true

    override fun isCancel(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setUpDialog()
        val bind = FragLoginAccountDialogBinding.inflate(inflater, container, false)

        bind.okBt.setOnClickListener {
            onOk(true)
            dismissAllowingStateLoss()
        }

        bind.cancelBt.setOnClickListener {
            onOk(false)
            dismissAllowingStateLoss()
        }

        return bind.root
    }

    override fun bindView(v: View?) {
    }

}
