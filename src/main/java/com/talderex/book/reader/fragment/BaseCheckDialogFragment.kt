/*
 * Open bottom-sheet confirm dialog that cannot be hidden by dragging or by an outside tap. The
 * content view is inflated from ViewCheckDialogBinding with the title and content taken from
 * overridable RichText getters. initView then gives subclasses the binding for extra setup. Each
 * button runs its callback before hide() closes the sheet.
 */
package com.talderex.book.reader.fragment

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.ViewCheckDialogBinding
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.util.RichText

open class BaseCheckDialogFragment : BaseBottomSheetDialogFragment() {

    init {
        setTransparent(true)
    }

    var binding: ViewCheckDialogBinding? = null

    var onPositiveClick: (() -> Unit) = { }
    var onNegativeClick: (() -> Unit) = { }

    override fun onStart() {
        super.onStart()
        // This is set in onStart, after super, because the behavior is only reached once the
        // dialog is started.
        behavior?.isHideable = false
    }

    override fun onCreateDialogContentView(): View {
        binding = ViewCheckDialogBinding.inflate(LayoutInflater.from(context), null, false)
        binding?.run {
            tvTitle?.text = getTitle()
            // LinkMovementMethod is set before the text so that links in the RichText content
            // respond to taps.
            tvContent?.movementMethod = LinkMovementMethod.getInstance()
            tvContent?.text = getContent()
            positive?.setOnClickListener { onAccepted() }
            negative?.setOnClickListener { onRejected() }
            initView(this)
        }
        return binding!!.root
    }

    open fun getTitle(): RichText {
        return RichText()
    }

    open fun getContent(): RichText {
        return RichText()
    }

    open fun initView(binding: ViewCheckDialogBinding) {

    }

    /**
     * The callback runs before hide(), so it still sees the sheet as open.
     */
    private fun onAccepted() {
        onPositiveClick.invoke()
        hide()
    }

    private fun onRejected() {
        onNegativeClick.invoke()
        hide()
    }

    override fun getClickOutsideClose(): Boolean = false

}

// Callers set the positive action in the setter form.
fun BaseCheckDialogFragment.setOnPositiveClick(action: () -> Unit) {
    onPositiveClick = action
}
