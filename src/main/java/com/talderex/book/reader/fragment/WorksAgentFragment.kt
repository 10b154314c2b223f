/*
 * A screen for one agent, identified by an id passed in its arguments. It shows a header for that
 * agent followed by an endless, paged list of their works, with a choice of hot or new sort order.
 * The header is built on a background thread from the remote agent record and its promotions, then
 * inserted at position 0 of the list items. The adapter picks a different view binder for audio
 * works. Follow toggles, follow-status events and reports all use the same agentId.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.entity.BottomViewActionMoreEntity
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WorksAgent
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.AuthorFollowStatusChangedEvent
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.AgentRepo
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksAgentRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.HighlightTagsContainerView
import com.talderex.book.reader.view.profile.AudioWorksViewBinder4
import com.talderex.book.reader.viewbinder.AgentWorksViewBinder
import com.talderex.book.reader.viewbinder.BottomMoreActionViewBinder
import com.talderex.book.reader.viewbinder.WorksAgentHeaderViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorksAgentFragment : BaseEndlessRecyclerListFragment<WorksV1>(), WorksAgentHeaderViewBinder.WorksAgentHeaderViewCallback, TrackablePage, ReportDialogFragment.Listener {
    companion object {
        const val KEY_AGENT_ID = "key_agent_id"
    }
    /**
     * Null or 0 means no agent, and onCreateLister then returns no lister.
     */
    var agentId: Int? = 0
    /**
     * Id of the selected sort tag, copied into the header entity so the header can show the
     * current selection.
     */
    var checked : Int = 0
    var sort: FilterItem.Item = FilterItem.HOT.item
    init {
        disableForceDark()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate runs. Bundle.getInt returns 0 for a missing key, but the value
        // is null when there are no arguments at all.
        agentId = arguments?.getInt(KEY_AGENT_ID)
        super.onCreate(savedInstanceState)
    }

    override fun onFollowBtnClicked(t: WorksAgent) {
        // The current isFollowed value decides between unfollow and follow; the first lambda
        // passes its argument to a toast.
        doAsync({
            ToastUtils.showToast(this@WorksAgentFragment, it)
        }) {
            if (t.isFollowed)
                worksAgentRepo.unFollow(t.id)
            else
                worksAgentRepo.follow(t.id)
        }
    }

    override fun onCreateLister(): Lister<WorksV1>? {
        // For example, agentId 0 gives a null lister, while agentId 7 lists works of type AGENT
        // filtered by id 7 in the current sort order.
        return if (agentId == null || agentId == 0)  {
            null
        } else {
            SearchRepo.worksLister(WorksFilter.builder().id(agentId!!).type(WorksListType.AGENT).sort(sort).build())
        }
    }
    override fun onRefresh() {
        super.onRefresh()
        // Each refresh fetches the header again and inserts it at position 0.
        addHeader()
    }
    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter
                .register(WorksAgent::class.java, WorksAgentHeaderViewBinder(object : HighlightTagsContainerView.OnChangeListener {
                    override fun onChange(tag: Tag) {
                        // Tag id 0 selects HOT and any other id selects NEW, so tag id 2 gives
                        // NEW.
                        this@WorksAgentFragment.sort = if(tag.id == 0)  FilterItem.HOT.item else FilterItem.NEW.item
                        checked = tag.id
                        refreshPartialData(1)
                    }
                }).registerFollowBtnCallback(this))
        adapter.register(WorksV1::class.java)
                    .to(
                        AgentWorksViewBinder(),
                        AudioWorksViewBinder4()
                    ).withKotlinClassLinker { _, item ->
                        if (item.isAudio != true && item.rootKind != 3)
                            AgentWorksViewBinder::class
                        else
                            AudioWorksViewBinder4::class
                    }
        adapter.register(BottomViewActionMoreEntity::class.java, BottomMoreActionViewBinder())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addHeader()
        // Reload the current user when no agent info is known yet
        if (userRepo.userInfo.agent == null || userRepo.userInfo.agent?.id == 0) {
            doAsync {
                userRepo.currentUserFromServer
            }
        }

        // The cast assumes the loading view sits in a FrameLayout; the margin puts it 180dp below
        // the list's top padding.
        loadingLottieView?.let {
            if (it.layoutParams != null) {
                val lp = it.layoutParams as FrameLayout.LayoutParams
                lp.topMargin = list!!.paddingTop + 180.dp
                it.layoutParams = lp
            }
        }
    }
    fun addHeader(){
        // The first lambda sets a generic title. The block that follows loads the agent and
        // promotions off the main thread, then sets the name-based title and inserts the header on
        // the UI thread.
        doAsync({
            title = str(R.string.title_works_list)
        }) {
            val worksAgent = worksAgentRepo.getFromRemote(agentId)
            worksAgent.promotionEventList = agentId?.let { worksAgentRepo.getPromtions(it) }
            worksAgent.checked = checked
            supportFragmentUiThread {
                title = if (worksAgent.isOriginAuthor) "${worksAgent.name}的作者主页" else "${worksAgent.name}的主页"
                items?.add(0, worksAgent)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEventMainThread(event: AuthorFollowStatusChangedEvent) {
        // Only events for this agent update the list; the event is passed as a payload to the
        // header at position 0.
        if (event.agentId == agentId) {
            adapter?.notifyItemChanged(0, event)
            doAsync {
                worksAgentRepo.getFromRemote(agentId)
            }
        }
    }



    /**
     * A null agentId is reported as page 0.
     */
    override fun getPageInfo(): PageInfo
        = Page.Author(agentId ?: 0)

    override fun doReport(requestParam: JsonRequestParam) {
        // A null agentId is reported as agent 0.
        AgentRepo.reportAgent(agentId ?: 0, requestParam)
    }
}
