/*
 * Bottom-anchored, cancelable dialog. Its content comes from FragBaseEditDialogBinding, inflated
 * directly in onCreateView after setUpDialog, rather than through getLayoutRes, which returns 0.
 * bindView is a no-op because nothing is bound beyond the inflated root.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.databinding.FragBaseEditDialogBinding

class BaseAboveKeyBoardDialog : DialogFragmentBase() {
    init {
        this.local = Local.BOTTOM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setUpDialog()
        val binding = FragBaseEditDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) = Unit

    override fun getLayoutRes(): Int = 0

    override fun isCancel(): Boolean = true
}
