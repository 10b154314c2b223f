/*
 * Shows one contributor's works as an endless list with a header row, built by addHeader, that
 * holds the contributor's details, sort tabs and follow button. onCreateLister builds the list
 * query from contributorId and the current sort. Picking a header tab changes sort and checked and
 * then reloads data. Each refresh, and the first view creation, fetches the contributor remotely
 * and inserts it at index 0. A follow-status event for this contributor redraws that first row.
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
import com.talderex.book.reader.entity.WorksContributor
import com.talderex.book.reader.event.AuthorFollowStatusChangedEvent
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksContributorRepo
import com.talderex.book.reader.repo.WorksListRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.HighlightTagsContainerView
import com.talderex.book.reader.viewbinder.BottomMoreActionViewBinder
import com.talderex.book.reader.viewbinder.ContributorWorksViewBinder
import com.talderex.book.reader.viewbinder.WorksContributorHeaderViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 作者主页
 */
class WorksContributorFragment : BaseEndlessRecyclerListFragment<WorksListEntity>(),
    WorksContributorHeaderViewBinder.WorksContributorHeaderViewCallback, TrackablePage {

    /**
     * Missing arguments give 0, which makes onCreateLister return no lister.
     */
    val contributorId: Int by lazy { arguments?.getInt("id") ?: 0 }
    var sort: FilterItem.Item = FilterItem.HOT.getItem()
    /**
     * Holds the id of the selected header tag; addHeader copies it onto each freshly fetched
     * contributor, so the rebuilt header keeps the same tab selected.
     */
    var checked: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Toggles the follow state from the flag on the passed contributor: followed calls unFollow,
     * otherwise follow. A failure is shown as a toast.
     */
    override fun onFollowBtnClicked(t: WorksContributor) {
        doAsync({ ToastUtils.showToast(this@WorksContributorFragment, it) }) {
            if (t.isFollowed) {
                worksContributorRepo.unFollow(t.id)
            } else {
                worksContributorRepo.follow(t.id)
            }
        }
    }

    override fun onCreateLister(): ILister<WorksListEntity>? {
        // The sort value read here is whatever the last tab change stored.
        return if (contributorId != 0) {
            WorksListRepo.worksLister(
                WorksFilter.builder()
                    .id(contributorId)
                    .sort(sort)
                    .type(WorksListType.CONTRIBUTOR).build()
            )
        } else null
    }

    /**
     * The base refresh runs first, then the contributor is fetched again and put back at index 0.
     */
    override fun onRefresh() {
        super.onRefresh()
        addHeader()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        val headerBinder = WorksContributorHeaderViewBinder(object : HighlightTagsContainerView.OnChangeListener {
            override fun onChange(tag: Tag) {
                // Tag id 0 picks HOT and any other id picks NEW; for example, tag id 1 sets NEW.
                sort = if (tag.id == 0) FilterItem.HOT.item else FilterItem.NEW.item
                checked = tag.id
                refreshPartialData(1)
            }
        })
        adapter.register(WorksContributor::class.java, headerBinder.registerFollowBtnCallback(this))
        adapter.register(WorksListEntity::class.java, ContributorWorksViewBinder())
        adapter.register(BottomViewActionMoreEntity::class.java, BottomMoreActionViewBinder())
    }

    fun addHeader() {
        // 获取作者名称
        doAsync({ runOnUiThreadSafe { setTitle(str(R.string.title_works_list)) } }) {
            // A failed load (a DataLoadException too) goes to the first lambda, which sets the
            // generic title on the UI thread, and no header row is inserted.
            val contributor: WorksContributor? = worksContributorRepo.getFromRemote(contributorId)

            // Runs on the background thread before the UI block, so the header carries the current
            // tab when bound.
            if (contributor != null) contributor.checked = checked

            supportFragmentUiThread {
                contributor?.let {
                    // Original authors get "的作者主页" appended to their name and others get "的主页".
                    setTitle(if (it.isOriginAuthor) it.name + "的作者主页" else it.name + "的主页")
                    items?.add(0, it)
                }

                // Runs even when no contributor was loaded, so the list is redrawn in both cases.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addHeader()
        // The current user is reloaded from the server when the cached user has no agent or the
        // agent id is 0.
        if (userRepo.getUserInfo().agent == null || userRepo.getUserInfo().agent?.id == 0) {
            doAsync {
                userRepo.getCurrentUserFromServer()
            }
        }

        // Shift the loading view down by the list's top padding plus 180dp
        loadingLottieView?.let { loadingLottieView ->
            loadingLottieView.layoutParams?.let {
                (it as FrameLayout.LayoutParams).topMargin = (list as View).paddingTop + 180.dp
                loadingLottieView.layoutParams = it
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AuthorFollowStatusChangedEvent) {
        if (event.agentId == contributorId) {
            // Position 0 is where addHeader inserts the contributor, and the event goes along as
            // the change payload.
            adapter?.notifyItemChanged(0, event)
            doAsync {
                // re-fetch data
                worksContributorRepo.getFromRemote(contributorId)
            }
        }
    }

    override fun getPageInfo(): PageInfo {
        // Ties page tracking to this contributor's id.
        return Page.Author(contributorId)
    }
}
