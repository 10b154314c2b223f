/*
 * Dialog showing the frag_donate_succeed_dialog layout, whose ok button runs the given callback
 * (empty by default) and then dismisses it.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R

class DonateSucceedDialog(val call: () -> Unit = {}) : DialogFragmentBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        local = Local.BOTTOM
    }

    override fun getLayoutRes(): Int {
        return R.layout.frag_donate_succeed_dialog
    }

    override fun bindView(v: View?) {
        // The callback runs before dismissDialog; if the view is null or has no ok button, no
        // listener is attached.
        v?.findViewById<View>(R.id.ok)?.setOnClickListener {
            call.invoke()
            dismissDialog()
        }
    }

    override fun isCancel(): Boolean {
        return true
    }
}
