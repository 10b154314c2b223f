/*
 * Shows an account-migration page where the user agrees to or declines moving their account to a
 * new account system. The `VerityInfo` passed to the constructor is copied once into a ViewModel,
 * and every later read goes through the `info` getter. The positive button agrees to the transfer
 * on a background task. The negative button branches on `transfer_info.user_type`: type 0 gets a
 * dialog that can either transfer or lead to a reject-and-logout page, and any other type gets a
 * dialog that can only agree. A `Token` event delivered on the main thread closes the page.
 */
package com.talderex.book.reader.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.activity.SingleActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragAccountMigrateFBinding
import com.talderex.book.reader.exception.HumanReadable
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.manager.ArkAccountManager.VerityInfo
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * `_info` is only the first source of data; `onViewCreated` reads it just while the model has no
 * value.
 */
class AccountMigrateFragment(
    val _info: VerityInfo? = null,
) : BaseFragment(R.layout.frag_account_migrate_f) {

    val binding by viewBindingFragment(FragAccountMigrateFBinding::bind)
    /**
     * Scoped to this fragment, so the stored `VerityInfo` outlives view and configuration
     * recreation.
     */
    val model by viewModels<MigrateViewModel>()

    /**
     * Receiving a login token means the account flow has moved on, so the migration page closes
     * itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginWithToken(e: ArkAccountManager.Token) {
        finish()
    }

    val hasDialog: Boolean = false

    /**
     * Runs at construction, before any view exists, so the dark-mode and status-bar settings apply
     * when the page is first shown.
     */
    init {
        disableForceDark()
        transparentStatusBar(true)
        if (hasDialog) {
            // The interceptor shows a confirmation dialog first and opens the intended page only
            // after the positive click.
            setShowInterceptor { helper, intent ->
                val dialog = MigrateDialogFragment()
                dialog.setOnPositiveClick {
                    helper.open(intent)
                }
                dialog.show(helper!!)

            }
        }
    }

    override fun showAsActivity(helper: PageOpenHelper) {
        super.showAsActivity(helper)
    }

    /**
     * When shown as an activity, this page is hosted by `SingleActivity`.
     */
    override fun getStartAct(): Class<*> {
        return SingleActivity::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated fragment gets the default null `_info`, so copying only when the model is
        // empty keeps the value saved earlier.
        if (model.info == null) {
            model.info = _info
        }
        activity as? BaseActivity
        (activity as? BaseActivity)?.disableFloatPlayer()

        // The slogan mixes text with two inline icons: the first is tinted with the primary
        // semantic color, the second keeps its own colors.
        binding.loginSlogan.text = RichText()
            .append("我们将为你升级到全新 ")
            .appendIcon(IconFontSpan(R.drawable.logo_profile).apply {
                colorInt(Res.getColor(R.color.semantic_primary))
                drawOnCenter = true
                ratio(9f / 7)
            })
            .append(" 账号系统。")
            .append("不再使用 ")
            .appendIcon(IconFontSpan(R.drawable.ic_logo_db).apply {
                useOriginalColor(true)
                drawOnCenter = true
                ratio(8f / 7)
            })
            .append(" 账号系统。")
            .append("本次升级授权不会影响豆瓣、豆瓣阅读网站或 App 任何功能的正常使用。")

        // Safe call: the text is set only when this view is present in the inflated layout. The
        // key phrases are set bold and in the danger color.
        binding.tvCancelDescription?.text = RichText()
            .append("如果").appendWithSpans("放弃授权", StyleSpan(Typeface.BOLD))
            .append("，你将").appendWithSpans("无法继续使用历史数据和权益", ForegroundColorSpan(Res.getColor(R.color.semantic_danger)))
            .append("。为保障作者权益，作者不能放弃历史数据。")



        binding.negative.setOnClickListener {
            // A null `transfer_info` makes this comparison false, so such users fall to the else
            // branch.
            if (info?.transfer_info?.user_type == 0) {
                LoginBottomAccountDialog {
                    if (it) {
                        // The error handler shows a message only for `HumanReadable` exceptions
                        // and always hides the loading indicator.
                        doAsync({ e ->
                            if (e is HumanReadable) {
                                e.humanReadableMessage?.let { message ->
                                    ToastUtils.showToast(message)
                                }
                            }
                            dismissLoadingBird()
                        }) {
                            // With no `transfer_id`, the transfer call is skipped, but the loading
                            // indicator is still dismissed on the UI thread.
                            info?.transfer_info?.transfer_id?.let { transferId ->
                                showLoadingBird(false)
                                ArkAccountManager.accountTransfer(transferId, false)
                            }
                            uiThread {
                                dismissLoadingBird()
                            }
                        }
                    } else {
                        LoginMigrateCancelFragment {
                            doAsync({ e ->
                                if (e is HumanReadable) {
                                    e.humanReadableMessage?.let { message ->
                                        ToastUtils.showToast(message)
                                    }
                                }
                                dismissLoadingBird()
                            }) {
                                showLoadingBird()
                                // Logout is queued only after this call returns. If it throws,
                                // control goes to the error handler and the user stays logged in.
                                ArkAccountManager.accountTransferRejectTransfer(info?.transfer_info?.transfer_id.orEmpty())
                                uiThread {
                                    dismissLoadingBird()
                                    ArkAccountManager.logout(true)
                                }
                            }
                        }.showAsActivity(this)
                    }
                }.show(this)
            } else {
                // `user_type` 1 gets the author message; any other non-zero or missing type gets
                // the publisher message.
                LoginAuthorAccountDialog(
                    if (info?.transfer_info?.user_type == 1) {
                        "作者账号必须同步历史数据，请尽快完成此操作，以免影响你的日常使用和创作体验。"
                    } else {
                        "出版社账号必须同步历史数据，请尽快完成此操作，以免影响你的日常使用。"
                    }
                ) {
                    // Only a `true` result acts; a `false` result closes the dialog with no
                    // request.
                    if (it) {
                        doAsync({ e ->
                            if (e is HumanReadable) {
                                e.humanReadableMessage?.let { message ->
                                    ToastUtils.showToast(message)
                                }
                            }
                            dismissLoadingBird()
                        }) {
                            showLoadingBird()
                            ArkAccountManager.accountTransferAgreeTransfer()
                            uiThread {
                                dismissLoadingBird()
                            }
                        }
                    }
                }.show(this)
            }
        }

        // Same agree request as the non-zero-type branch, but with no dialog in front of it.
        binding.positive.setOnClickListener {
            doAsync({ e ->
                if (e is HumanReadable) {
                    e.humanReadableMessage?.let { message ->
                        ToastUtils.showToast(message)
                    }
                }
                dismissLoadingBird()
            }) {
                showLoadingBird()
                ArkAccountManager.accountTransferAgreeTransfer()
                uiThread {
                    dismissLoadingBird()
                }
            }
        }
        // The summary view is bound only when transfer details exist; otherwise it keeps its
        // layout defaults.
        info?.transfer_info?.let {
            binding.info.bindData(it)
        }
    }

    /**
     * Holds nothing but the migration info, so it survives fragment recreation.
     */
    class MigrateViewModel : ViewModel() {
        var info: VerityInfo? = null
    }

    /**
     * Every read delegates to the model, so a recreated fragment still sees the first stored
     * value.
     */
    val info: VerityInfo?
        get() = model.info
}
