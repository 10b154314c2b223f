/*
 * Shows a migration prompt whose title comes from a message, and starts an external login when the
 * button is tapped. The constructor values seed a MigrateModel view model, which then supplies the
 * token and title. The login result arrives as an EventBus event on the main thread. The handler
 * runs the account migration in a background block, then opens the next screen and closes this
 * one.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.talderex.book.reader.R
import com.talderex.book.reader.helper.LoginHelper
import com.talderex.book.reader.activity.DoubanLoginWrapper
import com.talderex.book.reader.databinding.FragMigrateLoginOtherBinding
import com.talderex.book.reader.exception.HumanReadable
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.ArkAccountManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MigrateLoginOtherFragment(
    val user_token:String = "",
    val message :String= ""
) : BaseFragment(R.layout.frag_migrate_login_other) {
    private val binding: FragMigrateLoginOtherBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragMigrateLoginOtherBinding.bind(fragment.requireView())
    }
    private val model by viewModels<MigrateModel>()
    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The constructor value is copied only when the model field is still empty, so a value the
        // model already holds is not overwritten by the default "" of a recreated fragment.
        if (model.user_token.length==0){
            model.user_token = user_token
        }
        if (model.message.length==0){
            model.message = message
        }
        binding.title.text = model.message
        binding.login.setOnClickListener {
            LoginHelper.startDoubanLogin("migrate")
        }
    }

    /**
     * Invoked by EventBus on the main thread whenever a DoubanLoginWrapper is posted while this
     * subscriber is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doubanToken(e: DoubanLoginWrapper){
        doAsync(
            {
                val owner = this@MigrateLoginOtherFragment as? LifecycleOwner
                // Launching in lifecycleScope means the title update is cancelled with the
                // fragment's lifecycle instead of touching a destroyed view.
                owner?.lifecycleScope?.launch(Dispatchers.Main) {
                    runCatching {
                        (it as? HumanReadable)?.humanReadableMessage?.let { text ->
                            binding.title.text = text
                        }
                        Logger.d("run_on_ui_with_lifecycle")
                    }.onFailure { error ->
                        Logger.e("run_on_ui_error:$error")
                    }
                }
            },
            {
                // The migration pairs the token kept in the model with the access token carried by
                // the login event.
                ArkAccountManager.doMigrate(model.user_token, access_token = e.data.access_token)
                uiThread {
                    // The same user token and the login data are handed on, so the next screen
                    // needs no state from this fragment.
                    AccountDoubanMigrateFragment(user_token = model.user_token, doubanLogin = e.data).showAsActivity(
                        this@MigrateLoginOtherFragment
                    )
                finish()
            } })

    }
}
