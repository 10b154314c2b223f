/*
 * Open centred confirm dialog that cannot be cancelled. Callers set the two button labels, the
 * title, the content and the two callbacks before it is shown. onCreateView inflates
 * CenterCheckDialogBinding and copies those strings in through setView. It then wires each button
 * to run its callback and then dismiss.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.talderex.book.reader.databinding.CenterCheckDialogBinding

open class BaseCenterCheckDialog : DialogFragmentBase() {
    init {
        this.local = Local.CENTER
    }

    /**
     * The defaults are placeholder labels; they are read only when setView runs, so changes after
     * the view is created are not shown.
     */
    var textCancel: String = "取消"
    var textCheck: String = "确定"
    var title: String = "标题"
    var content: String = "内容"
    var onCheck: () -> Unit = { }
    var onCancel: () -> Unit = { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setUpDialog()
        val binding = CenterCheckDialogBinding.inflate(inflater, container, false)
        setView(binding)
        binding.ok.setOnClickListener {
            onCheck()
            dismissDialog()
        }
        binding.cancelBt.setOnClickListener {
            onCancel()
            dismissDialog()
        }
        return binding.root
    }

    override fun bindView(v: View) = Unit

    override fun getLayoutRes(): Int = 0

    override fun isCancel(): Boolean = false

    override fun getWidthMatchParentWithPadding(): Boolean = true

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * Subclasses can override this to restyle the binding. onCreateView calls it before the click
     * listeners are attached.
     */
    open fun setView(bind: CenterCheckDialogBinding) {
        bind.apply {
            cancelBt.text = textCancel
            ok.text = textCheck
            // The qualified this is needed because, inside apply, title and content would refer to
            // the binding's own views.
            title.text = this@BaseCenterCheckDialog.title
            info.text = this@BaseCenterCheckDialog.content
        }
    }
}
