/*
 * Decides whether to warn before a phone number creates a new account. It asks whether the number
 * is registered and clears the loading indicator. It calls onConfirm directly when the number is
 * registered or when no login history entry lacks a phone. Otherwise it builds a two-button bottom
 * sheet and shows it on the UI thread. One button continues through onConfirm and the other
 * switches to onOtherLogin. The showing and each choice are tracked with source.
 */
package com.talderex.book.reader.helper

import android.text.TextUtils
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.repo.doubanAccountRepo
import com.talderex.book.reader.repo.userRepo

internal class LoginHelperShowConfirmCreateNewAccountDialogClosure2(
    private val phoneNum: String,
    private val onConfirm: () -> Unit,
    private val source: String,
    private val onOtherLogin: () -> Unit
) : suspend (AnkoAsyncContext<LoginHelper>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<LoginHelper>) {
        val isRegistered = doubanAccountRepo.phoneRegistered(phoneNum)

        context.uiThread {
            LoginHelper.loginStrategy?.dismissLoading()
        }

        if (isRegistered) {
            onConfirm.invoke()
            return
        }
        val loginHistory = userRepo.getLoginHistory()
        // A null history counts as empty, and so does a history in which every entry has a phone.
        // For example, two entries that both have phones filter down to nothing, so the dialog is
        // skipped.
        if (loginHistory?.filter { TextUtils.isEmpty(it.phone) }.isNullOrEmpty()) {
            onConfirm.invoke()
            return
        }
        GeneralBottomInnerFragment().apply {
            title = "是否使用该手机号注册新帐号"
            desc = "系统检测到有未绑定手机号的帐号登录过这部手机，若继续使用本手机号登录，将会注册生成新的豆瓣帐号，且无法与原帐号合并。是否继续使用本手机号注册登录？"

            addView("继续注册登录", GeneralBottomInnerFragment.ButtonType.Primary) {
                dismissBottomSheetFragment()
                onConfirm.invoke()
                LoginHelper.trackLoginConfirmDialogEvent(source, "continue")
            }
            addView("改用其他方式登录", GeneralBottomInnerFragment.ButtonType.Secondary) {
                dismissBottomSheetFragment()
                onOtherLogin.invoke()
                LoginHelper.trackLoginConfirmDialogEvent(source, "other_login")
            }
        }.also { innerFragment ->
            context.uiThread {
                val bottomFragment = GeneralBottomFragment().setPrimaryFragment(innerFragment)
                // Closing the sheet by any route clears the loading indicator again.
                bottomFragment.onFragmentDismiss = {
                    LoginHelper.loginStrategy?.dismissLoading()
                }
                bottomFragment.show(LoginHelper.openHelper)
                LoginHelper.trackLoginConfirmDialogEvent(source, "show")
            }
        }
    }
}
