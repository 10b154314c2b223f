package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.ViewMigrateDialogBinding
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.util.RichText

open class MigrateDialogFragment : BaseBottomSheetDialogFragment() {
    var binding: ViewMigrateDialogBinding? = null

    var onPositiveClick: () -> Unit = {}
    var onNegativeClick: () -> Unit = {}

    open val title: RichText
        get() = RichText()

    open val content: RichText
        get() = RichText()

    init {
        setTransparent(true)
    }

    /**
     * Tapping outside never dismisses, so only the buttons close the dialog.
     */
    override fun getClickOutsideClose(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()

        // 设置为不可通过下滑隐藏
        behavior?.isHideable = false
    }

    override fun onCreateDialogContentView(): View {
        val binding = ViewMigrateDialogBinding.inflate(LayoutInflater.from(context), null, false)
        this.binding = binding

        // The positive button is nullable in the binding, so its listener is attached only when
        // the layout has it; close calls onNegativeClick and then hides.
        binding.positive?.setOnClickListener { onAccepted() }
        binding.close.setOnClickListener { onRejected() }

        return binding.root
    }

    /**
     * The callback runs before hide(), while the dialog is still showing.
     */
    private fun onAccepted() {
        onPositiveClick.invoke()
        hide()
    }

    private fun onRejected() {
        onNegativeClick.invoke()
        hide()
    }
}

// Callers set the positive action in the setter form.
fun MigrateDialogFragment.setOnPositiveClick(action: () -> Unit) {
    onPositiveClick = action
}
