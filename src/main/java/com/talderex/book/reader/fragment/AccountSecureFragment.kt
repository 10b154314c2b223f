/*
 * Builds an account-and-security settings screen inside an empty linear container: a
 * reset-password row, four rows for phone, email, WeChat and Weibo binding state, a
 * security-center row, agreement links and the user's id. The four binding rows show observable
 * texts held by AccountViewModel, and an observer on the view model's state rewrites those texts
 * whenever updateStatus posts a new AccountStatus built from userRepo.userInfo. Tapping a binding
 * row either starts a bind flow or, if that method is bound and another one remains, opens an
 * unbind screen. Event-bus messages about account changes or finished WeChat/Weibo binds refresh
 * the state, either from local user info or after a server fetch.
 */
package com.talderex.book.reader.fragment

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.WeiboAuthActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.EmptyLinearlayoutBinding
import com.talderex.book.reader.databinding.ViewObservableSubtitleBinding
import com.talderex.book.reader.delegate.BindPhoneDelegate
import com.talderex.book.reader.entity.ObservableSubtitleEntity
import com.talderex.book.reader.event.AccountEvent
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.WXUtils
import com.talderex.book.reader.viewmodel.AccountViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding

class AccountSecureFragment : BaseFragment(R.layout.empty_linearlayout), TrackablePage {

