/*
 * Shows one works' chapter drafts as an endless list, loaded through a lister from AgentCenterRepo
 * and mapped into ChapterDraftItemViewModel items. On the first load it also fetches the works
 * remotely and, when its rally season is 2, puts a notice item at the head of the list. Each
 * completed load renames the tab with the lister's total count and posts TabTitleChangeEvent so
 * the parent tab page redraws its titles. A ChapterSubmitListChangeEvent from that parent triggers
 * a silent refresh.
 */
package com.talderex.book.reader.fragment.agentcenter

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.agentcenter.AgentChapterRallyNoticeItem
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.fragment.base.BaseEndlessDiffRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.repo.WorksV2Repo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.agentcenter.AgentChapterDraftViewBinder
import com.talderex.book.reader.viewbinder.agentcenter.AgentChapterRallyNoticeViewBinder
import com.talderex.book.reader.viewmodel.agentcenter.AgentChapterItemViewModel
import com.talderex.book.reader.viewmodel.agentcenter.ChapterDraftItemViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DraftListFragment : BaseEndlessDiffRecyclerListFragment<AgentChapterItemViewModel>(),
    TrackablePage {
    init {
        setPageEmptyHint("单章字数需在 2000 字以上才可成功发表。")
        title = "草稿"
    }

    /**
     * The key string equals the parent's KEY_WORKS_ID, so the id it passes arrives here; otherwise
     * 0.
     */
    private val worksId: Int by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }

    /**
     * Every raw draft from the repo lister is wrapped in a ChapterDraftItemViewModel.
     */
    override fun onCreateLister(): ILister<AgentChapterItemViewModel> {
        return ListerWrapper(
            AgentCenterRepo.WorksRepo.getDraftLister(worksId)
        ) { ChapterDraftItemViewModel(it) }
    }

    /**
     * List rows bind through the AgentChapterItemViewModel class; the notice header has its own
     * binder.
     */
    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(AgentChapterItemViewModel::class.java, AgentChapterDraftViewBinder())
        adapter.register(AgentChapterRallyNoticeItem::class.java, AgentChapterRallyNoticeViewBinder())
    }

    /**
     * Stays false until the first-load check sets it; addListHeaders reads it.
     */
    private var showNotice = false

    override fun prepareData() {
        super.prepareData()
        if (isFirstDataLoad) {
            // A remote fetch; a null works or rally makes the comparison false, so no notice.
            val isSeason2Rally = WorksV2Repo.getFromRemote(worksId)?.rally?.season == 2
            // Written on the UI thread; when activity is null the flag stays false.
            activity?.runOnUiThread { showNotice = isSeason2Rally }
        }
    }

    override fun addListHeaders(): List<Any> {
        // At most one header, the rally notice, and only when the flag is set.
        return if (showNotice)
            listOf(
                AgentChapterRallyNoticeItem(
                    Res.getString(R.string.rally_notice),
                    "https://read.talderex.com/rally/2/notice"
                )
            )
        else emptyList()
    }

    override fun onDataLoadCompleted(listData: List<AgentChapterItemViewModel>?) {
        super.onDataLoadCompleted(listData)
        val count = lister?.totalCount
        // With a totalCount of 5, the title becomes the draft label followed by "(5)".
        title = "草稿($count)"
        EventBusUtils.post(ChapterSubmitTabFragment.TabTitleChangeEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is ChapterSubmitTabFragment.ChapterSubmitListChangeEvent -> refreshSilently()
        }
    }

    override fun resetFirstDataLoadedFlag() = true
    override fun hideLastItemDivider() = false
    /**
     * Page tracking is keyed by the works id.
     */
    override fun getPageInfo(): PageInfo = Page.WorksDraftList(worksId)

    companion object {
        const val KEY_WORKS_ID = "works_id"
    }
}
