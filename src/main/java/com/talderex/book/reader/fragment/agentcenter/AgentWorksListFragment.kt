/*
 * Shows the agent's works as an endless list backed by AgentCenterRepo.WorksRepo.list(). Once the
 * first page arrives, the title shows the lister's total count. A works-changed or works-updated
 * event triggers a refresh that also scrolls to the affected work.
 */
package com.talderex.book.reader.fragment.agentcenter

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.entity.agentcenter.AgentsWorksContainer
import com.talderex.book.reader.event.AgentWorksChangedEvent
import com.talderex.book.reader.event.WorksEvent
import com.talderex.book.reader.event.WorksUpdatedEvent
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.viewbinder.agentcenter.AgentWorksListViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AgentWorksListFragment : BaseEndlessRecyclerListFragment<AgentsWorksContainer>(), TrackablePage {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("我的作品")
    }

    override fun onCreateLister(): ILister<AgentsWorksContainer> {
        return AgentCenterRepo.WorksRepo.list()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(AgentsWorksContainer::class.java, AgentWorksListViewBinder())
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        // totalCount is read only after the first load. If lister is null, the string template
        // prints the word null in the title.
        setTitle("我的作品(${lister?.totalCount})")
    }

    override fun getPageInfo(): PageInfo {
        // The page is keyed by the current agent's id, which is read each time the info is
        // requested.
        return Page.AgentWorksList(userRepo.agentId())
    }

    /**
     * MAIN thread mode lets the handler call onRefresh and touch the list directly. It accepts Any
     * and filters by type itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        if (event is AgentWorksChangedEvent || event is WorksUpdatedEvent) {
            // If the event is not a WorksEvent, worksId becomes null and the finder compares each
            // item's id against null.
            val worksId = (event as? WorksEvent)?.worksId
            // The finder is set before onRefresh so the reloaded list can locate the work. For
            // example, event worksId 42 matches the item whose works.id is 42.
            itemToScrollFinder = {
                it.works.id == worksId
            }
            onRefresh()
        }
    }

    /**
     * This fragment always answers true to the base class's question of whether to reset its
     * first-data-loaded flag.
     */
    override fun resetFirstDataLoadedFlag(): Boolean {
        return true
    }
}
