/*
 * Endless list of the authors the user follows, with items supplied by the agent repo's lister.
 * When the list is empty, a hint entry offers a button that opens the star author tab. An EventBus
 * subscription on the main thread keeps the shown list in sync: a follow-status change for a
 * listed author removes that row from the list and the adapter.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.entity.WorksAgent
import com.talderex.book.reader.event.AuthorFollowStatusChangedEvent
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.worksAgentRepo
import com.talderex.book.reader.viewbinder.FollowingAuthorItemViewBinder
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowingAuthorListFragment : BaseEndlessRecyclerListFragment<WorksAgent>(), TrackablePage {
    /**
     * Title and empty hint are set at construction time, before the list loads. The last argument
     * is the string resource for the hint's button label.
     */
    init {
        setTitle(R.string.title_following_author)
        setPageEmptyHint(
            PageEmptyHintEntity(
                str(R.string.hint_empty_following_author),
                true,
                null,
                R.string.btn_check_star_author
            )
        )
    }

    override fun getPageInfo(): PageInfo
        = Page.Following()

    override fun onCreateLister(): Lister<WorksAgent> {
        return worksAgentRepo.followingAgentLister()
    }

    /**
     * Two item types share the adapter: the empty hint, whose button opens StarAuthorTabFragment
     * as its own activity, and WorksAgent rows.
     */
    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(
            PageEmptyHintEntity::class.java,
            PageEmptyHintViewBinder  {
                StarAuthorTabFragment().showAsActivity(this)
            })
        adapter.register(WorksAgent::class.java, FollowingAuthorItemViewBinder())
    }

    /**
     * Any status change for a listed agent removes its row, whatever the new follow state is.
     * Agents that are not in the list are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AuthorFollowStatusChangedEvent) {
        // Each item is cast to WorksAgent when it is matched by id.
        val author = items?.firstOrNull { (it as WorksAgent).id == event.agentId }
        // Gives -1 when items is null or no item matched.
        val authorIndex = items?.indexOf(author) ?: -1

        // The index is taken before removal, so the adapter is told the old position. For example,
        // an author at position 2 is removed and the adapter is notified of removal at position 2.
        if (authorIndex >= 0) {
            (items as MutableCollection<Any?>?)?.remove(author)
            adapter?.notifyItemRemoved(authorIndex)
        }
    }
}
