/*
 * Runs after vote info loads: it hides the loading dialog, copies the counts into voteEntity, and
 * then picks one vote view to show.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.repo.getUserRepo

internal class VoteFragmentLoadDataClosure3x1(private val fragment: VoteFragment) : Function1<VoteFragment, Unit> {
    override fun invoke(it: VoteFragment) {
        fragment.dismissLoadingDialog()

        // When there is no vote info, the dialog still closes, but the views are left as they are.
        if (fragment.voteInfo == null) return

        fragment.container.removeAllViews()
        fragment.voteEntity.howManyLeft2CurrentWorks = fragment.voteInfo!!.can_be_voted_count
        fragment.voteEntity.totalTickets = fragment.voteInfo!!.left_count
        fragment.voteEntity.inLibrary = (fragment.works?.is_in_library ?: false)

        // The first matching branch wins. For example, left_count 3 with can_be_voted_count 0
        // reaches the upper-limit view.
        if (fragment.works?.rally?.vote_stage_is_active == true && !getUserRepo().userInfo.is_rally_judge) {
            fragment.initHaveNoRight()
        } else if (fragment.voteInfo!!.left_count <= 0) {
            fragment.initHaveNoTicket()
        } else if (fragment.voteInfo!!.can_be_voted_count > 0) {
            fragment.initHaveTicket()
        } else {
            fragment.initUpperLimit()
        }
    }
}
