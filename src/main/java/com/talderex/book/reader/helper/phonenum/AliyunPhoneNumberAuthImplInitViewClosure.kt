/*
 * Sets up the custom login page view once it is created: it applies padding and gives the loading
 * view to impl, shows the device-login button and its divider only when no token is present, and
 * sends each button's click to impl's optional callback and click tracking. impl holds the shared
 * state: its callback, its privacy check and the loading-view reference.
 */
package com.talderex.book.reader.helper.phonenum

import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.LoadingView
import com.talderex.book.reader.view.ThirdPartyLoginWidget
import com.talderex.book.reader.helper.tracking.AccountEventTracker
import com.talderex.book.reader.repo.AgreementRepo
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import java.lang.ref.WeakReference
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding

class AliyunPhoneNumberAuthImplInitViewClosure(
    private val customViewTopPadding: Int,
    private val impl: AliyunPhoneNumberAuthImpl,
    private val hasToken: Boolean,
    private val bottomPadding: Int,
) : AbstractPnsViewDelegate() {
    override fun onViewCreated(view: View) {
        val contentContainer = view.findViewById<View>(R.id.content_container)
        contentContainer.topPadding = customViewTopPadding

        val btnSwitchPhone = view.findViewById<TextView>(R.id.tv_switch_phone)
        val btnLoginWithPassword = view.findViewById<TextView>(R.id.tv_login_with_password)
        val btnTry = view.findViewById<TextView>(R.id.tv_try)
        val divider = view.findViewById<View>(R.id.divider)
        val thirdPartyLoginWidget = view.findViewById<ThirdPartyLoginWidget>(R.id.widget_third_party_login)
        val loadingView = view.findViewById<LoadingView>(R.id.view_loading)
        // A WeakReference lets impl reach the loading view without stopping it from being garbage
        // collected.
        impl.mLoadingView = WeakReference(loadingView)
        ViewUtils.showIf(!hasToken, divider, btnTry)
        // The widget passes a value that becomes part of the tracked event name, then privacy is
        // checked; the result of that check is not used here.
        thirdPartyLoginWidget.onLoginClick = {
            impl.trackClickEvent("login_with_$it")
            impl.checkPrivacyChecked()
        }

        // The padding is reduced by the view's height at creation time, e.g. 300 - 100 = 200; an
        // unmeasured view has height 0, so the full value applies.
        thirdPartyLoginWidget.bottomPadding = bottomPadding - view.height

        btnSwitchPhone.setOnClickListener {
            impl.mPhoneNumberAuthCallback?.onSwitchPhoneNumber()
            impl.trackClickEvent("switch_phone")
        }

        btnLoginWithPassword.setOnClickListener {
            impl.mPhoneNumberAuthCallback?.onLoginWithPassword()
            impl.trackClickEvent("login_with_password")
        }

        btnTry.setOnClickListener {
            // The agreement is recorded only when the privacy check passes, but the device login
            // still goes ahead either way.
            if (impl.checkPrivacyChecked(false)) {
                AgreementRepo.agreementAccepted()
            }
            // The button is disabled before onTry so repeated taps cannot start it twice; nothing
            // in this class enables it again.
            btnTry.isEnabled = false
            impl.mPhoneNumberAuthCallback?.onTry()
            impl.trackClickEvent("login_with_device")
            AccountEventTracker.track("login", "device_id")
        }
    }
}
