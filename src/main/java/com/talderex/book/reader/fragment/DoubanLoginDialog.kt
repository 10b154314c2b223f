/*
 * A transparent bottom-sheet login prompt. Its content view is inflated when requested and filled
 * from the optional hint's avatar and name. Its buttons either run the caller's login callback or
 * hide the dialog.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View

import com.talderex.book.reader.databinding.DoubanLoginDialogBinding
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.manager.ArkAccountManager

/**
 * 豆瓣登录弹窗
 */
class DoubanLoginDialog(
    val data: ArkAccountManager.LoginHint? = null,
    val login: () -> Unit = {}
) : BaseBottomSheetDialogFragment() {
    var binding: DoubanLoginDialogBinding? = null
    init {
        setTransparent(true)
    }
    override fun onCreateDialogContentView(): View {
        binding = DoubanLoginDialogBinding.inflate(LayoutInflater.from(context), null, false)

        // With no hint, the avatar and nickname keep their layout defaults.
        data?.let {
            binding?.avatar?.displayAvatar(it.avatar)
            binding?.nickname?.text = it.name
        }

        binding?.login?.setOnClickListener {
            login.invoke()
        }

        binding?.close?.setOnClickListener {
            hide()
        }

        return binding!!.root
    }

}
