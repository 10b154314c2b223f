/*
 * Shows a centered confirmation dialog that reports the user's choice through call, passing true
 * for OK and false for cancel. Its view comes from view binding in onCreateView, so getLayoutRes
 * returns 0 and bindView does nothing. Only the cancel button dismisses the dialog itself, which
 * leaves closing after OK to the caller.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.databinding.QrLogoutDialogBinding

class QrLogoutDialog(
    val call: (okClick: Boolean) -> Unit = {}
) : DialogFragmentBase() {
    override fun getLayoutRes(): Int {
        return 0
    }

    override fun bindView(v: View?) {
    }

    init {
        setLocal(Local.CENTER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setUpDialog()
        // Inflate the layout for this fragment
        val binding = QrLogoutDialogBinding.inflate(inflater, container, false)
        // OK does not dismiss, so call(true) must close the dialog if that is wanted.
        binding.okBt.setOnClickListener {
            call(true)
        }
        binding.cancelBt.setOnClickListener {
            call(false)
            dismissDialog()
        }
        return binding.root
    }

    // Returning false marks the dialog as not cancelable.
    override fun isCancel(): Boolean {
        return false
    }

    override fun getWidthMatchParentWithPadding(): Boolean {
        return true
    }

    override fun getWidth(): Int {
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, used together with the padded width
        // option above.
        return -1
    }
}
