/*
 * Builds the "my votes" screen as a static list: ticket counts from VoteRepo and reading-time
 * figures from ReadingTimeRepo go into one summary entity, followed by a description block, a
 * record link and a rules link, with a DividerEntity after every entry. The base list fragment
 * calls onLoadData for the items, and onItemsRegister supplies the view binder for each entity
 * class. Any new entity added to the list also needs a binder registered there, or the adapter
 * cannot display it.
 */
package com.talderex.book.reader.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DividerEntity
import com.talderex.book.reader.entity.store.vote.VoteTicketDescribeEntity
import com.talderex.book.reader.entity.store.vote.VoteTicketDescribeItemEntity
import com.talderex.book.reader.entity.store.vote.VoteTicketLinktoItemEntity
import com.talderex.book.reader.entity.store.vote.VoteTicketListEntity
import com.talderex.book.reader.fragment.base.BaseRecyclerListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.ReadingTimeRepo
import com.talderex.book.reader.repo.VoteRepo
import com.talderex.book.reader.span.LinkTextSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewbinder.DividerViewBinder
import com.talderex.book.reader.viewbinder.mine.vote.MineVoteTicketDescViewBinder
import com.talderex.book.reader.viewbinder.mine.vote.MineVoteTicketLinktoViewBinder
import com.talderex.book.reader.viewbinder.mine.vote.MineVoteTicketListViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class MineVoteFragment : BaseRecyclerListFragment<Any>(), TrackablePage {

    val baseUri = "ark://p"

    override fun onLoadData(): List<Any> {
        // The pair is destructured as (used, total); the summary entity below takes them in the
        // opposite order.
        val (used, total) = VoteRepo.getMineVoteSubManager().get()
        // Clamped so the summary never shows a negative count, e.g. total 3 and used 5 give 0
        // rather than -2.
        val remaining = Math.max((total - used), 0)

        val remoteReadingTime = ReadingTimeRepo.getFromRemote(null)
        val allReadingTime = ReadingTimeRepo.getAllReadingTime()

        val lastTwoWeeksReadingTime = ReadingTimeRepo.lastTwoWeeksReadingTime
        // The remote and last-two-weeks durations are summed before dividing by 60, while the
        // all-time duration is divided on its own; the returned pair is unpacked into the two
        // group-remaining values.
        val (oneGroupRemaining, twoGroupRemaining) =
                ReadingTimeRepo.readMoreReturnsMore((lastTwoWeeksReadingTime.duration + remoteReadingTime.duration) / 60, allReadingTime.duration / 60)

        val ticketListItem = VoteTicketListEntity(total, used, remaining, oneGroupRemaining, twoGroupRemaining)

        // The link text carries a LinkTextSpan, so only that part of the paragraph opens
        // RALLY_URI.
        val richText1 = RichText()
            .append(str(R.string.mine_vote_desc_content_1))
            .append(' ')
            .appendWithSpans(str(R.string.mine_vote_desc_link_text_1), LinkTextSpan(Uri.parse(RALLY_URI)))
        val descItem1 = VoteTicketDescribeItemEntity(Res.getString(R.string.mine_vote_desc_title_1), richText1)

        // Same layout as the first paragraph, but the link routes in-app to the reading-time
        // screen and a trailing sentence follows it.
        val richText2 = RichText().append(str(R.string.mine_vote_desc_content_2)).append(' ')
            .appendWithSpans(str(R.string.mine_vote_desc_link_text_2), LinkTextSpan(Uri.parse(baseUri + ReadingTimeDisplayFragment.URI)))
            .append(str(R.string.mine_vote_desc_content_2_1))
        val descItem2 = VoteTicketDescribeItemEntity(Res.getString(R.string.mine_vote_desc_title_2), richText2)

        val recordItem = VoteTicketLinktoItemEntity(Res.getString(R.string.mine_vote_record_title), baseUri + MineVoteRecordingFragment.URI)
        val ruleItem = VoteTicketLinktoItemEntity(Res.getString(R.string.mine_vote_rule), VOTE_PRINCIPLE_WEB_URI)

        val descItem = VoteTicketDescribeEntity(arrayListOf(descItem1, descItem2))

        // Order matters for display: summary, description, record link and rules link, each
        // followed by its own divider.
        val list: MutableList<Any> = ArrayList()
        list.add(ticketListItem)
        list.add(DividerEntity())
        list.add(descItem)
        list.add(DividerEntity())
        list.add(recordItem)
        list.add(DividerEntity())
        list.add(ruleItem)
        list.add(DividerEntity())
        return list
    }

    override fun onDataLoaded() {
        super.onDataLoaded()
    }

    override fun onDataLoadError(e: Throwable) {
        super.onDataLoadError(e)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter?) {
        adapter?.register(VoteTicketListEntity::class.java, MineVoteTicketListViewBinder())
        adapter?.register(VoteTicketDescribeEntity::class.java, MineVoteTicketDescViewBinder())
        adapter?.register(VoteTicketLinktoItemEntity::class.java, MineVoteTicketLinktoViewBinder())
        adapter?.register(DividerEntity::class.java, DividerViewBinder())
    }

    /**
     * The title is set after super so the base view already exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(str(R.string.mine_vote_header_title))
    }

    /**
     * Identifies this screen as Page.MyBallots for page tracking.
     */
    override fun getPageInfo(): PageInfo {
        return Page.MyBallots()
    }

    companion object {
        /**
         * Path appended to baseUri to route to this fragment.
         */
        const val URI = "/vote_mine"
        const val RALLY_URI = "https://read.talderex.com/rally"
        const val VOTE_PRINCIPLE_WEB_URI = "https://read.talderex.com/faq?type=rec_vote"
    }


}
