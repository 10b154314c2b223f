/*
 * Holds migration state for the login-migration fragment in a ViewModel, so the token and message
 * outlive the fragment's view.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.ViewModel
import com.talderex.book.reader.activity.DoubanLogin
import com.talderex.book.reader.manager.ArkAccountManager

class MigrateModel : ViewModel() {
    var migrate: ArkAccountManager.Migrate? = null
    var candidate: ArkAccountManager.Migrate.Candidate? = null
    var user_token :String = ""
    var doubanLogin: DoubanLogin?=null
    var message :String = ""
}
