/*
 * Shows an endless list of star authors filtered by a row of selectable tabs, under a collapsing
 * header. prepareData loads the tab list, settles the selected index and channel, installs a
 * lister for that channel and posts the tabs to currentTabs. The observer set up in onViewCreated
 * rebuilds the tab chips from each posted list. Clicking a chip updates selectTagIndex and
 * channelName, swaps in a new lister and scrolls the list to the top. An app bar offset listener
 * fades the header background out and the title in as the bar collapses.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.store.IndexTabEntity
import com.talderex.book.reader.entity.store.StarAuthorEntity2
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.view.TagsView
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.viewbinder.StarAuthorItemViewBinder2
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class StarAuthorTabFragment2 : BaseEndlessRecyclerListFragment<StarAuthorEntity2>() {
    override fun getLayoutRes(): Int = R.layout.frag_star_author_tab2

    // 选择的tag index
    private var selectTagIndex = 0

    // 选择的tag的存储标识
    private var channelName = ""

    /**
     * Written in prepareData and observed in onViewCreated; each new value rebuilds every chip.
     * postValue delivers the list on the main thread, so prepareData may run on another thread.
     */
    private val currentTabs = MutableLiveData<List<IndexTabEntity>>()

    init {
        transparentStatusBar(true)
    }

    /**
     * 数据准备阶段，读取tab列表和当前选中tab下的数据
     * */
    override fun prepareData() {
        val tabData = OriginalIndexRepo.getStarAuthorTabInfoLister2().loadMore()
        // Falls back to the first tab when selectTagIndex is out of range, and keeps the current
        // channel when the tab list is empty. The channel must be set before onCreateLister,
        // which reads it.
        if (selectTagIndex !in tabData.indices) selectTagIndex = 0
        channelName = tabData.getOrNull(selectTagIndex)?.channel ?: channelName

        setLister(onCreateLister())

        // The observer reads selectTagIndex to mark the checked chip, so the index is settled
        // before this post.
        currentTabs.postValue(tabData)
    }

    override fun onCreateLister(): ILister<StarAuthorEntity2> {
        return OriginalIndexRepo.getStarAuthorLister2(channelName)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(StarAuthorEntity2::class.java, StarAuthorItemViewBinder2())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLoadingViewTopMargin(270.getDp())
        toolbarWithActivity.gone()

        val toolbar: Toolbar? = this.view?.findViewById<View>(R.id.toolbar) as? Toolbar
        val tagsContainer: LinearLayout? = this.view?.findViewById<View>(R.id.tags_container) as? LinearLayout
        val scrollView: HorizontalScrollView? =
            this.view?.findViewById<View>(R.id.scroll_view) as? HorizontalScrollView
        val mIvBackground: ImageView? = this.view?.findViewById<View>(R.id.iv_background) as? ImageView
        val mLlBackgroundText: LinearLayout? =
            this.view?.findViewById<View>(R.id.ll_background_text) as? LinearLayout
        val appBar: AppBarLayout? = this.view?.findViewById<View>(R.id.app_bar) as? AppBarLayout
        val tvTitle: TextView? = this.view?.findViewById<View>(R.id.tv_title) as? TextView

        toolbar?.params {
            topMargin(Dimen.STATUS_BAR_HEIGHT)
        }

        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

        mIvBackground?.params {
            // The image covers the status bar plus 130dp (48 + 8 + 66 + 8).
            height(Dimen.STATUS_BAR_HEIGHT + 48.getDp() + 8.getDp() + 66.getDp() + 8.getDp())
        }

        mLlBackgroundText?.params {
            // The text block starts 48dp below the status bar inset, which is inside the image
            // height set above.
            topMargin(Dimen.STATUS_BAR_HEIGHT + 48.getDp())
        }

        appBar?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val collapseRatio = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange.toFloat()
            animateView(collapseRatio, mLlBackgroundText)
            animateView(collapseRatio, mIvBackground)

            // animateView sets alpha to 1 minus its argument, so the title's alpha equals
            // collapseRatio. At a ratio of 0.25 the background shows at 0.75 and the title at
            // 0.25.
            animateView(1 - collapseRatio, tvTitle)
        }

        currentTabs.observe(viewLifecycleOwner) {
            // Clears the old chips so that a repeated post replaces them instead of appending to
            // them.
            tagsContainer?.removeAllViews()
            it?.forEachIndexed { index, it ->
                if (tagsContainer != null) {
                    val context = requireContext()
                    val tagView = TagsView(context)
                    tagView.enableShadow = false
                    val tag = Tag().apply {
                        // The tab's position serves as the chip id, and the click handler matches
                        // chips by this id.
                        id = index
                        name = it.text
                        type = "star_author"
                    }
                    tagView.entity = tag
                    tagView.enableCheck = true
                    tagView.isChecked = selectTagIndex == index
                    tagView.onTagClick = { clickedTag ->
                        for (i in 0 until tagsContainer.childCount) {
                            val childTagView = tagsContainer.getChildAt(i) as? TagsView
                            childTagView?.isChecked = clickedTag.id == childTagView?.entity?.id
                        }

                        selectTagIndex = index

                        channelName = it.channel

                        replaceLister(onCreateLister())
                        list.scrollToPosition(0)
                    }
                    if (tagView.isChecked) {
                        // Runs after layout so that left and right hold measured values. It
                        // scrolls to the chip only when its right edge lies past the scroll view's
                        // right edge.
                        tagView.post {
                            val left = tagView.left

                            if (tagView.right > (scrollView?.right ?: 0)) {
                                scrollView?.scrollTo(left, 0)
                            }
                        }
                    }
                    tagsContainer.addView(tagView)
                }
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded each time the fragment resumes, except before the first data load.
        if (!isFirstDataLoad) {
            onRefresh()
        }
    }

    private fun animateView(collapseRatio: Float, view: View?) {
        view?.alpha = 1 - collapseRatio
    }

    override fun onSetupRecyclerView(recyclerView: RecyclerView) {
        super.onSetupRecyclerView(recyclerView)

        // Remove existing item decorations
        val count = recyclerView.itemDecorationCount
        // Removal runs from the last index down so the remaining indices stay valid while
        // decorations are removed.
        for (i in count - 1 downTo 0) {
            recyclerView.removeItemDecorationAt(i)
        }
        // Afterwards only this 12dp spacing decoration remains, even if the base setup added
        // others.
        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                12.getDp(),
                1,
                false
            )
        )
    }
}
