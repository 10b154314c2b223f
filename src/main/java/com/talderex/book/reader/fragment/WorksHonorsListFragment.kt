/*
 * Loads one work and its honors, then builds a list with a header row first, followed by an
 * activity-badge grid and a normal-badge grid when each has items. The base recycler list fragment
 * displays that list. onLoadData stores the work's agent id in agent_id. After loading,
 * onDataLoaded compares that id with the current user's agent id to decide whether to float a
 * share dialog over the honors marked to show. onItemsRegister maps the header and the grid
 * wrapper types to their binders. An options menu adds a detail action that opens an intro page.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksHonorInfo
import com.talderex.book.reader.entity.WorksHonorItemViewModel
import com.talderex.book.reader.entity.WorksHonorWrapper
import com.talderex.book.reader.entity.WorksHonors
import com.talderex.book.reader.extension.addFloatView
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.fragment.base.BaseRecyclerListFragment
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.WorksHonorDialogView
import com.talderex.book.reader.viewbinder.WorksHonorGridViewBinder
import com.talderex.book.reader.viewbinder.WorksHonorInfoViewBinder
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.backgroundColor

class WorksHonorsListFragment : BaseRecyclerListFragment<WorksHonors>(), TrackablePage {

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
    }

    /**
     * Read once from the arguments. It is 0 when there are no arguments, and getInt also yields 0
     * when the key is absent.
     */
    private val worksId by lazy {
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }

    /**
     * Set by onLoadData and read by onDataLoaded, so the share check only sees the work's agent id
     * after a load has run; before that it stays 0.
     */
    private var agent_id: Int = 0

    init {
        setShouldBeConsideredAsAPage(true)
        setTitle("作品荣誉")
    }

    override fun onLoadData(): MutableList<Any> {
        // The loading animation shows only when no rows exist yet, so a reload keeps the current
        // rows on screen instead of covering them.
        if (adapter?.items.isNullOrEmpty()) {
            loadingLottieView.showListLoadingView()
        }

        // If the normal lookup throws DataLoadException, the same id is retried as a legacy column
        // id without cache; an exception from that second call is not caught here.
        val works = try {
            worksRepo.getWorks(worksId)
        } catch (e: DataLoadException) {
            worksRepo.getWorksByLegacyColumnIdWithoutCache(worksId)
        }

        agent_id = works.agentId
        // Honors are fetched with the resolved work's own id, which can differ from worksId when
        // the legacy lookup matched.
        val worksHonors = worksRepo.getWorksHonors(works.id)

        //构建作品信息头
        val achieved = RichText().append("已获得 ").appendBoldText(
            RichText().appendWithSpans(
                "${worksHonors.achieved_count}", ForegroundColorSpan(getColor(R.color.orange))
            )
        ).append(" 荣誉")

        // A count of zero or below shows the not-yet-achieved text instead of the bold orange
        // number; for example, 3 renders as the label around an orange bold 3.
        val worksHonorInfo = WorksHonorInfo(
            count = if (worksHonors.achieved_count <= 0) RichText().append("暂未获得") else achieved,
            cover = works.cover ?: works.coverUrl.orEmpty(),
            title = works.title.orEmpty(),
            author = works.author,
            agent_id = works.agentId
        )

        //构建荣誉list
        val acitivityHonors = WorksHonorWrapper(
            worksHonors.activity_honors.map {
                // The last flag is true for activity honors and false for normal honors below, so
                // each item view model knows its group.
                WorksHonorItemViewModel(it, works.title.orEmpty(), works.id, true)
            }, "活动徽章"
        )
        val normalHonors = WorksHonorWrapper(
            worksHonors.normal_honors.map {
                WorksHonorItemViewModel(it, works.title.orEmpty(), works.id, false)
            }, "荣誉徽章"
        )

        // The header is always the first row; for example, two activity honors and no normal ones
        // give [header, activity wrapper].
        val list = mutableListOf<Any>()
        list.add(worksHonorInfo)

        if (acitivityHonors.items.isNotEmpty()) {
            list.add(acitivityHonors)
        }
        if (normalHonors.items.isNotEmpty()) {
            list.add(normalHonors)
        }

        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list?.backgroundColor = Res.getThemeColor(context, R.attr.blue5_f8f9f9)
        // Needed so the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.works_honor, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The detail item's action view is cast to the app's TextView, and a click on it opens the
        // honors intro page.
        super.onPrepareOptionsMenu(menu)
        (menu.findItem(R.id.action_detail).actionView as TextView).setOnClickListener {
            it?.openUrl("https://books.example/submit/works_honors_intro")
        }
    }

    override fun onDataLoaded() {
        super.onDataLoaded()
        loadingLottieView.hideLoading()

        // 默认滚到顶部
        post {
            // Deferred with post so the scroll runs after the current message, once the freshly
            // loaded rows are in place.
            list?.scrollToPosition(0)
        }

        //可分享的荣誉
        val canShareHonors = items.filterIsInstance<WorksHonorWrapper>()
            .flatMap { it.items }
            .filter { it.shouldShow.get() == true }

        // The share dialog appears when at least one honor has shouldShow set and the work's agent
        // id equals the current user's agent id. The debug switch also brings it up, even with an
        // empty honor list.
        if ((canShareHonors.isNotEmpty() && agent_id == userRepo.agentId()) || DebugSwitch.on("app_debug_show_honors")) {

            post {
                val headerAward = WorksHonorDialogView(requireContext()).apply {
                    bindData(canShareHonors, true)
                }
                // Added as a floating view over the fragment's root view; if the view is gone by
                // the time the post runs, nothing is added.
                view?.addFloatView(headerAward)
            }
        }
    }

    /**
     * Each row type in onLoadData's list needs a binder here: WorksHonorInfo for the header, and
     * WorksHonorWrapper for both badge grids.
     */
    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter?.register(WorksHonorInfo::class.java, WorksHonorInfoViewBinder())
        adapter?.register(WorksHonorWrapper::class.java, WorksHonorGridViewBinder())
    }

    /**
     * Tracked per work, using the id from the arguments rather than the resolved work id.
     */
    override fun getPageInfo(): PageInfo = Page.WorksHonors(worksId)
}
