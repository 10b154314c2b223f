/*
 * A bottom-sheet confirmation dialog with a title, a body text and two buttons, each of which runs
 * its own callback and then hides the sheet. Callers should set title, content, richText and both
 * callbacks before the content view is built, because onCreateDialogContentView reads them only
 * once. Changing them afterwards does not update the views.
 */
package com.talderex.book.reader.fragment

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.ViewCheckDialogBinding
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.util.RichText

class CheckDialogFragment() : BaseBottomSheetDialogFragment() {

    //if clickToClose is set, click outside the dialog will close it
    var clickToClose = false

    /**
     * Clicking outside closes the dialog only when clickToClose is true, and it is false by
     * default.
     */
    override fun getClickOutsideClose() = clickToClose

    var onPositiveClick: () -> Unit = {}
    var onNegativeClick: () -> Unit = {}

    var title = ""
    var content = ""
    /**
     * When this is non-null, it replaces content in the body view.
     */
    var richText: RichText? = null

    var binding: ViewCheckDialogBinding? = null

    init {
        setTransparent(true)
    }

    override fun onStart() {
        super.onStart()
        // Once the dialog starts, the sheet can no longer be hidden by dragging. If behavior is
        // null, nothing changes.
        behavior?.isHideable = false
    }

    override fun onCreateDialogContentView(): View {
        val binding = ViewCheckDialogBinding.inflate(LayoutInflater.from(context), null, false)
        this.binding = binding
        binding.also {
            it.tvTitle.text = title
            // This lets links in the body text, such as spans from richText, respond to taps.
            it.tvContent.movementMethod = LinkMovementMethod.getInstance()
            it.tvContent.text = content
            richText?.let { richText ->
                it.tvContent.text = richText
            }

            it.negative.text = "取消"
            it.positive.text = "确定"
            it.positive.setOnClickListener { onAccepted() }
            it.negative.setOnClickListener { onRejected() }
            initView(it)
        }
        return binding.root
    }

    /**
     * Subclass hook that runs after the default texts and listeners are set, so it can replace
     * them.
     */
    open fun initView(binding: ViewCheckDialogBinding) {
    }


    private fun onAccepted() {
        // The callback runs before hide(), while the dialog is still showing.
        onPositiveClick.invoke()
        hide()
    }

    private fun onRejected() {
        onNegativeClick.invoke()
        hide()
    }
}
