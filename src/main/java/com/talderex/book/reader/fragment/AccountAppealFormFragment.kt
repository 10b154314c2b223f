/*
 * Builds an appeal form from the questions handed to bindData, adding one input view per question
 * into formContainer according to its type code. Each input view gets a callback to isBtnEnable,
 * which keeps Next enabled only while no required AppealView lacks data. On Next, every
 * AppealView's value is gathered under its dataKey and submitted off the main thread. Then the
 * contact screen opens with the form id. An AppealDoneEvent closes this screen.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.core.view.forEach
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragAccountAppealFormBinding
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBinding
import com.talderex.book.reader.manager.ArkAccountManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountAppealFormFragment : BaseFragment(R.layout.frag_account_appeal_form) {

    init {
        transparentStatusBar(true)
        disableForceDark()
    }

    private var formData: ArkAccountManager.AppealForm? = null
    val binding by viewBinding(FragAccountAppealFormBinding::bind)

    /**
     * Must be called before the view is created, because addForm reads formData only once, in
     * onViewCreated; a null form leaves the container empty.
     */
    fun bindData(mFormData: ArkAccountManager.AppealForm) {
        formData = mFormData
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addForm()

        binding.btnNext.setOnClickListener { submitForm() }
    }

    private fun addForm() {
        formData?.questions?.forEachIndexed { index, question ->
            val position = index + 1
            // A type code outside 1 to 4 matches no branch, so that question gets no view.
            when (question.type) {
                SingleSelect -> {
                    binding.formContainer.addView(AppealFormRadio(requireContext()) { isBtnEnable() }.apply {
                        bindData(question, position)
                        formId = formData?.id.toString()
                    })
                }
                MultiSelect -> {
                    binding.formContainer.addView(AppealFormCheck(requireContext()) { isBtnEnable() }.apply {
                        bindData(question, position)
                        formId = formData?.id.toString()
                    })
                }
                Text -> {
                    binding.formContainer.addView(AppealFormText(requireContext()) { isBtnEnable() }.apply {
                        bindData(question, position)
                        formId = formData?.id.toString()
                    })
                }
                Attachment -> {
                    binding.formContainer.addView(AppealFormImg(requireContext()) { isBtnEnable() }.apply {
                        bindData(question, position)
                        formId = formData?.id.toString()
                    })
                }
            }
        }
    }

    private fun submitForm() {
        doAsync {
            val submitData = HashMap<String, Any?>().also { temp ->
                binding.formContainer.forEach {
                    // Children that are not AppealView are ignored; if two views share a dataKey,
                    // the later one's value replaces the earlier in the map.
                    if (it is AppealView)
                        temp[it.dataKey] = it.getDataValue()
                }
            }
            ArkAccountManager.appealFormSubmit(formData?.id.toString(), submitData)
            // Navigation waits until appealFormSubmit has returned and then runs back on the UI
            // thread.
            uiThread {
                AccountAppealContactFragment().apply {
                    appendArgument("formId", formData?.id)
                    showAsActivity(this@AccountAppealFormFragment)
                }
            }
        }
    }

    // Next is enabled only when every required field has data
    private fun isBtnEnable() {
        binding.formContainer.children.forEach {
            // Stops at the first required view without data, so the button ends up disabled.
            if (it is AppealView && it.isRequired() && !it.hasData()) {
                binding.btnNext.isEnabled = false
                return
            }
        }
        // Reached only when no required view lacks data, which includes an empty container.
        binding.btnNext.isEnabled = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AppealDoneEvent) {
        finish()
    }

    companion object {
        /**
         * Type codes matched against question.type in addForm.
         */
        val SingleSelect = 1
        val MultiSelect = 2
        val Text = 3
        val Attachment = 4
    }
}
