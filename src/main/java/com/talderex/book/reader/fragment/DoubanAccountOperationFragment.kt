package com.talderex.book.reader.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.Host
import com.talderex.book.reader.entity.Session
import com.talderex.book.reader.event.AccountEvent
import com.talderex.book.reader.event.ArkRequestEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.UserSessionUpdatedEvent
import com.talderex.book.reader.fragment.web.GeneralWebFragment
import com.talderex.book.reader.util.JsonUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * An operation on the Douban account (bind or unbind a phone or an email, reset the password,
 * unlock the account, register through WeChat or Weibo), done on the accounts site's page for
 * the "action" argument (the account's own page without one). The page ends by opening one of
 * the app's account links, which arrive here as [AccountEvent]: a session it carries signs the
 * user in; then the page closes and the intent, request or uri given for after the operation goes on.
 */
class DoubanAccountOperationFragment : GeneralWebFragment() {

    enum class Action(val path: String) {
        BIND_PHONE("bind_phone"),
        UNBIND_PHONE("unbind_phone"),
        BIND_EMAIL("bind_email"),
        UNBIND_EMAIL("unbind_email"),
        RESET_PASSWORD("resetpassword"),
        UNLOCK_ACCOUNT("unlock"),
        WECHAT_REGISTER("wechat_register"),
        WEIBO_REGISTER("weibo_register"),
        UNBIND_WECHAT("unbind_wechat"),
        UNBIND_WEIBO("unbind_weibo"),
        LOGIN_VERIFY_PHONE("login_verify_phone")
    }

    private val action: Action? by lazy { arguments?.getSerializable("action") as? Action }

    override val targetUrl: String by lazy {
        val args = arguments
        Uri.Builder().scheme("https").authority(Host.getDoubanDebugHost())
                .appendPath("app").appendEncodedPath(action?.path ?: "account")
                .apply {
                    args?.getString("openId")?.let { appendQueryParameter("open_id", it) }
                    args?.getString("accessToken")?.let { appendQueryParameter("access_token", it) }
                    args?.getString("userId")?.let { appendQueryParameter("user_id", it) }
                }
                .build().toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableShare = false
        enableCart = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: AccountEvent) {
        event.payload?.takeIf { it.isNotEmpty() }?.let { json ->
            JsonUtils.fromJson(json, Session::class.java)?.let { session ->
                EventBusUtils.post(UserSessionUpdatedEvent(session.douban_user_name, session, "douban_account"))
            }
        }
        arguments?.getParcelable<Intent>("intentToStartAfterLogin")?.let { startActivity(it) }
        (arguments?.getSerializable("requestToSendAfterLogin") as? ArkRequestEvent)?.let { EventBusUtils.post(it) }
        arguments?.getString("uriToOpenAfterLogin")?.let { PageOpenHelper.from(this).open(it) }
        finish()
    }
}
