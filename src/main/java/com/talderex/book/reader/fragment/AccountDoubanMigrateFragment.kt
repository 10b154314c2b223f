/*
 * Shows a screen that offers to move an account's reading data, then starts that move in the
 * background. The view model is filled once from the constructor arguments and then drives the
 * name, id and slogan shown. On tap, a request is sent either for a chosen candidate or for a
 * douban login's access token. An error with a readable message opens MigrateLoginOtherFragment
 * with the token and that message. Otherwise a DoneDialog opens, and its confirm button closes the
 * screen.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.DoubanLogin
import com.talderex.book.reader.databinding.FragAccountMigrateDoubanBinding
import com.talderex.book.reader.databinding.ViewCheckDialogBinding
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.runOnUiThread
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.exception.HumanReadable
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.util.RichText

class AccountDoubanMigrateFragment(
    val info: ArkAccountManager.Migrate.Candidate? = null,
    val user_token: String = "",
    val doubanLogin: DoubanLogin? = null,
    val data: ArkAccountManager.Migrate? = null
) : BaseFragment(R.layout.frag_account_migrate_douban) {
    val binding: FragAccountMigrateDoubanBinding by viewBindingFragment(FragAccountMigrateDoubanBinding::bind)
    private val model by viewModels<MigrateModel>()
    init {
        transparentStatusBar(true)
        disableForceDark()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments only fill empty view model fields, so values the view model already holds,
        // such as after the fragment is recreated with default arguments, are kept.
        if (model.candidate == null) {
            model.candidate = info
        }
        if (model.user_token.isEmpty()) {
            model.user_token = user_token
        }
        if (model.doubanLogin == null){
            model.doubanLogin = doubanLogin
        }
        if (model.migrate == null){
            model.migrate = data
        }
        model.candidate?.user?.let {
            binding.info.binding.nickname.text = it.name
            binding.info.binding.accountIdInfo.text = it.id.toString()
            // A migrate holding exactly one candidate gets the first slogan. A null migrate, a
            // null list (read as -1) or a count such as 0 or 2 gets the second one.
            if (model.migrate != null && (model.migrate?.candidates?.size ?: -1) == 1) {
                binding.loginSlogan.text = "根据当前豆瓣阅读账号绑定信息，我们查询到你已注册豆瓣账号并曾使用阅读服务，你可以选择将阅读有关的历史数据和权益同步到当前豆瓣阅读账号："
            } else {
                binding.loginSlogan.text = "根据您的选择，我们将会把您的豆瓣账号中阅读有关的历史数据和权益同步到豆瓣阅读账号："
            }
        }
        // This runs after the candidate block, so when both are set the douban login's name, id
        // and slogan replace the candidate's.
        model.doubanLogin?.let {
            binding.info.binding.nickname.text = it.douban_user_name
            binding.info.binding.accountIdInfo.text = it.douban_user_id
            binding.loginSlogan.text = "我们查询到你的豆瓣账号曾使用阅读服务，你可以选择将阅读有关的历史数据和权益同步到豆瓣阅读账号："
        }
        binding.migrate.setOnClickListener {
            // The first lambda handles failures. Only a HumanReadable error with a non-null
            // message leads to a new screen; any other error changes nothing on screen.
            doAsync({
                runOnUiThread {
                    (it as? HumanReadable)?.humanReadableMessage?.let {
                        MigrateLoginOtherFragment(model.user_token,it.toString()).showAsActivity(this@AccountDoubanMigrateFragment);
                    }
                }
            }) {
                // A chosen candidate takes precedence over the douban login
                if (model.candidate != null) {
                    // The candidate path sends the user's id with a null token. The login path
                    // sends id 0 with the access token instead.
                    model.candidate?.user?.let {
                        ArkAccountManager.doMigrate(model.user_token, it.id, null, true);
                    }
                } else {
                    model.doubanLogin?.let {
                        it.access_token?.let { it1 ->
                            ArkAccountManager.doMigrate(
                                model.user_token,
                                0,
                                it1,
                                true
                            )
                        };
                    }
                }
                // This is also reached when both branches skip the request, for example when
                // access_token is null, so the dialog can appear without a migration being sent.
                uiThread {
                    DoneDialog().also { dialog ->
                        dialog.setOnPositiveClick {
                            finish();
                        }
                        dialog.show(this@AccountDoubanMigrateFragment)
                    }
                }
            }
        }
    }

    class DoneDialog : BaseCheckDialogFragment() {

        override fun getTitle() = RichText().append("数据同步提示")

        override fun getContent(): RichText {
            return RichText().append("数据正在同步，所需时间根据数据量确定。稍后会以豆阅短信形式通知你完成情况，谢谢你的耐心等待！")
        }

        override fun initView(binding: ViewCheckDialogBinding) {
            super.initView(binding)

            // Hiding the negative button leaves only the positive one, which the caller binds to
            // finish().
            binding.negative.gone()
            binding.positive.text = "知道了"
        }
    }
}
