/*
 * Renders the third-party login area with a Douban button and routes Douban login through an
 * agreement check. Each time it attaches to a window, it fetches a login hint off the main thread
 * and shows a DoubanLoginDialog whose action also calls doubanLogin. Incoming DoubanLoginWrapper
 * events on the main thread are tagged with this widget's type and posted back onto the event bus.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.DoubanLoginWrapper
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.LayoutThridPartyLoginBinding
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.CheckAgreementDialog
import com.talderex.book.reader.fragment.DoubanLoginDialog
import com.talderex.book.reader.fragment.LOGIN_TYPE
import com.talderex.book.reader.helper.LoginHelper
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.bottomPadding

class ThirdPartyLoginWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * The type is handed to LoginHelper.startDoubanLogin and written onto each relayed login
     * result.
     */
    var type = ""
    /**
     * While this is false, doubanLogin shows the agreement dialog instead of starting login at
     * once.
     */
    var checked = false
    var onLoginClick: (type: String) -> Boolean = { true }
    /**
     * Called with true when the user accepts the agreement dialog. This widget does not set
     * checked itself, so checked only changes if the owner updates it.
     */
    var onCheck: (isChecked: Boolean) -> Unit = {}

    private val binding =
        LayoutThridPartyLoginBinding.inflate(inflator(), this, true)

    init {
        eventAwareHere()
        bottomPadding = Utils.dp2pixel(40f)

        ImageLoaderUtils.displayImage(Res.getDrawable(R.drawable.ic_v_douban_round), binding.loginWithDouban)
        binding.loginWithDouban.setOnClickListener {
            doubanLogin()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doubanData(e: DoubanLoginWrapper) {
        // The type is set on the received data object, and that same object is posted.
        val loginWrapper = e.data
        loginWrapper.type = type
        EventBusUtils.post(loginWrapper)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This runs on every attach, so the hint dialog appears again each time the widget is
        // re-attached.
        doAsync {
            val message = ArkAccountManager.getLoginHint()

            uiThread {
                DoubanLoginDialog(message) {
                    doubanLogin()
                }.run {
                    show(PageOpenHelper.fromApp("douban"))
                }
            }
        }

    }

    fun doubanLogin() {
        if (checked.not()) {
            CheckAgreementDialog(LOGIN_TYPE.VIEW_TYPE_LOGIN_WITH_CAPTCHA).run {
                // Accepting the dialog reports the check to the owner and then starts login with
                // the current type.
                onPositiveClick = {
                    onCheck(true)
                    LoginHelper.startDoubanLogin(type)
                }

                show(PageOpenHelper.fromApp("login_douban"))
            }
        } else {
            LoginHelper.startDoubanLogin(type)
        }
    }
}
