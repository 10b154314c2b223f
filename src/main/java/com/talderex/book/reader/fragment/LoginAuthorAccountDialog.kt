/*
 * Centered, non-cancelable dialog that shows message above OK and cancel buttons. Each button
 * passes true or false to onOk and then closes the dialog through dismissDialog.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.databinding.FragLoginAuthorDialogBinding

class LoginAuthorAccountDialog(
    val message: String = "",
    val onOk: (Boolean) -> Unit = {},
) : DialogFragmentBase() {
    init {
        setLocal(Local.CENTER)
    }

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    // No layout resource is given; the view is built from the binding inflated in onCreateView.
    override fun getLayoutRes(): Int = 0

    override fun getWidthMatchParentWithPadding(): Boolean = true

    override fun isCancel(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setUpDialog()
        val bind = FragLoginAuthorDialogBinding.inflate(inflater, container, false)

        // With the default empty message the info text is blank, but both buttons still report
        // through onOk.
        bind.info.text = message

        bind.okBt.setOnClickListener {
            onOk(true)
            dismissDialog()
        }

        bind.cancelBt.setOnClickListener {
            onOk(false)
            dismissDialog()
        }

        return bind.root
    }

    override fun bindView(v: View?) {
    }

}
