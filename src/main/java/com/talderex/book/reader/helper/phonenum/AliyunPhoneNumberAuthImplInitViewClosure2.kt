/*
 * Sets up a simpler login page view: it puts the top padding on the root view itself and wires
 * only the switch-phone button to impl's optional callback and click tracking.
 */
package com.talderex.book.reader.helper.phonenum

import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import org.jetbrains.anko.topPadding

class AliyunPhoneNumberAuthImplInitViewClosure2(
    private val customViewTopPadding: Int,
    private val impl: AliyunPhoneNumberAuthImpl,
) : AbstractPnsViewDelegate() {
    override fun onViewCreated(view: View) {
        // The padding goes on the root view, not on a content container as in the fuller delegate.
        view.topPadding = customViewTopPadding
        val btnSwitchPhone = view.findViewById<TextView>(R.id.tv_switch_phone)
        btnSwitchPhone.setOnClickListener {
            impl.mPhoneNumberAuthCallback?.onSwitchPhoneNumber()
            impl.trackClickEvent("switch_phone")
        }
    }
}
