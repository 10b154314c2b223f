/*
 * Callback that marks one of two vote options as selected, reading the binding from the shared
 * AtomicReference on each call.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.databinding.FragVoteHaveTicketBinding

import java.util.concurrent.atomic.AtomicReference

internal class VoteFragmentInitHaveTicketClosure(private val binding: AtomicReference<FragVoteHaveTicketBinding?>) : Function1<Int, Unit> {
    override fun invoke(i: Int) {
        // Any index other than 0 or 1 clears both options, and a null binding throws.
        binding.get()!!.tvVoteOne.setSelected(if (i == 0) true else false)
        binding.get()!!.tvVoteTwo.setSelected(if (i == 1) true else false)
    }
}
