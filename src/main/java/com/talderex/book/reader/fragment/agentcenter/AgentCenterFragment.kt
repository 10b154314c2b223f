/*
 * Fragment for an agent center screen that pages AgentsWorksContainer data through a lazily
 * created Lister and fills in the tools, contest and message badge areas with background tasks
 * whose results are applied on the UI thread. loadData fetches the next page, or starts the lister
 * over first on a forced reload, and populateData hands that page plus the lister's total count to
 * the works view. EventBus events received on the main thread trigger either a silent refresh or a
 * badge re-fetch. On resume, a hint dialog is shown once per user, guarded by a preference flag.
 */
package com.talderex.book.reader.fragment.agentcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragAgentCenterBinding
import com.talderex.book.reader.entity.agentcenter.AgentsWorksContainer
import com.talderex.book.reader.event.AgentWorksChangedEvent
import com.talderex.book.reader.event.WebCollapseEvent
import com.talderex.book.reader.event.WorksMessageEvent
import com.talderex.book.reader.event.WorksMessageLifeCycleEvent
import com.talderex.book.reader.event.WorksUpdatedEvent
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.AuthorNoteHintDialogFragment
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.fragment.loader.DataLoader
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.ToolsItemView
import com.talderex.book.reader.viewmodel.messagecenter.MessageCenterRepo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AgentCenterFragment : BaseRefreshFragment(), DataLoader<List<AgentsWorksContainer>>, TrackablePage {

    private lateinit var binding: FragAgentCenterBinding

    /**
     * Badge updates do nothing while this is null, and nothing in this class assigns it.
     */
    internal var worksMessageItem: ToolsItemView? = null

    /**
     * Shared by loadData, which pages through it, and populateData, which reads its totalCount.
     */
    val lister: Lister<AgentsWorksContainer> by lazy { AgentCenterRepo.WorksRepo.list() }

    init {
        disableForceDark()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragAgentCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is written right after the dialog is shown, so later resumes skip it unless the
        // debug switch is on.
        if (!Pref.ofUser().getBoolean(KEY_TIPS_AUTHOR_NOTE_SHOWN) || DebugSwitch.on("app_debug_show_guide_page")) {
            AuthorNoteHintDialogFragment().show(this@AgentCenterFragment)
            Pref.ofUser().set(KEY_TIPS_AUTHOR_NOTE_SHOWN, true)
        }
    }

    @Throws(DataLoadException::class)
    override fun loadData(forceReload: Boolean): List<AgentsWorksContainer> {
        // Resetting before loadMore makes a forced reload restart the lister instead of continuing
        // its paging.
        if (forceReload) {
            lister.reset()
        }

        return lister.loadMore()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Each pull-to-refresh also re-fetches the message badge count.
        initWorksMessageItemView()
    }

    override fun onNavigationClicked() {
        activity?.onBackPressed()
    }

    override fun populateData(data: List<AgentsWorksContainer>) {
        // If the works view binding is null, the loaded page is dropped without being shown.
        binding.viewAgentWorks?.setData(data, lister.totalCount)
    }

    override fun onLoadFailed(loader: DataLoader<*>, e: Throwable) {
        ToastUtils.showToast(e, R.string.toast_general_refresh_failed)
        Logger.ec(e, "作者中心内容加载失败")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.agent_center))

        checkAgentInfo()
        initToolsView()
        initAgentContest()
    }

    // Reloads the current user from the server when no agent info is cached yet
    private fun checkAgentInfo() {
        // The loading indicator appears only when no agent info is cached, and it is dismissed on
        // the UI thread once the server fetch returns.
        if (userRepo.userInfo.agent == null) {
            showLoadingBird(true)
            doAsync {
                userRepo.getCurrentUserFromServer()
                uiThread {
                    dismissLoadingBird()
                }
            }
        }
    }

    private fun initToolsView() {
        val viewTools = binding.viewTools.setTitle("作者工具")
        // The configured tools view and this fragment are passed to a background task that fills
        // the view in.
        doAsync(task = AgentCenterFragmentInitToolsViewClosure1x1(viewTools, this))
    }

    private fun initAgentContest() {
        doAsync {
            val competition = AgentCenterRepo.CompetitionRepo.get()
            uiThread {
                val list = competition?.list
                // The contest section and its divider are shown only when the competition exists
                // and has at least one entry, and they are hidden together otherwise.
                if (competition != null && list != null && list.isNotEmpty()) {
                    visible(binding.viewAgentContest)
                    visible(binding.dividerAgentContest.root)
                    binding.viewAgentContest.setData(competition)
                } else {
                    gone(binding.viewAgentContest)
                    gone(binding.dividerAgentContest.root)
                }
            }
        }
    }

    internal fun initWorksMessageItemView() {
        doAsync {
            val meta = MessageCenterRepo.MessageCenterMetaRepo.get()
            // The count is read on the background thread, then applied to the badge on the UI
            // thread.
            val conversation_count = meta.conversation_count
            uiThread {
                worksMessageItem?.badgeCount(conversation_count)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorksMessageLifeCycleEvent) {
        if (event.pageOpened) {
            // The badge is refreshed one second after the message page reports it has opened.
            postDelayed({ initWorksMessageItemView() }, 1000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // This subscriber takes events of any type, so types without a branch here,
        // WorksMessageLifeCycleEvent among them, are ignored.
        when (event) {
            is WebCollapseEvent, is AgentWorksChangedEvent, is WorksUpdatedEvent -> refreshSilently()
            is WorksMessageEvent -> initWorksMessageItemView()
        }
    }

    override fun getPageInfo(): PageInfo {
        // The page is tracked with id 0 when the user has no agent.
        return Page.AgentCenter(userRepo.userInfo.agent?.id ?: 0)
    }

    companion object {
        /**
         * The agent id is read each time this is called, so the URL follows the latest cached user
         * info.
         */
        fun GET_CREATE_COLUMN_URL(): String {
            return "https://read.talderex.com/submit/agent/${userRepo.userInfo.agent?.id}/columns/create_intro"
        }

        fun GET_AGENT_INFO_URL(): String {
            return "https://read.talderex.com/submit/agent/${userRepo.userInfo.agent?.id}/setting"
        }

        /**
         * User-scoped preference key marking the author note hint as already shown.
         */
        const val KEY_TIPS_AUTHOR_NOTE_SHOWN = "key_author_note_shown"
    }
}
