/*
 * A login page that takes a username and password, saves the username in app preferences and
 * passes the credentials to the shared LoginHelper. onCreate reads the launch arguments into
 * fields. onViewCreated then calls init, which hands those fields, a PageOpenHelper and this
 * fragment as the LoginStrategy to the helper. The strategy overrides let the helper show or hide
 * a blocking loading dialog, show toasts, open a fresh login page or close this one. When an
 * ArkEvent.LOGIN_COMPLETED arrives on the main thread, the page opens the home screen and
 * finishes.
 */
package com.talderex.book.reader.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragLoginDoubanBinding
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.OpenIdAuthenticatedEvent
import com.talderex.book.reader.event.UserSessionUpdatedEvent
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.helper.LoginHelper
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.ViewUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class DoubanLoginFragment : BaseFragment(R.layout.frag_login_douban), LoginDelegate.LoginStrategy {
    /**
     * The binding is built from requireView, so it can only be read once the fragment's view
     * exists.
     */
    val binding: FragLoginDoubanBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragLoginDoubanBinding.bind(fragment.requireView())
    }

    var intentToStartAfterLogin: Intent? = null

    var requestToSendAfterLogin: ArkRequestEvent? = null

    var uriToOpenAfterLogin: String? = null

    var forceBindPhone = false

    /**
     * Each view is taken from binding on first use, so reading one before onViewCreated would fail
     * inside requireView.
     */
    val mEditUsername: EditText by lazy { binding.username }
    val mEditPassword: EditText by lazy { binding.password }
    val mBtnLogin: Button by lazy { binding.btnLogin }
    val mResetPassword: TextView by lazy { binding.resetPassword }

    /**
     * This refers to the LoginHelper object itself, not a new instance, so every page using it
     * shares one helper.
     */
    val mLoginHelper = LoginHelper

    fun init() {
        setTitle(R.string.title_douban_login)
        mResetPassword.text = RichText.linkify(R.string.text_forget_password)

        val pageOpenHelper = PageOpenHelper.from(this@DoubanLoginFragment)
        // The fields passed here must already hold the launch arguments, which is why onCreate
        // injects them before onViewCreated calls init.
        mLoginHelper.init(
            pageOpenHelper,
            intentToStartAfterLogin,
            requestToSendAfterLogin,
            uriToOpenAfterLogin,
            this
        )
        // The force-bind flag is set separately, after init has configured the helper.
        mLoginHelper.setForceBindPhone(forceBindPhone)

        // The editor action on the username field only refreshes the button state; returning true
        // marks the action as consumed.
        binding.username.setOnEditorActionListener { _, _, _ ->
            onEditTextChange()
            true
        }
        // The editor action on the password field also refreshes the button, then submits straight
        // through loginWithPassword rather than through the button.
        binding.password.setOnEditorActionListener { _, _, _ ->
            onEditTextChange()
            loginWithPassword()
            true
        }
        binding.btnLogin.setOnClickListener { onBtnLoginClicked() }
        binding.resetPassword.setOnClickListener { onResetPasswordClicked() }
    }

    /**
     * The button is enabled only when both fields have text. For example, username "a" with an
     * empty password leaves it disabled. This check runs only on editor actions, not on every
     * keystroke.
     */
    fun onEditTextChange() {
        ViewUtils.enableIf(
            StringUtils.isNotEmpty(mEditUsername.text, mEditPassword.text),
            mBtnLogin
        )
    }

    fun onBtnLoginClicked() {
        loginWithPassword()
    }

    fun onResetPasswordClicked() {
        val username = mEditUsername.text

        // The username is stored only if non-empty, so a blank field leaves any saved value as it
        // is.
        if (StringUtils.isNotEmpty(username)) {
            Pref.ofApp().set("KEY_USER_EMAIL", username)
        }

        // The reset page gets the same three post-login targets, so the user can be routed onward
        // from there.
        DoubanAccountOperationFragment().withArguments(
            "action" to DoubanAccountOperationFragment.Action.RESET_PASSWORD,
            INTENT_TO_START_AFTER_LOGIN_ARG to intentToStartAfterLogin,
            REQUEST_TO_SEND_AFTER_LOGIN_ARG to requestToSendAfterLogin,
            URI_TO_OPEN_AFTER_LOGIN_ARG to uriToOpenAfterLogin
        ).showAsActivity(this)

        Analysis.sendEvent("reset_password")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: ArkEvent) {
        // Any other ArkEvent is ignored here.
        if (event == ArkEvent.LOGIN_COMPLETED) {
            val pageOpenHelper = PageOpenHelper.from(this)
            HomeActivity.showHomeEnsuringLogin(pageOpenHelper, null
            ) {
                finish()
            }

            // The success toast is shown only to users that UserManager reports as normal.
            if (UserManager.isNormalUser()) {
                ToastUtils.showToast("登录成功", true, 1500)
            }
        }
    }

    private fun loginWithPassword() {
        val username = mEditUsername.text.toString()
        val password = mEditPassword.text.toString()

        // Unlike the reset path, the username is stored here even when it is empty.
        Pref.ofApp().set("KEY_USER_EMAIL", username)

        mLoginHelper.loginWithPassword(username, password)
    }

    override fun startLogin(
        pageOpenHelper: PageOpenHelper,
        intentToStartAfterLogin: Intent?,
        requestToSendAfterLogin: ArkRequestEvent?,
        uriToOpenAfterLogin: String?,
        forceBindPhone: Boolean,
        onLoginWithOtherStrategy: () -> Unit,
        onPageShows: () -> Unit
    ) {
        // This opens a fresh DoubanLoginFragment with the three post-login arguments and
        // forceBindPhone; onLoginWithOtherStrategy and onPageShows are not passed on.
        DoubanLoginFragment().withArguments(
            INTENT_TO_START_AFTER_LOGIN_ARG to intentToStartAfterLogin,
            REQUEST_TO_SEND_AFTER_LOGIN_ARG to requestToSendAfterLogin,
            URI_TO_OPEN_AFTER_LOGIN_ARG to uriToOpenAfterLogin,
            FORCE_BIND_PHONE_ARG to forceBindPhone
        ).showAsActivity(this)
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

    // Copies the launch arguments into the matching fields.
    private fun injectFragmentArguments_() {
        // With no arguments, all four fields keep their defaults. A key that is present but holds
        // null still overwrites its field with null.
        val arguments = arguments ?: return
        if (arguments.containsKey(INTENT_TO_START_AFTER_LOGIN_ARG)) {
            intentToStartAfterLogin = arguments.getParcelable(INTENT_TO_START_AFTER_LOGIN_ARG)
        }
        if (arguments.containsKey(REQUEST_TO_SEND_AFTER_LOGIN_ARG)) {
            // The request arrives as a Serializable, so it is cast back to ArkRequestEvent.
            requestToSendAfterLogin = arguments.getSerializable(REQUEST_TO_SEND_AFTER_LOGIN_ARG) as ArkRequestEvent?
        }
        if (arguments.containsKey(URI_TO_OPEN_AFTER_LOGIN_ARG)) {
            uriToOpenAfterLogin = arguments.getString(URI_TO_OPEN_AFTER_LOGIN_ARG)
        }
        if (arguments.containsKey(FORCE_BIND_PHONE_ARG)) {
            forceBindPhone = arguments.getBoolean(FORCE_BIND_PHONE_ARG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFragmentArguments_()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    // These events need no handling on this page.
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: OpenIdAuthenticatedEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: UserSessionUpdatedEvent) {
    }

    /**
     * These keys are shared by withArguments in startLogin and onResetPasswordClicked and by
     * injectFragmentArguments_, so a key renamed in one place must match in the others.
     */
    companion object {
        const val FORCE_BIND_PHONE_ARG = "forceBindPhone"
        const val INTENT_TO_START_AFTER_LOGIN_ARG = "intentToStartAfterLogin"
        const val REQUEST_TO_SEND_AFTER_LOGIN_ARG = "requestToSendAfterLogin"
        const val URI_TO_OPEN_AFTER_LOGIN_ARG = "uriToOpenAfterLogin"
    }
}
