/*
 * Shows one fandom's page: a header with the fandom's info, a filterable paged list of its works,
 * and a toolbar that fades in as the header scrolls away. The base refresh flow calls loadData and
 * then populateData. populateData stores the fandom, rebuilds the works lister, fills the header,
 * tag and toolbar views, and attaches the custom toolbar view once. Each filter callback swaps
 * currentFilter for an edited copy and rebuilds the lister, so the list follows the latest filter.
 * When a fandom name is present, it is used instead of the numeric id as the key for the repo, the
 * share link and page tracking.
 */
package com.talderex.book.reader.fragment

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.databinding.FragFanfictionFandomsBinding
import com.talderex.book.reader.entity.Fandom
import com.talderex.book.reader.entity.WordCountRange
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.loader.DataLoader
import com.talderex.book.reader.fragment.share.ShareFandomActivitySnapShotFragment
import com.talderex.book.reader.fragment.share.ShareUrlEditFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.FandomRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.FanfictionFandomsToolbarItemView
import com.talderex.book.reader.viewbinder.EndlessRecyclerViewEmptyViewBinder
import com.talderex.book.reader.viewbinder.FandomWorksListBinder
import com.talderex.book.reader.viewmodel.FanfictionFandomWorksListViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.backgroundColor
import kotlin.math.abs
import kotlin.math.max

class FanfictionFandomsFragment : BaseRefreshFragment(), DataLoader<Fandom>, TrackablePage {
    companion object {
        const val KEY_FANDOM_ID = "fandom_id"
        const val KEY_FANDOM_NAME = "fandom_name"
        const val KEY_FANDOM_URI = "fandom_uri"
    }

    private lateinit var binding: FragFanfictionFandomsBinding
    private var fandom: Fandom? = null

    /**
     * Falls back to 0 when there are no arguments or no id entry.
     */
    private val fandomId: Int by lazy { arguments?.getInt(KEY_FANDOM_ID) ?: 0 }
    /**
     * Used as the share link; without a URI argument it is built from the encoded fandom name, or
     * from the numeric id when encoding yields null.
     */
    private val uri: String by lazy { arguments?.getString(KEY_FANDOM_URI) ?: "https://books.example/fandom/${fandomName.encodeUri() ?: fandomId}" }
    private val fandomName: String? by lazy { arguments?.getString(KEY_FANDOM_NAME) }
    private val evaluator by lazy { ArgbEvaluator() }
    /**
     * Starts from the default filter with only the sort set to the HOT item; every later filter
     * change replaces this value with an edited copy.
     */
    private var currentFilter = WorksFilter.createDefault().edit().sort(FilterItem.HOT.item).build()
    private val adapter = MultiTypeAdapter()
    private val toolbarCustomView by lazy { FanfictionFandomsToolbarItemView(requireContext()) }

    init {
        disableForceDark()
    }

    /**
     * A null fandom returns early and leaves the stored fandom, list and button unchanged; a
     * non-null one rebuilds the list and refreshes the activity-post button for it.
     */
    private fun setFandom(newFandom: Fandom?) {
        fandom = newFandom ?: return
        resetLister()
        initActivityPostButton()
    }

    override fun onCreateContentView(
            inflater: LayoutInflater,
            container: ViewGroup,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragFanfictionFandomsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
        registerAdapter()
        initFilters()
        initAppbar()
    }

    private fun initActivityPostButton() {
        // The button is visible only when the fandom carries an event summary.
        binding.btnGenerateActivityPost.showIf(fandom?.event_summary != null)

        binding.btnGenerateActivityPost.setOnClickListener(FanfictionFandomsFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0 {
            ShareFandomActivitySnapShotFragment().apply {
                // If the fandom is null at click time, this returns from the whole click listener,
                // so neither the dialog is shown nor the event is sent.
                setFandom(this@FanfictionFandomsFragment.fandom ?: return@FanfictionFandomsFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0)
            }.show(this)
            // Reports the fandom id, or 0 when it is missing.
            Analysis.sendEvent("generate_fandom_poster", null, "fandom_id", (fandom?.id ?: 0).toString())
        })
    }

