/*
 * A centered confirmation dialog that deletes the session whose id is passed in the fragment
 * arguments under SESSION_ID, then runs the caller's callback. The layout comes from view binding
 * in onCreateView, so getLayoutRes returns 0 and bindView does nothing. The button clicks are
 * wired in onViewCreated, after the binding exists.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.databinding.DeleteSessionDialogBinding
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.util.ToastUtils

class DeleteSessionDialog(val call: () -> Unit = {}) : DialogFragmentBase() {
    companion object {
        val SESSION_ID = "session_id"
    }

    private lateinit var binding: DeleteSessionDialogBinding

    init {
        local = Local.CENTER
    }

    override fun isCancel() = false
    override fun getLayoutRes() = 0
    override fun bindView(v: View) {}
    override fun getWidthMatchParentWithPadding() = true
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setUpDialog()
        binding = DeleteSessionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The id is read once per view creation; if the arguments lack it, pressing OK only shows
        // the failure toast.
        val sessionID = arguments?.getString(SESSION_ID)

        binding.cancelBt.setOnClickListener {
            dismissDialog()
        }

        binding.okBt.setOnClickListener {
            sessionID?.let {
                // The first lambda shows the failure toast and is passed to doAsync along with the
                // background deletion.
                doAsync({ ToastUtils.showToast("删除失败") }) {
                    ArkAccountManager.deleteSession(it)
                    uiThread {
                        ToastUtils.showToast("删除成功")
                        // The callback runs on the UI thread, and only after deleteSession has
                        // returned.
                        call.invoke()
                    }
                }
            } ?: ToastUtils.showToast("删除失败")
            // The dialog is dismissed right after the work starts, so the toasts and the callback
            // can arrive after it is gone.
            dismissDialog()
        }
    }

}
