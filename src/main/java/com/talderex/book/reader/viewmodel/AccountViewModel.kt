/*
 * Holds what an account screen binds to: a LiveData wrapping the loaded account, plus four
 * observable text fields for phone, email and two third-party accounts. AccountStatus works out
 * the display strings from UserInfo each time they are read, masking the phone and email. It also
 * counts how many of those strings are non-empty. Factory gives ViewModelProvider a fresh
 * instance.
 */
package com.talderex.book.reader.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.extension.maskMail
import com.talderex.book.reader.extension.maskPhoneNum
import com.talderex.book.reader.extension.notEmptyOrDefaultIf
import com.talderex.book.reader.util.Res

class AccountViewModel : ViewModel() {
    companion object {
        fun provideFactory(): AccountViewModel.Factory {
            return Factory()
        }
    }

    /**
     * Its value stays null until an account state is loaded.
     */
    val state = MutableLiveData<AccountStatus>()

    val phoneText = ObservableField<CharSequence>()
    val emailText = ObservableField<CharSequence>()
    val wechatText = ObservableField<CharSequence>()
    val weiboText = ObservableField<CharSequence>()

    data class AccountStatus(
        val userInfo: UserInfo
    ) {
        // These are getters, not stored values, so each read masks the value again and looks up
        // the bound label again.
        val boundPhone get() = userInfo.bound_phone.maskPhoneNum().notEmptyOrDefaultIf(
            userInfo.is_phone_bound,
            Res.getString(R.string.account_bound)
        )

        val boundEmail get() = userInfo.bound_email.maskMail().notEmptyOrDefaultIf(
            userInfo.is_email_bound,
            Res.getString(R.string.account_bound)
        )

        // A missing thirdparty_info or weixin entry gives a null nick, which is passed on to
        // notEmptyOrDefaultIf unchanged.
        val wechatName get() = userInfo.thirdparty_info?.weixin?.nick.notEmptyOrDefaultIf(
            userInfo.is_wechat_bound,
            Res.getString(R.string.account_bound)
        )

        val weiboName get() = userInfo.thirdparty_info?.weibo?.nick.notEmptyOrDefaultIf(
            userInfo.is_weibo_bound,
            Res.getString(R.string.account_bound)
        )

        // Counts values that are neither null nor empty. For example, a filled phone and email
        // with both third-party names empty gives 2. Each read runs all four getters.
        val boundMethodCount get() = listOf(boundPhone, boundEmail, wechatName, weiboName)
            .count { !it.isNullOrEmpty() }
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AccountViewModel() as T
        }
    }
}
