/*
 * Shows the user's vote tickets as a single RecyclerView driven by a MultiTypeAdapter.
 * onViewCreated first builds a fixed item list that holds a placeholder ticket-count row. loadData
 * then fetches the counts on a background thread and swaps that one row in place on the UI thread.
 * A refresh reruns the same load, so only the counts change. loadData finds the counts row by type
 * among the adapter's current items, so initView must have filled the list before a load result
 * can be shown.
 */
package com.talderex.book.reader.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DividerEntity
import com.talderex.book.reader.entity.store.vote.VoteTicketDescribeEntity
import com.talderex.book.reader.entity.store.vote.VoteTicketDescribeItemEntity
import com.talderex.book.reader.entity.store.vote.VoteTicketLinktoItemEntity
import com.talderex.book.reader.entity.store.vote.VoteTicketListEntity
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.VoteRepo
import com.talderex.book.reader.span.LinkTextSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewbinder.DividerViewBinder
import com.talderex.book.reader.viewbinder.mine.readingtime.VotesHintBannerForRallyViewBinder
import com.talderex.book.reader.viewbinder.mine.vote.MineVoteTicketDescViewBinder
import com.talderex.book.reader.viewbinder.mine.vote.MineVoteTicketLinktoViewBinder
import com.talderex.book.reader.viewbinder.mine.vote.MineVoteTicketListViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class MyVoteFragment : BaseRefreshFragment(), TrackablePage {
    init {
        disableForceDark()
    }

    /**
     * Built lazily because requireContext() throws until the fragment is attached; the first
     * access comes from onCreateContentView.
     */
    private val list by lazy {
        RecyclerView(requireContext()).apply {
            adapter = this@MyVoteFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }
    private val adapter = MultiTypeAdapter()

    override fun onRefresh() {
        loadData()
    }


    private fun loadData() {
        doAsync {
            // Destructuring takes the voted count first and the total second; swapping the names
            // would swap the used and received figures.
            val data = VoteRepo.getMineVoteSubManager().get()
            val (userVotedCount, userTotalCount) = data
            // The remaining count is clamped for display: a total of 5 with 7 voted gives -2,
            // shown as "0"; a total of 5 with 2 voted shows "3".
            val left = userTotalCount - userVotedCount
            val entity = VoteTicketListEntity(
                todayGetTicket = userTotalCount.toString(),
                todayUsedTicket = userVotedCount.toString(),
                todayRestTicket = if (left <= 0) "0" else left.toString(),
            )
            // Works on a copy of the items and replaces only the first VoteTicketListEntity,
            // keeping every other row as it is.
            val items = adapter.items.toMutableList()
            var index: Int = -1
            for ((i, item) in items.withIndex()) {
                if (item is VoteTicketListEntity) {
                    index = i
                    break
                }
            }
            // When no counts row exists, the result is dropped and nothing is posted to the UI
            // thread.
            if (index > -1) {
                items[index] = entity
                uiThread {
                    adapter.items = items
                    // Only the replaced position is rebound, so the other rows keep their views.
                    adapter.notifyItemChanged(index)
                    dismissLoadingDialog()
                }
            }
        }
    }

    /**
     * Builds the static page: an optional banner, then the counts row, the descriptions, the
     * record link and the rule link, each followed by a divider. Binders are registered first,
     * because the adapter needs a binder for every item class it holds.
     */
    private fun initView() {
        registerAdapter()
        // Empty strings are placeholders until loadData replaces this entity with the real counts.
        val data = VoteTicketListEntity(
            todayGetTicket = "",
            todayUsedTicket = "",
            todayRestTicket = ""
        )
        // Each description joins a localized sentence, a space and a tappable link text whose
        // LinkTextSpan carries the target Uri.
        val desc1 = RichText()
            .append(str(R.string.mine_vote_desc_content_1))
            .append(' ')
            .appendWithSpans(str(R.string.mine_vote_desc_link_text_1), LinkTextSpan(Uri.parse(RALLY_URI)))
        val item1 = VoteTicketDescribeItemEntity(Res.getString(R.string.mine_vote_desc_title_1), desc1)


        // Here the link sits between two text pieces and targets an in-app route built from
        // baseUri plus the reading-time fragment's URI.
        val desc2 = RichText()
            .append(str(R.string.mine_vote_desc_content_2))
            .append(' ')
            .appendWithSpans(str(R.string.mine_vote_desc_link_text_2), LinkTextSpan(Uri.parse(baseUri + ReadingTimeDisplayFragment.URI)))
            .append(str(R.string.mine_vote_desc_content_2_1))
        val item2 = VoteTicketDescribeItemEntity(Res.getString(R.string.mine_vote_desc_title_2), desc2)


        val recoding = VoteTicketLinktoItemEntity(
            title = Res.getString(R.string.mine_vote_record_title),
            uri = baseUri + MineVoteRecordingFragment.URI
        )

        val rule = VoteTicketLinktoItemEntity(
            title = Res.getString(R.string.mine_vote_rule),
            uri = VOTE_PRINCIPLE_WEB_URI
        )

        val ticketDesc = VoteTicketDescribeEntity(arrayListOf(item1, item2))
        val viewItems = arrayListOf<Any>()
        // The banner goes at the top only when the user flag is set, which moves the counts row
        // down by one; loadData searches by type for that reason.
        if (userRepo.userInfo.show_rally_judge_read_time_banner) {
            viewItems.add(VotesHintBannerForRallyViewBinder.Entity)
        }
        viewItems.add(data)
        viewItems.add(DividerEntity())
        viewItems.add(ticketDesc)
        viewItems.add(DividerEntity())
        viewItems.add(recoding)
        viewItems.add(DividerEntity())
        viewItems.add(rule)
        viewItems.add(DividerEntity())
        adapter.items = viewItems
        // The whole list is replaced, so a full data-set change is signalled.
        adapter.notifyDataSetChanged()
    }

    private fun registerAdapter() {
        adapter.register(VotesHintBannerForRallyViewBinder.Entity::class.java, VotesHintBannerForRallyViewBinder())
        adapter.register(VoteTicketListEntity::class.java, MineVoteTicketListViewBinder())
        adapter.register(VoteTicketDescribeEntity::class.java, MineVoteTicketDescViewBinder())
        adapter.register(VoteTicketLinktoItemEntity::class.java, MineVoteTicketLinktoViewBinder())
        adapter.register(DividerEntity::class.java, DividerViewBinder())
    }

    /**
     * initView must run before loadData so the counts row exists when the fetched counts arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(str(R.string.mine_vote_header_title))
        initView()
        loadData()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return list
    }

    override fun getPageInfo(): PageInfo = Page.MyBallots()

    companion object {
        const val URI = "/vote_mine"
        const val RALLY_URI = "https://read.talderex.com/rally"

        const val VOTE_PRINCIPLE_WEB_URI = "https://read.talderex.com/faq?type=rec_vote"
    }

    /**
     * The prefix for in-app routes, joined with a target fragment's URI constant.
     */
    val baseUri: String
        get() = "ark://p"
}
