/*
 * Shows one works' comments as pager tabs under a shared filter bar, with this fragment acting as
 * the bar's FilterContainer. After the view is created, initTabs loads the works in the background
 * and then, on the UI thread, builds the tabs, selects the clamped default tab and tells the bar
 * which view type is showing. Filter changes from the bar are cached and passed to the current
 * tab, while initTitle fetches the title and comment count on its own.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragCommentTabBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.DiscussionChangedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.errorNotFound
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.helper.BaseFilter
import com.talderex.book.reader.helper.CommentFilter
import com.talderex.book.reader.helper.FilterContainer
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.NewCommentFilterView
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.math.min
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentTabFragment(val chapterId: Int = 0) :
    TabFragment(),
    FilterContainer<CommentFilter> {
    /**
     * Set in onCreateView and cleared in onDestroyView; every later use goes through ?. so async
     * callbacks that land after the view is gone do nothing.
     */
    var commentTabBinding: FragCommentTabBinding? = null

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_CHECK_MINE = "key_check_mine"
    }

    /**
     * Assigned once, after the tabs are built, to the fragment at the initial index if that
     * fragment is a FilterContainer.
     */
    private var currentFrag: FilterContainer<CommentFilter>? = null
    /**
     * Computed on first read from the initial tab's filter, else the default; a non-null value
     * stays cached, and a null set by onFilterChanged makes the next read compute it again.
     */
    var filter: CommentFilter? = null
        get() {
            if (field == null) {
                field = this.currentFrag?.currentFilter ?: CommentFilter.createDefault()
            }
            return field
        }

    @Suppress("DEPRECATION")
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        FragmentType.DISCUSSION,
        FragmentType.REVIEW,
        FragmentType.ANNOTATION
    )
    annotation class FragmentType {
        companion object {
            const val DISCUSSION = 0
            const val REVIEW = 1
            const val ANNOTATION = 2
        }
    }

    /**
     * Read once; yields 0 when there are no arguments or the key is missing.
     */
    val worksId: Int by lazy {
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }

    val defaultTab: Int by lazy {
        arguments?.getInt("default_tab_index") ?: 0
    }

    /**
     * Generic title shown until initTitle replaces it with the works title and count.
     */
    init {
        setTitle(R.string.title_all_reviews)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        commentTabBinding = FragCommentTabBinding.inflate(inflater, container, false)
        val root = commentTabBinding!!.root
        setViewPager(commentTabBinding?.viewPager)
        setTabLayout(commentTabBinding?.viewPagerTab)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideActionBarShadow()
        // The bar must know this container and the ids before initTabs calls initFilter on it.
        commentTabBinding?.commentFilter?.filterContainer(this)
        commentTabBinding?.commentFilter?.setworksIdAndChapterId(
            worksId,
            chapterId
        )
        initTabs()
        initTitle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        commentTabBinding = null
    }

    private fun initTabs() {
        doAsync(
            exceptionHandler = {
                if (it.errorNotFound()) {
                    finish()
                    ToastUtils.showToast("作品不存在")
                }
            }
        ) {
            val v = worksRepo.get(worksId) as WorksV1

            uiThread {
                // The fragment can be detached while the load runs, and then no tabs are built.
                if (!isAvailable()) {
                    Logger.eca(msg = "comment tab fragment is not available")
                    return@uiThread
                }
                // Clamps the requested tab to the last index: 2 for serial or column works with
                // three tabs, 1 otherwise. For example defaultTab 2 on a non-serial works gives 1,
                // the annotation tab.
                val index = min(defaultTab, if (v.isColumnOrSerial) 2 else 1)


                commentTabBinding?.commentFilter?.initFilter(
                    getViewTypeByIndex(
                        index,
                        v
                    ), v
                )

                // Order must match getViewTypeByIndex: discussion (serial or column only), review,
                // annotation.
                val zhubiFragment = mutableListOf<Fragment>()
                if (v.isColumnOrSerial) {
                    zhubiFragment.add(
                        DiscussionCommentListFragment().withArguments(
                            KEY_WORKS_ID to worksId,
                            KEY_CHECK_MINE to arguments?.getBoolean(KEY_CHECK_MINE)
                        )
                            .setTitle(R.string.tab_discussion)
                    )
                }
                zhubiFragment.add(
                    ReviewListFragment()
                        .withArguments(KEY_WORKS_ID to worksId)
                        .setTitle(R.string.tab_review)
                )
                zhubiFragment.add(
                    AnnotationCommentListFragment()
                        .withArguments(KEY_WORKS_ID to worksId)
                        .setTitle(R.string.tab_annotation)
                )
                appendTabs(zhubiFragment)
                // Keeps every page alive: three tabs give a limit of 2; with no adapter the
                // fallback 2 gives 1.
                setOffScreenPageLimit((mTabAdapter?.itemCount ?: 2) - 1)
                commentTabBinding?.viewPager?.currentItem = index

                this@CommentTabFragment.currentFrag = (zhubiFragment[index] as? FilterContainer<CommentFilter>)
                // Each later page change tells the bar which view type to show; the initial type
                // was given through initFilter above.
                commentTabBinding?.viewPager?.registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            commentTabBinding?.commentFilter?.onCommentViewPagerChanged(
                                getViewTypeByIndex(position, v),
                                worksV1 = v
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * With a discussion tab, positions 0, 1, 2 map to discussion, review, annotation; without it,
     * 0 maps to review and any other position to annotation.
     */
    fun getViewTypeByIndex(index: Int, works: WorksV1): NewCommentFilterView.ViewType {
        return if (works.isColumnOrSerial) {
            when (index) {
                FragmentType.DISCUSSION -> NewCommentFilterView.ViewType.DISCUSSION
                FragmentType.REVIEW -> NewCommentFilterView.ViewType.REVIEW
                else -> NewCommentFilterView.ViewType.ANNOTATION
            }
        } else {
            when (index) {
                0 -> NewCommentFilterView.ViewType.REVIEW
                else -> NewCommentFilterView.ViewType.ANNOTATION
            }
        }
    }

    fun initTitle() {
        doAsync {
            val works = worksRepo.getWorks(worksId)
            // One page of mixed comments is loaded only to read totalCount for the title.
            val lister = worksRepo.listMixComments(worksId)
            lister.loadMore()

            uiThread {
                val titleString = Res.getString(
                    R.string.title_all_reviews_for_works, works.title, lister.totalCount
                )
                setTitle(titleString)
            }
        }
    }

    override fun getCurrentFilter(): CommentFilter {
        return filter ?: CommentFilter.createDefault()
    }

    /**
     * Caches the new filter, possibly null, and forwards it only if the tab at currentTabIndex is
     * a FilterContainer.
     */
    override fun onFilterChanged(newFilter: CommentFilter?) {
        filter = newFilter

        (mTabAdapter?.getItem(currentTabIndex) as? FilterContainer<BaseFilter?>)?.onFilterChanged(
            newFilter
        )
    }

    // 删除或添加discussion后，title上的数目也需要更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DiscussionChangedEvent) {
        initTitle()
    }
}
