/*
 * Keeps the account profile in a LiveData and refreshes it: each method runs an ArkAccountManager
 * call inside doAsync and posts the profile to userInfo only when the call returns non-null, so a
 * null result leaves observers unchanged. Most edit and bind paths then show a toast. The avatar,
 * bind and unbind paths also read UserManager.currentUserFlushCache before posting.
 */
package com.talderex.book.reader.fragment

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.exception.HumanReadable
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.showToast
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.util.ToastUtils

class UserProfleModel : ViewModel() {
    /**
     * Only ever receives non-null profiles, so it stays unset until some call returns one.
     */
    val userInfo = MutableLiveData<ArkAccountManager.UserProfile>()

    fun updateUserInfo() {
        doAsync {
            // Read, with its value discarded, before ArkAccountManager.userInfo, so the profile
            // posted below is fetched after it.
            UserManager.currentUserFlushCache
            ArkAccountManager.userInfo?.let { userInfo.postValue(it) }
        }
    }

    fun updateAvatar(bitmap: Bitmap) {
        doAsync(exceptionHandler = { it.showToast() }) {
            val profile = ArkAccountManager.updateAvatar(bitmap)
            // Runs after the update even when it returns null, unlike the bind calls, which flush
            // only on success; before the profile is posted, so its observers read the new user.
            UserManager.currentUserFlushCache
            profile?.let {
                userInfo.postValue(it)
                ToastUtils.showToast(R.string.toast_avatar_edit_complete)
            }
        }
    }

    fun updateGender(gender: Int) {
        doAsync(
                exceptionHandler = { it.showToast() },
        ) {
            ArkAccountManager.updateGender(gender)?.let {
                userInfo.postValue(it)
                ToastUtils.showToast("性别修改成功")
            }
        }
    }

    fun updateName(name: String, call: () -> Unit = {}) {
        // Unlike the other methods, the work is passed as two objects; the name, this model and
        // the callback, which is a no-op by default, go to the second.
        doAsync(UserProfleModelUpdateNameClosure2(), UserProfleModelUpdateNameClosure3(name, this, call))
    }

    fun updateBirthDay(s: String) {
        doAsync(
            exceptionHandler = { it.showToast() },
        ) {
            ArkAccountManager.updateBirthday(s)?.let {
                userInfo.postValue(it)
                ToastUtils.showToast("生日修改成功")
            }
        }
    }

    fun bindDouban(token: String) {
        doAsync(
                exceptionHandler = {
                    val humanMessage = (it as? HumanReadable)?.humanReadableMessage
                    humanMessage?.let { message -> ToastUtils.showToast(message) }
                }
        ) {
            ArkAccountManager.bindDouban(token)?.let {
                UserManager.currentUserFlushCache
                userInfo.postValue(it)
                ToastUtils.showToast("绑定成功")
            }
        }
    }

    fun unBindDouban() {
        // No exceptionHandler is passed here, so failures go to the default of doAsync.
        doAsync {
            ArkAccountManager.unBindDouban()?.let {
                UserManager.currentUserFlushCache
                userInfo.postValue(it)
                ToastUtils.showToast("解绑成功")
            }
        }
    }
}
