/*
 * Shows an account appeal screen for a user passed in the arguments under "userInfo". It fills in
 * the name and avatar, then runs appealCheck in the background. If the check succeeds, the button
 * asks for confirmation, fetches the appeal form and opens it as an activity. If it fails, the
 * error text is shown and the button posts AppealDoneEvent and closes the screen.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragAccountAppealInfoBinding
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBinding
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.util.ExceptionUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountAppealInfoFragment : BaseFragment(R.layout.frag_account_appeal_info) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be set before loadData and initView, because both read data.
        data = arguments?.getParcelable("userInfo")
        loadData()
        initView()
    }

    private fun loadData() {
        // If there is no user or no privacy_id, no request is made and the layout's default text
        // stays.
        val userInfo = data ?: return
        val privacyId = userInfo.privacy_id ?: return
        showLoadingBird(false)
        // The first lambda handles errors and the trailing one is the background task.
        doAsync(
            {
                dismissLoadingBird()
                runOnUiThreadSafe {
                    binding.tvDescription.text = ExceptionUtils.getHumanReadableMessage(it)
                    binding.done.text = "知道了"
                    binding.done.setOnClickListener {
                        // Any subscriber to AppealDoneEvent reacts to this, including this
                        // fragment's own handler.
                        EventBusUtils.post(AppealDoneEvent())
                        finish()
                    }
                }
            }
        ) {
            // If this throws, the error branch above runs instead of the confirmation step.
            ArkAccountManager.appealCheck(privacyId)
            uiThread {
                binding.tvDescription.text = "请确认是否对该账号进行申诉？"
                binding.done.text = "确定"
                binding.done.setOnClickListener {
                    showLoadingBird(false)
                    doAsync({
                        dismissLoadingBird()
                        runOnUiThreadSafe {
                            binding.tvDescription.text = ExceptionUtils.getHumanReadableMessage(it)
                        }
                    }) {
                        val appealFormInfo = ArkAccountManager.appealForm(privacyId)
                        runOnUiThreadSafe {
                            // A null form opens nothing; the loading indicator is still dismissed.
                            appealFormInfo?.let {
                                AccountAppealFormFragment().also { frag ->
                                    frag.bindData(it)
                                }.showAsActivity(this@AccountAppealInfoFragment)
                            }
                            dismissLoadingBird()
                        }
                    }
                }
            }
            // This runs after the UI update has been posted, so loading hides on success.
            dismissLoadingBird()
        }
    }

    private fun initView() {
        binding.userName.text = data?.name
        binding.avatar.displayAvatar(data?.avatar)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppealDoneEvent) {
        finish()
    }

    private var data: ArkAccountManager.AppealUserInfo? = null

    val binding: FragAccountAppealInfoBinding by viewBinding()

    init {
        transparentStatusBar(true)
        disableForceDark()
    }
}
