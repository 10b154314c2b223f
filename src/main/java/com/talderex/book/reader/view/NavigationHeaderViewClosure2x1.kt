/*
 * Click handler that routes by login state: an anonymous user gets a freshly built LoginFragment_,
 * any other user a UserProfileFragment_, each shown as an activity from parentLayout.
 */
package com.talderex.book.reader.view

import android.view.View
import com.talderex.book.reader.fragment.LoginFragment_
import com.talderex.book.reader.fragment.UserProfileFragment_
import com.talderex.book.reader.repo.userRepo
import org.jetbrains.anko._LinearLayout

class NavigationHeaderViewClosure2x1(val parentLayout: _LinearLayout): (View?) -> Unit {
    override fun invoke(it: View?) {
        if (userRepo.isAnonymousUser) {
            LoginFragment_.builder().build().showAsActivity(parentLayout)
        } else {
            UserProfileFragment_.builder().build().showAsActivity(parentLayout)
        }
    }
}
