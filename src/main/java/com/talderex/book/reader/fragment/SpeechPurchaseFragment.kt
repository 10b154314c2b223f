/*
 * Bottom sheet that asks a yes/no purchase question and reports the answer through call. The go
 * button gives true and cancel gives false, each after hiding the sheet.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.FragBottomSpeechPurchaseBinding
import com.talderex.book.reader.fragment.base.ThemedBottomSheetDialogFragment

class SpeechPurchaseFragment(private val call: (Boolean) -> Unit = {}) : ThemedBottomSheetDialogFragment() {

    override fun onCreateDialogContentView(): View {
        val binding = FragBottomSpeechPurchaseBinding.inflate(LayoutInflater.from(context), null, false)
        binding.tvCancel.setOnClickListener {
            hide()
            call.invoke(false)
        }
        binding.tvGo.setOnClickListener {
            hide()
            call.invoke(true)
        }
        return binding.root
    }

    // Tapping outside the sheet counts as declining, so call receives false.
    override fun onClickOutSide() {
        super.onClickOutSide()
        call.invoke(false)
    }
}
