package com.talderex.book.reader.fragment

import com.talderex.book.reader.databinding.FragmentDonateBinding

/**
 * Error handler of the donate request: hides the loading dialog and re-enables the pay button.
 */
internal class DonateFragment2InflateViewClosure1x3x1x1x1(
    private val fragment: DonateFragment2,
    private val binding: FragmentDonateBinding,
) : suspend (Throwable) -> Unit {
    /**
     * Runs on the request's error path and undoes what the start of the request set up, so the pay
     * button can be pressed again.
     */
    override suspend fun invoke(throwable: Throwable) {
        fragment.activity?.runOnUiThread {
            fragment.dismissLoadingDialog()
            binding.payBtn.isEnabled = true
        }
    }
}
