/*
 * Shows a bottom-sheet dialog with OK and cancel buttons; each button reports its choice to the
 * onOk callback as true or false, then hides the dialog.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.FragLoginAccountBottomDialogBinding
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment

class LoginBottomAccountDialog(
    val onOk: (isOk: Boolean) -> Unit = {}
) : BaseBottomSheetDialogFragment() {

    init {
        setTransparent(true);
    }

    override fun onCreateDialogContentView(): View? {
        val binding = FragLoginAccountBottomDialogBinding.inflate(LayoutInflater.from(context),null, false)
        binding.okBt.setOnClickListener {
            onOk(true)
            hide()
        }
        binding.cancelBt.setOnClickListener {
            onOk(false)
            hide()
        }
        return binding.root;
    }

}
