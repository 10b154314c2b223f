/*
 * A binding adapter needing all three attributes that caps votesLeft at totalVotes. onChange is
 * set first, so the setter's preselection gets reported.
 */
@file:JvmName("VoteButtonsGroupKt")

package com.talderex.book.reader.view

import androidx.databinding.BindingAdapter

@BindingAdapter("votesLeftForVoteButtons", "totalVotesLeftForVoteButtons", "onVotesCheckChanged", requireAll = true)
fun VoteButtonsGroup.bindVotesLeftForVoteButtons(votesLeft: Int, totalVotes: Int, onChange: (Int) -> Unit) {
    this.onChange = onChange
    this.votesLeft = minOf(votesLeft, totalVotes)
}