    override fun needFragmentToolbar(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share, menu)
    }

    /**
     * Any selected item opens the share editor, as the share menu is the only one inflated here;
     * the title and image may be null before data arrives.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        ShareUrlEditFragment()
                .withArguments(
                        "key_share_url" to uri,
                        "key_default_title" to fandom?.title,
                        "key_share_image" to fandom?.cover_url
                )
                .showAsActivity(this)
        return true
    }

    private fun initAppbar() {
        ViewUtils.setTopMargin(mSwipeRefreshLayout, 0)
        // Toolbar fades in while the cover scrolls out of view
        binding.appBar?.addOnOffsetChangedListener { _, verticalOffset ->
            val coverViewTop = binding.infoView.getCoverView().top
            val coverViewBottom = binding.infoView.getCoverView().bottom

            // Maps the scroll to a 0..1 fade: 0 while the scroll is above the cover's top or the
            // cover has no height yet, linear across the cover, then 1. Example: cover top 100,
            // bottom 300, offset -200 gives 1 - (300 - 200) / 200 = 0.5.
            if (coverViewBottom == 0 || abs(verticalOffset) < coverViewTop) {
                onAppBarPercentageChanged(0f)
            } else {
                if (abs(verticalOffset) >= coverViewTop && abs(verticalOffset) <= coverViewBottom) {
                    onAppBarPercentageChanged(1 - (coverViewBottom - abs(verticalOffset)).toFloat() / (coverViewBottom - coverViewTop).toFloat())
                } else {
                    onAppBarPercentageChanged(1f)
                }
            }
        }
    }

    private fun onAppBarPercentageChanged(percent: Float) {
        Logger.i("percent = $percent")
        // Elevation grows with percent but never drops below 0.1.
        refreshFragmentToolbar.applyElevation(max(percent * 1.toFloat(), 0.1f))
        // Blends the two themed colors by percent, and the same percent then sets the alpha, so
        // the toolbar is transparent at 0 and opaque at 1.
        val newColor = evaluator.evaluate(
                percent,
                getThemedColor(R.attr.blue15_E4ECEE),
                getThemedColor(R.attr.blue5_f8f9f9)
        ) as Int
        refreshFragmentToolbar.backgroundColor = Res.getColorIntOverridingAlpha(newColor, percent)
        toolbarCustomView.alpha = percent
    }


    private fun registerAdapter() {
        adapter.register(FanfictionFandomWorksListViewModel::class.java, FandomWorksListBinder())
    }

    private fun initList() {
        // Phones get one column; pads get a two-column grid.
        val manager = if (!DeviceHelper.isPad) {
            LinearLayoutManager(context)
        } else {
            GridLayoutManager(context, 2)
        }

        binding.list.layoutManager = manager
        binding.list?.adapter = adapter
        setLoadingViewTopMargin(250.dp)


        // The loading animation appears only for the first load and is hidden on the first
        // success, on error or on an empty result.
        binding.list?.onFirstDataLoading = {
            loadingLottieView.showListLoadingView()
        }
        binding.list?.onError = {
            loadingLottieView.hideLoading()
        }
        binding.list?.onEmpty = {
            loadingLottieView.hideLoading()
        }
        binding.list?.onFirstDataLoadComplete = {
            loadingLottieView.hideLoading()
        }

        // The first lister uses the starting filter; each item is wrapped in the view model that
        // registerAdapter binds to FandomWorksListBinder.
        binding.list?.init(ListerWrapper(
                FandomRepo.getWorksLister((fandomName ?: fandomId), currentFilter),
        ) { FanfictionFandomWorksListViewModel(it) }) { lister ->
            lister.attach(binding.list)
        }
    }

    private fun setDataEmptyHint() {
        binding.list?.emptyHintEntity =
                EndlessRecyclerViewEmptyViewBinder.EmptyHintEntity("这个原作还没有同人哦\n等粮不如产粮，快去第一个开文！", 100.dp, 13.0f)
    }

    private fun setFilterEmptyHint() {
        binding.list.emptyHintEntity = EndlessRecyclerViewEmptyViewBinder.EmptyHintEntity("暂无作品", 100.dp, 13.0f)
    }

    private fun initEmptyHint() {
        // Uses the filter hint only when the filter URI has a query parameter other than sort. A
        // URI with sort alone gets the no-works-yet hint, and sort plus any other parameter gets
        // the filter hint.
        if (currentFilter.toUri() != null) {
            // Sorting alone doesn't count as filtering
            val mutableList = currentFilter.toUri().queryParameterNames.toMutableList()
            mutableList.remove("sort")
            if (mutableList.isNotEmpty()) {
                setFilterEmptyHint()
                return
            }
        }
        setDataEmptyHint()
    }

    private fun resetLister() {
        // The hint is set before the lister is replaced, so an empty result shows text that
        // matches the current filter.
        initEmptyHint()
        val list = binding.list
        // Replaces the list's source with a new lister built from the current filter; unlike the
        // first lister, this one loads more pages automatically.
        list.replaceLister(
                ListerWrapper(
                        FandomRepo.getWorksLister((fandomName
                                ?: fandomId), currentFilter),
                ) { FanfictionFandomWorksListViewModel(it) },
                autoLoadMore = true
        )
    }

    private fun initFilters() {
        // Each control only edits its own part of the filter, so the other choices are kept across
        // changes.
        binding.tagsView?.onWordCountChanged = {
            currentFilter = currentFilter.edit().wordsCount(it.data as WordCountRange).build()
            resetLister()
        }

        binding.tagsView?.onFanfictionTagChanged = {
            currentFilter = currentFilter.edit().fanfictionTagId(it.id).build()
            resetLister()
        }

        binding.sortView?.onSortChanged = {
            currentFilter = currentFilter.edit().sort(it.data as FilterItem.Item).build()
            resetLister()
        }

        binding.sortView?.onFinalizedChanged = {
            currentFilter = currentFilter.edit().isFinished(it).build()
            resetLister()
        }

    }

    /**
     * A forced reload reads through the repo's remote call, otherwise through its plain get; both
     * use the name when present, else the id.
     */
    override fun loadData(forceReload: Boolean): Fandom = if (forceReload) {
        FandomRepo.getFromRemote(fandomName ?: fandomId)!! as Fandom
    } else {
        FandomRepo.get(fandomName ?: fandomId)!! as Fandom
    }

    override fun populateData(data: Fandom?) {
        setFandom(data)
        binding.infoView?.fandom = data
        binding.tagsView?.fandom = data
        toolbarCustomView.fandom = data
        // The custom view is added only if it is not already a toolbar child, so repeated
        // populateData calls never add it twice.
        if (!refreshFragmentToolbar.children.contains(toolbarCustomView)) {
            binding.appBar?.scrollBy(0, 1)
            refreshFragmentToolbar?.addCustomView(toolbarCustomView, Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), Gravity.CENTER_VERTICAL or Gravity.LEFT)
        }
    }

    override fun getPageInfo(): PageInfo {
        // The tracked page key is the name or the id as text, URI-encoded; this local shadows the
        // fandomId field.
        val fandomId = fandomName ?: fandomId.toString()
        return Page.FanfictionFandom(fandomId.encodeUri().toString())
    }
}
