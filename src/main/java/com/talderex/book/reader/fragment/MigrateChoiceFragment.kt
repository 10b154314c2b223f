/*
 * Lets a user pick one account from a list of migration candidates and then opens the migration
 * screen for that pick. The companion entry point fetches the migration state off the main thread
 * and routes to a finished screen, straight to migration, this chooser or a login screen. Inside
 * the chooser, candidate rows post MigrateCheckEvent on the event bus. The handler keeps only one
 * row checked and stores the chosen candidate in the view model.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragMigrateChoiceBinding
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.repo.userRepo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MigrateChoiceFragment(val data: ArkAccountManager.Migrate?, val user_token: String = "") : BaseFragment(R.layout.frag_migrate_choice) {
    private val binding by viewBindingFragment(FragMigrateChoiceBinding::bind)
    private val model: MigrateModel by viewModels()

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun e(event: MigrateCheck.MigrateCheckEvent) {
        updateCheck(event)
        // The candidate is overwritten by every event, whether it checks or unchecks a row.
        model.candidate = event.data
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The constructor values are copied into the view model only when it is empty, so a
        // recreated fragment keeps the model's values instead.
        if (model.migrate == null) {
            model.migrate = data
            model.user_token = user_token
        }
        // The row list is rebuilt from model.migrate every time the view is created, one
        // MigrateCheck per candidate.
        binding.accountList.removeAllViews()
        model.migrate?.candidates?.forEach {
            binding.accountList.addView(MigrateCheck(requireContext()).apply {
                bind(it)
            })
        }

        binding.next.setOnClickListener {
            AccountDoubanMigrateFragment(model.candidate, model.user_token, data = model.migrate).showAsActivity(this@MigrateChoiceFragment)
            // Closing the chooser means back navigation skips it once migration starts.
            finish()
        }
    }

    fun updateCheck(event: MigrateCheck.MigrateCheckEvent) {
        binding.accountList.children.forEach { view ->
            val migrateCheck = view as? MigrateCheck ?: return@forEach
            // This gives single selection: a check event unchecks every row with a different user
            // id, while an uncheck event leaves other rows alone. For example, with A checked,
            // checking B unchecks A.
            if (event.data?.user?.id != migrateCheck.data?.user?.id && event.check) {
                migrateCheck.binding.check.isChecked = false
            }
        }

        // Next is enabled only while at least one row is checked.
        binding.next.isEnabled = binding.accountList.children.mapNotNull {
            it as? MigrateCheck
        }.any {
            it.binding.check.isChecked
        }
    }

    companion object {
        fun openAccountTransfer(token: String, pageOpenHelper: PageOpenHelper) {
            // An anonymous user is sent to login and no migration data is fetched.
            if (userRepo.isAnonymousUser()) {
                LoginDelegate.builder().build().performLogin(pageOpenHelper)
            } else {
                doAsync {
                    val migrate = ArkAccountManager.getMigrate(token)
                    uiThread {
                        // A null result opens no screen.
                        if (migrate != null) {
                            if (migrate.is_transferred) {
                                MigrateDoneFragment().showAsActivity(pageOpenHelper)
                            } else {
                                // A null or empty candidate list falls through to
                                // MigrateLoginFragment.
                                if (migrate.candidates != null && migrate.candidates!!.isNotEmpty()) {
                                    if (migrate.candidates!!.size == 1) {
                                        AccountDoubanMigrateFragment(
                                            migrate.candidates!!.first(),
                                            token,
                                            data = migrate
                                        ).showAsActivity(pageOpenHelper)
                                    } else {
                                        MigrateChoiceFragment(migrate, token).showAsActivity(pageOpenHelper)
                                    }
                                } else {
                                    MigrateLoginFragment(token).showAsActivity(pageOpenHelper)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