    private val binding by FragmentViewBindingProperty<Fragment, EmptyLinearlayoutBinding>(AccountSecureFragmentSpecialInlinedViewBindingFragmentDefaultClosure())
    /**
     * Label for a method with no bound value: the text, a space, then a right-arrow icon. All four
     * rows share this one instance when empty.
     */
    private val TEXT_UNBIND = RichText().append("未绑定").append(' ').appendIcon(IconFontSpan(R.drawable.v_arrow_right))
    /**
     * Created on first access, which is inside onViewCreated. Scoped to this fragment through the
     * factory from AccountViewModel.provideFactory.
     */
    private val viewModel by lazy {
        ViewModelProvider(this,AccountViewModel.provideFactory()
        ).get(AccountViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("帐号与安全")
        // Each of the four fields is mapped the same way. An empty or null value shows
        // TEXT_UNBIND. Any other value is greyed by getUnbindCharSequence, so a bound phone shows
        // as grey text plus a grey arrow.
        viewModel.state.observe(viewLifecycleOwner, Observer { status ->
            Logger.d("##onchanged")
            viewModel.phoneText.set(
                if (TextUtils.isEmpty(status.boundPhone))
                    TEXT_UNBIND else getUnbindCharSequence(status.boundPhone))
            viewModel.emailText.set(
                if (TextUtils.isEmpty(status.boundEmail))
                    TEXT_UNBIND else getUnbindCharSequence(status.boundEmail))
            viewModel.wechatText.set(
                if (TextUtils.isEmpty(status.wechatName))
                    TEXT_UNBIND else getUnbindCharSequence(status.wechatName))
            viewModel.weiboText.set(
                if (TextUtils.isEmpty(status.weiboName))
                    TEXT_UNBIND else getUnbindCharSequence(status.weiboName))
        })
        // Called after the observer is registered, so the first AccountStatus built from
        // userRepo.userInfo reaches the observer and fills the four texts.
        updateStatus()

        // Every row and divider below is inflated straight into binding.container with
        // attachToRoot true. The screen order is therefore the order of these calls.
        val inflater = view.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        ViewObservableSubtitleBinding.inflate(inflater,binding.container, true).apply {
            // The entity is given null instead of an observable text, so this row shows no
            // changing subtitle.
            setData(ObservableSubtitleEntity("重置密码",null,0))
        }.root.setOnClickListener {
            DoubanAccountOperationFragment().withArguments("action" to DoubanAccountOperationFragment.Action.RESET_PASSWORD)
                .showAsActivity(this)
        }

        inflater.inflate(R.layout.general_widget_divider, binding.container, true)
        inflater.inflate(R.layout.view_themed_divider_horizontal, binding.container, true)

        ViewObservableSubtitleBinding.inflate(inflater,binding.container, true)
            .apply {
            setData(ObservableSubtitleEntity("手机号", viewModel.phoneText,0))
            // Forces the data binding to apply now, so the row shows the current observable text
            // at once rather than on the next frame.
            executePendingBindings()
        }
            .root.setOnClickListener {
                togglePhoneBind()
            }
        inflater.inflate(R.layout.view_themed_divider_horizontal, binding.container, true)

        ViewObservableSubtitleBinding.inflate(inflater,binding.container, true)
            .apply {
            setData(ObservableSubtitleEntity("邮箱", viewModel.emailText,0))
            executePendingBindings()
        }
            .root.setOnClickListener {
                toggleEmailBind()
            }
        inflater.inflate(R.layout.view_themed_divider_horizontal, binding.container, true)


        ViewObservableSubtitleBinding.inflate(inflater,binding.container, true)
            .apply {
            setData(ObservableSubtitleEntity("微信", viewModel.wechatText,0))
            executePendingBindings()
        }
            .root.setOnClickListener {
                toggleWechatBind()
            }
        inflater.inflate(R.layout.view_themed_divider_horizontal, binding.container, true)

        ViewObservableSubtitleBinding.inflate(inflater,binding.container, true)
            .apply {
            setData(ObservableSubtitleEntity("微博", viewModel.weiboText,0))
            executePendingBindings()
        }
            .root.setOnClickListener {
                toggleWeiboBind()
            }

        inflater.inflate(R.layout.general_widget_divider, binding.container, true)
        inflater.inflate(R.layout.view_themed_divider_horizontal, binding.container, true)

        ViewObservableSubtitleBinding.inflate(inflater,binding.container, true)
            .apply {
            setData(ObservableSubtitleEntity("安全中心",null,0))
        }.root.setOnClickListener {
            SecureCenterFragment().showAsActivity(this)
        }

        inflater.inflate(R.layout.view_themed_divider_horizontal, binding.container, true)

        // The safe call skips adding this footer when the container is null.
        binding.container?.run {
            addView(TextView(this@AccountSecureFragment.context).apply {
                // Without a movement method, clickable spans in a TextView do not respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = RichText()
                    .appendWithSpans(
                        "《" + Res.getString(R.string.text_user_agreement) + "》",
                        arrayOf<Any>(AccountSecureFragmentOnViewCreatedRichTextClosure8x1())
                    )
                    .append(" 和 ")
                    .appendWithSpans(
                        "《" + Res.getString(R.string.text_user_privacy) + "》",
                        arrayOf<Any>(AccountSecureFragmentOnViewCreatedRichTextClosure8x2())
                    )
                textSize = 14f
                // Padding is given in dp and converted to pixels, so the spacing stays the same
                // across screen densities.
                topPadding = Utils.dp2pixel(20f)
                bottomPadding = Utils.dp2pixel(10f)
                gravity = Gravity.CENTER
                setTextColor(Res.getColor(R.color.douban_black50))
            })
        }

        binding.container?.run {
            addView(TextView(this@AccountSecureFragment.context).apply {
                // The id is read once when the view is built. Later user-info events do not change
                // this label.
                text = "豆瓣ID：" + userRepo.userInfo.id
                textSize = 14f
                gravity = Gravity.CENTER
                topPadding = Utils.dp2pixel(10f)
                setTextColor(Res.getColor(R.color.douban_black50))
            })
        }
    }

    /**
     * Runs callback only when more than one method is bound. With only a phone bound (count 1), or
     * with no state yet (treated as 0), it shows the error_unbind toast instead. This keeps the
     * account from losing its last way to sign in.
     */
    private fun checkBindState(callback: () -> Unit) {
        if ((viewModel.state.value?.boundMethodCount ?: 0) > 1) {
            callback.invoke()
        } else {
            ToastUtils.showToast(getString(R.string.error_unbind))
        }
    }

    /**
     * A bound phone goes through checkBindState to the unbind screen. An empty phone starts the
     * bind flow through BindPhoneDelegate.
     */
    private fun togglePhoneBind() {
        if (!TextUtils.isEmpty(viewModel.state.value?.boundPhone)) {
            checkBindState {
                DoubanAccountOperationFragment()
                    .withArguments("action" to DoubanAccountOperationFragment.Action.UNBIND_PHONE)
                    .showAsActivity(this@AccountSecureFragment)
            }
        } else {
            BindPhoneDelegate.builder().build().performBindPhone(this@AccountSecureFragment)
        }
    }

    /**
     * Same pattern as the phone row. Both binding and unbinding email open
     * DoubanAccountOperationFragment, each with its own action argument.
     */
    private fun toggleEmailBind() {
        if (!TextUtils.isEmpty(viewModel.state.value?.boundEmail)) {
            checkBindState {
                DoubanAccountOperationFragment()
                    .withArguments("action" to DoubanAccountOperationFragment.Action.UNBIND_EMAIL)
                    .showAsActivity(this@AccountSecureFragment)
            }
        } else {
            DoubanAccountOperationFragment()
                .withArguments("action" to DoubanAccountOperationFragment.Action.BIND_EMAIL)
                .showAsActivity(this@AccountSecureFragment)
        }
    }

    /**
     * Binding is handed to WXUtils. When it finishes, the result comes back as
     * ArkEvent.WECHAT_BOUND, not as a return value.
     */
    private fun toggleWechatBind() {
        if (!TextUtils.isEmpty(viewModel.state.value?.wechatName)) {
            checkBindState {
                DoubanAccountOperationFragment()
                    .withArguments("action" to DoubanAccountOperationFragment.Action.UNBIND_WECHAT)
                    .showAsActivity(this@AccountSecureFragment)
            }
        } else {
            WXUtils.invokeWeChatBind()
        }
    }

    /**
     * Binding opens WeiboAuthActivity through a PageOpenHelper built from this fragment. Success
     * is reported later as ArkEvent.WEIBO_BOUND.
     */
    private fun toggleWeiboBind() {
        if (!TextUtils.isEmpty(viewModel.state.value?.weiboName)) {
            checkBindState {
                DoubanAccountOperationFragment()
                    .withArguments("action" to DoubanAccountOperationFragment.Action.UNBIND_WEIBO)
                    .showAsActivity(this@AccountSecureFragment)
            }
        } else {
            val pageOpenHelper = PageOpenHelper.from(this@AccountSecureFragment)
            WeiboAuthActivity.doBind(pageOpenHelper)
        }
    }

    /**
     * Used for bound values. It tints both the text and the arrow icon gray_a6a6a6 so they look
     * different from TEXT_UNBIND.
     */
    private fun getUnbindCharSequence(text: String?): CharSequence {
        return RichText()
            .appendWithSpans(text, arrayOf<Any>(ThemedForegroundColorSpan(R.color.gray_a6a6a6)))
            .append(' ')
            .appendIcon(IconFontSpan(R.drawable.v_arrow_right).color(R.color.gray_a6a6a6))
    }

    /**
     * Reads currentUserFromServer on a background thread and discards the value. It then calls
     * updateStatus on the UI thread, where LiveData may be set directly.
     */
    private fun fetchStatus() {
        doAsync {
            userRepo.currentUserFromServer
            uiThread {
                updateStatus()
            }
        }
    }

    /**
     * Setting value, not postValue, requires the main thread. Each call replaces the whole status,
     * so the observer reformats all four rows.
     */
    private fun updateStatus() {
        viewModel.state.value = AccountViewModel.AccountStatus(userRepo.userInfo)
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AccountEvent) {
        fetchStatus()
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserInfoUpdatedEvent) {
        updateStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ArkEvent?) {
        // A null event and any other ArkEvent fall through to the empty else branch and do
        // nothing.
        when (event) {
            ArkEvent.WEIBO_BOUND -> {
                ToastUtils.showToast(R.string.toast_share_bind_sina_success)
                // Records the successful bind for analytics. The last two arguments form a
                // key/value pair that names the service.
                Analysis.sendEvent("account_manage", "bind_success", "type", "weibo")
                fetchStatus()
            }
            ArkEvent.WECHAT_BOUND -> {
                ToastUtils.showToast(R.string.toast_share_bind_wechat_success)
                Analysis.sendEvent("account_manage", "bind_success", "type", "wechat")
                fetchStatus()
            }
            else -> {
            }
        }
    }

    /**
     * Gives the tracking layer the page identity through TrackablePage.
     */
    override fun getPageInfo(): PageInfo {
        return Page.AccountSetting()
    }
}
