/*
 * Shows a QR code login page and signs the user in once the code is confirmed. startLogin builds a
 * fresh instance carrying the post-login intent, request and URI as arguments, and onCreate copies
 * them back into fields. initView then passes those fields to the shared LoginHelper and observes
 * ScanModel. Each QR code it emits is drawn and checked, and a confirmed status has its auth code
 * exchanged for a token off the main thread before the helper logs in with it. A LOGIN_COMPLETED
 * event closes the page.
 */
package com.talderex.book.reader.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragLoginQrCodeBinding
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.OpenIdAuthenticatedEvent
import com.talderex.book.reader.event.UserSessionUpdatedEvent
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.helper.LoginHelper
import com.talderex.book.reader.helper.tracking.AccountEventTracker
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QrCodeLoginFragment : BaseFragment(R.layout.frag_login_qr_code), LoginDelegate.LoginStrategy {
    val binding: FragLoginQrCodeBinding by viewBindingFragment(FragLoginQrCodeBinding::bind)

    /**
     * Filled from the arguments bundle in onCreate, before initView hands it to LoginHelper.
     */
    var intentToStartAfterLogin: Intent? = null
    var requestToSendAfterLogin: ArkRequestEvent? = null
    var uriToOpenAfterLogin: String? = null
    val mLoginHelper = LoginHelper
    /**
     * Set directly on the instance by startLogin rather than through arguments; by default it does
     * nothing.
     */
    var loginWithOtherMethod:() -> Unit = {}

    init {
        disableForceDark()
    }

    override fun startLogin(pageOpenHelper: PageOpenHelper,
                            intentToStartAfterLogin: Intent?,
                            requestToSendAfterLogin: ArkRequestEvent?,
                            uriToOpenAfterLogin: String?,
                            forceBindPhone: Boolean,
                            onLoginWithOtherStrategy: () -> Unit,
                            onPageShows: () -> Unit) {
        // Shows a newly created fragment, not this one, so the receiving instance only acts as a
        // launcher.
        QrCodeLoginFragment().apply {
            loginWithOtherMethod = onLoginWithOtherStrategy
        }.withArguments(
            INTENT_TO_START_AFTER_LOGIN_ARG to intentToStartAfterLogin,
            REQUEST_TO_SEND_AFTER_LOGIN_ARG to requestToSendAfterLogin,
            URI_TO_OPEN_AFTER_LOGIN_ARG to uriToOpenAfterLogin
        ).showAsActivity(pageOpenHelper)
        // Runs right after showAsActivity returns.
        onPageShows()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    val model: ScanModel by viewModels()

    private fun initView() {
        val pageOpenHelper = PageOpenHelper.from(this)
        // Must run before the click handler or status observer can call the helper, since both
        // rely on the targets passed here.
        mLoginHelper.init(
            pageOpenHelper,
            intentToStartAfterLogin,
            requestToSendAfterLogin,
            uriToOpenAfterLogin,
            this
        )

        binding.moreLoginMethod.setOnClickListener {
            // On automotive devices the button signs in with the device instead of invoking the
            // callback.
            if (App.get().isAutomotiveDevice) {
                AccountEventTracker.track("login", "device_id")
                mLoginHelper.loginWithDevice()
            } else {
                loginWithOtherMethod()
            }
        }

        // When not logged in, moreLoginMethod keeps its layout visibility; otherwise it is hidden
        // on automotive devices.
        if (userRepo.hasAccessToken().not()) {
            // not logged in, hide the title bar
            hideActionBarShadow()
            actionBar?.hide()
        } else {
            binding.moreLoginMethod.showIf(!App.get().isAutomotiveDevice)
        }

        setToolbarIconCancel()

        // Each emitted code replaces the displayed image and starts a check for that code's
        // status.
        model.qrcode.observe(viewLifecycleOwner) {
            val bitmap = ArkAccountManager.createQRImage(it.url)
            ImageLoaderUtils.displayImage(
                bitmap,
                binding.qrCode
            )
            model.check(it.code)
        }
        model.qrCodeStatus.observe(viewLifecycleOwner) {
            // Unconfirmed statuses are ignored. If auth_code is null, token stays null and no
            // login happens.
            if (it.confirmed) {
                doAsync {
                    val token = it.auth_code?.let { auth ->
                        ArkAccountManager.getToken(auth)
                    }
                    uiThread {
                        token?.let {
                            mLoginHelper.loginWithToken(it)
                        }
                    }
                }
            }
        }
        // The up button appears only when an access token already exists.
        val baseActivity = activity as? BaseActivity
        baseActivity?.setShowUpButtonOnActionBar(userRepo.hasAccessToken())
        model.loadQrCode()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: ArkEvent) {
        // Other ArkEvent values are ignored.
        if (event == ArkEvent.LOGIN_COMPLETED) {
            dismissLoading()
            Utils.hideKeyBoard(activity)
            // Closes the page 500 after the loading dialog is dismissed and the keyboard hidden.
            postDelayed({
                finish()
            }, 500)
            // Only normal users get the success toast.
            if (userRepo.isNormalUser) {
                ToastUtils.showToast(Res.getString(R.string.login_success), true, 1500)
            }
        }
    }

    /**
     * Handles a Token delivered through the event bus: the interface's default handling runs
     * first, then the token goes to the helper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun loginWithToken(e: ArkAccountManager.Token) {
        super<LoginDelegate.LoginStrategy>.loginWithToken(e)
        mLoginHelper.loginWithToken(e)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: OpenIdAuthenticatedEvent) {
        // intentionally empty, replaces the inherited handling
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: UserSessionUpdatedEvent) {
        // intentionally empty, replaces the inherited handling
    }

    override fun showLoading() {
        showBlockingLoadingDialog()
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    override fun showToast(message: CharSequence) {
        ToastUtils.showToast(message)
    }

    override fun showToast(e: Throwable) {
        ToastUtils.showToast(e)
    }

    override fun quitLoginPage() {
        finish()
    }

    /**
     * Only keys present in the bundle overwrite a field, so a missing key leaves the current
     * value. A key stored with a null value sets the field to null.
     */
    private fun injectFragmentArguments() {
        arguments?.let {
            if (it.containsKey(INTENT_TO_START_AFTER_LOGIN_ARG)) {
                intentToStartAfterLogin =
                    it.getParcelable(INTENT_TO_START_AFTER_LOGIN_ARG)
            }
            if (it.containsKey(REQUEST_TO_SEND_AFTER_LOGIN_ARG)) {
                requestToSendAfterLogin =
                    it.getSerializable(REQUEST_TO_SEND_AFTER_LOGIN_ARG) as ArkRequestEvent?
            }
            if (it.containsKey(URI_TO_OPEN_AFTER_LOGIN_ARG)) {
                uriToOpenAfterLogin =
                    it.getString(URI_TO_OPEN_AFTER_LOGIN_ARG)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so the fields are already set when initView reads
        // them.
        injectFragmentArguments()
    }

    companion object {
        /**
         * Keys shared by startLogin's withArguments call and injectFragmentArguments; both sides
         * must use the same strings.
         */
        const val INTENT_TO_START_AFTER_LOGIN_ARG = "intentToStartAfterLogin"
        const val REQUEST_TO_SEND_AFTER_LOGIN_ARG = "requestToSendAfterLogin"
        const val URI_TO_OPEN_AFTER_LOGIN_ARG = "uriToOpenAfterLogin"
        const val FORCE_BIND_PHONE_ARG = "forceBindPhone"
    }
}
