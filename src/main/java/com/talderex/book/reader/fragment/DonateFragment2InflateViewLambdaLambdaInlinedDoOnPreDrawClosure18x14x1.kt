/*
 * Runnable that copies the measured height of priceContainer into the fragment's CONTAINER_HEIGHT;
 * the value is only meaningful once the container has been measured.
 */
package com.talderex.book.reader.fragment

import android.view.View
import com.talderex.book.reader.databinding.FragmentDonateBinding

class DonateFragment2InflateViewLambdaLambdaInlinedDoOnPreDrawClosure18x14x1(
    private val targetView: View,
    private val fragment: DonateFragment2,
    private val binding: FragmentDonateBinding,
) : Runnable {
    override fun run() {
        fragment.CONTAINER_HEIGHT = binding.priceContainer.measuredHeight
    }
}
