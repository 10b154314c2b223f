/*
 * Shows a works' published chapters as an endless recycler list grouped under volume dividers.
 * Chapters come from a lister whose items are wrapped as ChapterNonDraftItemViewModel, and each
 * loaded list is rebuilt in handleDataList, which inserts ChapterDivider rows and records rows
 * whose divider line is skipped. On the first load, prepareData also fetches the works from remote
 * and sets showNotice, which decides whether addListHeaders returns a notice header. After each
 * load the title gets the lister's total count and a tab title event is posted, while a list
 * change event triggers a silent refresh.
 */
package com.talderex.book.reader.fragment.agentcenter

import android.os.Bundle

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
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.agentcenter.AgentChapterDividerViewBinder
import com.talderex.book.reader.viewbinder.agentcenter.AgentChapterDraftViewBinder
import com.talderex.book.reader.viewbinder.agentcenter.AgentChapterRallyNoticeViewBinder
import com.talderex.book.reader.viewmodel.agentcenter.AgentChapterItemViewModel
import com.talderex.book.reader.viewmodel.agentcenter.ChapterDivider
import com.talderex.book.reader.viewmodel.agentcenter.ChapterNonDraftItemViewModel
import com.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NonDraftListFragment : BaseEndlessDiffRecyclerListFragment<AgentChapterItemViewModel>(), TrackablePage {
    companion object {
        const val KEY_WORKS_ID = "works_id"
    }

    /**
     * Starts false, is set only inside the runOnUiThread block in prepareData, and is read by
     * addListHeaders, so no header appears until that block has run.
     */
    private var showNotice: Boolean = false

    init {
        setPageEmptyHint("单章字数需在 2000 字以上才可成功发表。")
        title = "已发表"
    }
    override fun onCreateLister(): ILister<AgentChapterItemViewModel> {
        return ListerWrapper(AgentCenterRepo.WorksRepo.getNonDraftLister(worksId)) {
            ChapterNonDraftItemViewModel(it)
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(ChapterDivider::class.java, AgentChapterDividerViewBinder())
        adapter.register(AgentChapterItemViewModel::class.java, AgentChapterDraftViewBinder())
        adapter.register(AgentChapterRallyNoticeItem::class.java, AgentChapterRallyNoticeViewBinder())
    }

    override fun onDataLoadCompleted(listData: List<AgentChapterItemViewModel>?) {
        super.onDataLoadCompleted(listData)

        // The posted event lets the tab container pick up the new title text.
        title = "已发表(${lister?.totalCount})"
        EventBusUtils.post(ChapterSubmitTabFragment.TabTitleChangeEvent())
    }

    private val worksId: Int by lazy {
        // Missing arguments or a missing key both yield 0.
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }

    override fun prepareData() {
        super.prepareData()
        // The remote works fetch happens only on the first data load.
        if (isFirstDataLoad) {
            val works = WorksV2Repo.getFromRemote(worksId)
            // A null works, rally or season gives false.
            val show = works?.rally?.season == 2
            // The flag is assigned on the UI thread; if the activity is null, it keeps its
            // previous value.
            activity?.runOnUiThread {
                showNotice = show
            }
        }
    }

    override fun hideLastItemDivider() = false
    override fun resetFirstDataLoadedFlag(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        divider = ArkDividerDecoration(requireContext(), 1)
                .setDrawable(R.drawable.bg_theme_horizontal_divider)
    }

    override fun handleDataList(dataList: MutableList<Any>) {
        val newDataList = arrayListOf<Any>()
        var lastDivider = ""
        var lastDraftDivider = ""
        // Skip positions are rebuilt from scratch for each new list.
        divider?.skippingPisitionList?.removeAll(divider!!.skippingPisitionList)
        dataList?.forEach {
            if (it is ChapterNonDraftItemViewModel) {
                newDataList.add(it)
            }
        }
        // Walk backwards and insert a divider whenever the volume name changes; volumes of type 2 are tracked separately
        for (i in newDataList.indices.reversed()) {
            // The index range is fixed when the loop starts, and inserts land after i, so earlier
            // indices stay valid. Example: chapters with volumes [A, A, B] give a divider B at
            // index 3 when i=2, then a divider A at index 2 when i=1, and nothing when i=0, ending
            // as [A, A, divA, B, divB].
            if (newDataList[i] is ChapterNonDraftItemViewModel) {
                val chapter = newDataList[i] as? ChapterNonDraftItemViewModel
                if (chapter?.data?.volume?.type == 2) {
                    if (chapter?.data?.volume?.name?.isNotEmpty() == true && chapter?.data?.volume?.name != lastDraftDivider) {
                        newDataList.add(i + 1, ChapterDivider(chapter?.data?.volume?.name
                                ?: "", chapter?.data))
                        lastDraftDivider = chapter?.data?.volume?.name ?: ""
                    }
                } else {
                    if (chapter?.data?.volume?.name?.isNotEmpty() == true && chapter?.data?.volume?.name != lastDivider) {
                        newDataList.add(i + 1, ChapterDivider(chapter?.data?.volume?.name
                                ?: "", chapter?.data))
                        lastDivider = chapter?.data?.volume?.name ?: ""
                    }
                }
            }
        }

        for (i in newDataList.indices.reversed()) {
            // Records the row just above each divider, so the decoration line under that row is
            // skipped.
            if (newDataList[i] is ChapterDivider) divider?.skippingPisitionList?.add(i - 1)
        }
        // Replaces the contents of the caller's list in place instead of returning a new list.
        dataList?.removeAll(dataList)
        dataList?.addAll(newDataList)
    }

    override fun addListHeaders(): List<Any> {
        // When the flag is false, the list has no header.
        if (showNotice) {
            val item = AgentChapterRallyNoticeItem(Res.getString(R.string.rally_notice), "https://read.talderex.com/rally/2/notice")
            return listOf(item)
        }

        return emptyList()
    }

    override fun getPageInfo(): PageInfo {
        return Page.WorksNonDraftList(worksId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: Any) {
        // All other event types are ignored.
        if (e is ChapterSubmitTabFragment.ChapterSubmitListChangeEvent) {
            refreshSilently()
        }
    }
}
