/*
 * Drives the login step of migrating an account to a Douban login. A button starts the Douban
 * login, and the result comes back as a DoubanLoginWrapper event. The migration then runs in the
 * background using the user token, which the view model holds so it survives re-creation. On
 * success the Douban migrate screen opens and this one closes; a readable error opens an
 * alternative screen instead.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.talderex.book.reader.R
import com.talderex.book.reader.helper.LoginHelper
import com.talderex.book.reader.activity.DoubanLoginWrapper
import com.talderex.book.reader.databinding.FragMigrateLoginBinding
import com.talderex.book.reader.exception.HumanReadable
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.runOnUiThread
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ArkAccountManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MigrateLoginFragment(val user_token: String = "") : BaseFragment(R.layout.frag_migrate_login) {
    private val binding: FragMigrateLoginBinding by FragmentViewBindingProperty {
        FragMigrateLoginBinding.bind(
            it.requireView()
        )
    }
    private val model: MigrateModel by viewModels()

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep the token already held by the view model across re-creation
        if (model.user_token.isEmpty()) {
            model.user_token = user_token
        }
        binding.login.setOnClickListener {
            LoginHelper.startDoubanLogin("migrate")
        }
    }
    /**
     * Runs on the main thread, so the migration call is moved off it through doAsync.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doubanToken(e: DoubanLoginWrapper) {
        // The first lambda is the error handler, and its e is the thrown error, not the event;
        // errors that are not HumanReadable, or that have no message, open nothing.
        doAsync({ e ->
            runOnUiThread {
                (e as? HumanReadable)?.humanReadableMessage?.let {
                    MigrateLoginOtherFragment(model.user_token, it.toString()).showAsActivity(this@MigrateLoginFragment)
                }
            }
        }, {
            // If this throws, the handler above runs and the success screen below is not shown.
            ArkAccountManager.doMigrate(model.user_token, douban_token = e.data.access_token)
            uiThread {
                AccountDoubanMigrateFragment(user_token = model.user_token, doubanLogin = e.data).showAsActivity(this@MigrateLoginFragment)
                // This screen closes only after the next one has been opened.
                finish()
            }
        })
    }
}
