/*
 * Bottom confirm dialog with a cancel view and a save view: save goes through a replaceable
 * listener, while cancel dismisses directly.
 */
package com.talderex.book.reader.fragment.message

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.CommonDialog
import com.talderex.book.reader.fragment.DialogFragmentBase

class BottomConfirmDialog :DialogFragmentBase() {
    /**
     * The default listener only dismisses, so a caller that swaps it in must dismiss in its own
     * onConfirm; onCancel is never called by these buttons.
     */
    var dialogListener: CommonDialog.DialogListener? = object : CommonDialog.DialogListener {
        override fun onConfirm() {
            dismissDialog()
        }

        override fun onCancel() {
            dismissDialog()
        }
    }
    override fun bindView(v: View?) {
        v?.apply {
            findViewById<View>(R.id.cancel_tv).setOnClickListener {
                dismissDialog()
            }
            findViewById<View>(R.id.save_tv).setOnClickListener {
                dialogListener?.onConfirm()
            }
        }
    }
    override fun isCancel() = true
    override fun getLayoutRes(): Int {
        return R.layout.bottom_confirm_dialog
    }

}
