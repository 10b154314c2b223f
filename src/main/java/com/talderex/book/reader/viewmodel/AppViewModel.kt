/*
 * Shares one app-wide UserInfo through a StateFlow. Its helpers replace that value with a copy
 * whose wishlist count is one higher or one lower.
 */
package com.talderex.book.reader.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.talderex.book.reader.entity.UserInfo
import kotlinx.coroutines.flow.MutableStateFlow

class AppViewModel(private val application: Application) : AndroidViewModel(application) {
    val userInfo = MutableStateFlow(UserInfo())

    fun increaseWishListCount() {
        // Assigning a new copy, rather than changing the old one, makes the StateFlow emit. The
        // count has no lower bound here.
        userInfo.value = userInfo.value.run {
            copy(wishlistCount = userInfo.value.wishlistCount + 1)
        }
    }

    fun decreaseWishListCount() {
        userInfo.value = userInfo.value.run {
            copy(wishlistCount = userInfo.value.wishlistCount - 1)
        }
    }
}
