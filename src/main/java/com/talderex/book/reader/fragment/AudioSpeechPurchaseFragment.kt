/*
 * Bottom sheet that asks the user to confirm a purchase. It reports the answer through `call`:
 * true for the go button, and false for cancel or a tap outside the sheet.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.FragBottomAudioSpeechPurchaseBinding
import com.talderex.book.reader.fragment.base.ThemedBottomSheetDialogFragment

class AudioSpeechPurchaseFragment(
    private val call: (Boolean) -> Unit = {}
) : ThemedBottomSheetDialogFragment() {

    override fun onCreateDialogContentView(): View {
        val binding: FragBottomAudioSpeechPurchaseBinding = FragBottomAudioSpeechPurchaseBinding.inflate(LayoutInflater.from(context), null, false)
        // Each button hides the sheet before reporting, so the callback runs after the sheet has
        // started closing.
        binding.tvCancel.setOnClickListener {
            hide()
            call(false)
        }
        binding.tvGo.setOnClickListener {
            hide()
            call(true)
        }
        return binding.root
    }

    // An outside tap reports a decline after the base handling runs.
    override fun onClickOutSide() {
        super.onClickOutSide()

        call(false)
    }
}
