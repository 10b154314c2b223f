/*
 * Deferred action that posts the vote through the fragment, passing the view it holds.
 */
package com.talderex.book.reader.fragment

import android.view.View

internal class VoteFragmentInitHaveTicketClosure3x1(private val fragment: VoteFragment, private val view: View) : Function0<Unit> {
    override fun invoke() {
        fragment.postVoteData(view)
    }
}
