/*
 * Shows the user's vote history as an endlessly loading list. The vote repo's lister is wrapped so
 * that each raw record is turned into a VoteRecordingEntity on its way to the adapter. The adapter
 * gets binders for those rows and also for String and DividerEntity items. The title is set only
 * after the base class has finished its own view setup.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DividerEntity
import com.talderex.book.reader.entity.store.vote.VoteRecordingEntity
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.repo.VoteRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.viewbinder.DividerViewBinder
import com.talderex.book.reader.viewbinder.mine.vote.FragVoteNoRecordingViewBinder
import com.talderex.book.reader.viewbinder.mine.vote.FragVoteRecordingViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class MineVoteRecordingFragment: BaseEndlessRecyclerListFragment<VoteRecordingEntity>() {

    override fun onCreateLister(): ILister<VoteRecordingEntity> {

        val lister = VoteRepo.getVoteRecordsSubManager().list()

        return ListerWrapper(lister) {
            // Each raw record maps to exactly one row: a null works title becomes an empty string,
            // and createTime is turned into display text by DateUtils.formatDateTime.
            VoteRecordingEntity(
                worksTitle = it.works.title.orEmpty(),
                worksId = it.works.id,
                voteTime = DateUtils.formatDateTime(it.createTime),
                voteNum = it.count,
            )
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(VoteRecordingEntity::class.java, FragVoteRecordingViewBinder())
        // Any plain String placed in the list is drawn by this binder rather than as a vote
        // record.
        adapter.register(String::class.java, FragVoteNoRecordingViewBinder())
        adapter.register(DividerEntity::class.java, DividerViewBinder())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(str(R.string.mine_vote_record_title))
    }

    companion object {
        /**
         * Path string held on the companion, so it can be read without creating the fragment; it
         * is a val, not a const.
         */
        val URI = "/vote_recording"
    }

}
