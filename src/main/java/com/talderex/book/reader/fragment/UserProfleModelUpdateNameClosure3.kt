package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.util.ToastUtils

internal class UserProfleModelUpdateNameClosure3(
    private val name: String,
    private val model: UserProfleModel,
    private val call: () -> Unit
) : suspend (AnkoAsyncContext<UserProfleModel>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<UserProfleModel>) {
        val profile = ArkAccountManager.updateName(name)
        // Runs whether or not the update returned a result, so the cached current user is
        // refreshed either way; before the profile is posted, so its observers read the new name.
        UserManager.getCurrentUserFlushCache()
        // A null result skips the model update, toast and callback.
        profile?.also {
            model.userInfo.postValue(it)
            ToastUtils.showToast(R.string.toast_user_profile_edit_complete)

            // The callback is dispatched to the UI thread because this body runs in the async
            // context.
            context.uiThread {
                call()
            }

        }
    }
}
