/*
 * Centered confirmation dialog that asks whether to save user content. The layout is inflated
 * through view binding in onCreateView. Save calls onSave with true and Cancel calls it with
 * false, and both buttons then dismiss the dialog.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.databinding.FragSaveUgcBinding

class SaveUgcDialog(val onSave: (Boolean) -> Unit = {}) :
    DialogFragmentBase() {

    init {
        setLocal(Local.CENTER)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Dialog setup runs before the binding is inflated.
        setUpDialog()
        val binding = FragSaveUgcBinding.inflate(inflater, container, false)
        binding.save.setOnClickListener {
            // The callback fires before dismissal, so the caller sees the choice while the dialog
            // is still attached.
            onSave.invoke(true)
            dismissDialog()
        }
        binding.cancel.setOnClickListener {
            onSave.invoke(false)
            dismissDialog()
        }

        return binding.root
    }

    override fun bindView(v: View) {

    }

    override fun getLayoutRes() = 0

    override fun isCancel(): Boolean = false

    override fun getWidth(): Int = 1
}
