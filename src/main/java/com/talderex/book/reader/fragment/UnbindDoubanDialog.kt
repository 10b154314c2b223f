/*
 * Builds a centered confirmation dialog from a view binding, with two modes chosen by phoneBind.
 * When phoneBind is true, OK asks the model to unbind and then closes the dialog. Otherwise the
 * dialog changes its title, hides its info text and points OK at BindPhoneFragment shown as an
 * activity.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.databinding.UnbindDoubanDialogBinding
import com.talderex.book.reader.extension.gone

class UnbindDoubanDialog(val model: UserProfleModel? = null,
                         val phoneBind: Boolean = false) : DialogFragmentBase() {

    init {
        setLocal(DialogFragmentBase.Local.CENTER)
    }

    override fun isCancel() = false

    override fun getWidthMatchParentWithPadding() = true

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * There is no layout resource; the view comes from the binding inflated in onCreateView.
     */
    override fun getLayoutRes() = 0

    override fun bindView(v: View?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setUpDialog()
        val binding = UnbindDoubanDialogBinding.inflate(inflater, container, false)
        binding.apply {
            if (phoneBind) {
                okBt.setOnClickListener {
                    val dialog = this@UnbindDoubanDialog
                    // With a null model no unbind call is made, yet the dialog still closes.
                    model?.unBindDouban()

                    dialog.dismissDialog()
                }
            } else {
                okBt.text = "去绑定"
                title.text = "请先绑定手机号"
                info.gone()
                okBt.setOnClickListener {
                    // This listener does not dismiss the dialog.
                    BindPhoneFragment().showAsActivity(this@UnbindDoubanDialog)
                }
            }
            // Cancel closes the dialog in both modes.
            cancelBt.setOnClickListener {
                dismissDialog()
            }
        }
        return binding.root
    }
}
