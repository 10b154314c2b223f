/*
 * Shows a donation ranking for one work in a RecyclerView, with a header row, a toolbar whose
 * colour follows scrolling, and a bottom view about the viewer's own ranking. onViewCreated
 * registers the item binders and then calls loadData. loadData first shows only the header,
 * fetches the chart off the main thread, and then swaps in the full list on the UI thread. The
 * bottom view is built in onCreateBottomView and kept in donationChartBottomView, which loadData
 * reaches only through null-safe calls.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DonationInfo
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.DonateRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.DonationChartBottomView
import com.talderex.book.reader.viewbinder.DonateChartViewBinder
import com.talderex.book.reader.viewbinder.DonateEmptyBinder
import com.talderex.book.reader.viewbinder.DonateHeaderBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.backgroundColor

class DonationChartFragment : BaseRefreshFragment(), TrackablePage{
    /**
     * Holds the viewer's amount from the most recent chart response, overwritten on every load.
     */
    var oldAmount = 0
    /**
     * Read once on first access; yields 0 when there are no arguments or the key is absent.
     */
    val worksId by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }
    val chapterId by lazy { arguments?.getInt(KEY_CHAPTER_ID) ?: 0 }
    /**
     * Shared by the list and loadData; every item class put into items needs a binder from
     * onItemsRegister.
     */
    internal val adapter = MultiTypeAdapter()
    /**
     * Null until onCreateBottomView runs, so updates from loadData before then are skipped.
     */
    var donationChartBottomView: DonationChartBottomView? = null


    init {
        disableForceDark()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.frag_recycler_view_with_toolbar, container, false)
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(R.attr.blue5_f8f9f9)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.backgroundColor = getThemedColor(R.attr.blue5_f8f9f9)
        setToolbarIconCancel()
        view.findViewById<RecyclerView>(android.R.id.list).run {
            layoutManager = LinearLayoutManager(this@DonationChartFragment.context)
            adapter = this@DonationChartFragment.adapter
            backgroundColor = this@DonationChartFragment.getThemedColor(R.attr.blue5_f8f9f9)
            // Scrolling down (dy > 0) gives the toolbar the themed colour; it turns transparent
            // again only when a scroll state change finds the list at the top.
            addOnScrollListener(object :RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (!recyclerView.canScrollVertically(-1)) {// 到达顶部
                        setToolbarColorInt(Res.getColor(R.color.transparent))
                    }
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) {
                        setToolbarColorInt(this@DonationChartFragment.getThemedColor(R.attr.blue5_f8f9f9))
                    }
                }
            })
        }
        // Binders are registered before loadData so that every item it sets can be bound.
        this.onItemsRegister(adapter)
        this.loadData()
        enablePullToRefresh(false)
    }

    override fun onRefresh() {
        super.onRefresh()
        this.loadData()
    }

    // Runs the block on the main thread in the fragment's lifecycle scope and logs any failure
    private inline fun runOnUiWithLifecycle(crossinline block: () -> Unit) {
        // Runs in lifecycleScope, so pending blocks are cancelled with the lifecycle; runCatching
        // logs a failing block instead of throwing, and the debug log runs only if the block
        // succeeded.
        lifecycleScope.launch(Dispatchers.Main) {
            runCatching {
                block()
                Logger.d("run_on_ui_with_lifecycle")
            }.exceptionOrNull()?.let { Logger.e("run_on_ui_error:$it") }
        }
    }

    private fun loadData() {
        // Shows the header alone while the chart loads.
        runOnUiWithLifecycle{
            adapter.items = listOf(DonateHeaderBinder.Entity)
            adapter.notifyDataSetChanged()
        }

        doAsync  {
                // Blocking fetch inside doAsync, asking for at most MAX_LIMIT entries for worksId.
                val data = DonateRepo.getChart(worksId, MAX_LIMIT)

                // 设置底部donation view 文案
                when(data.my_ranking.index){
                    0->{
                        runOnUiWithLifecycle{
                            donationChartBottomView?.setDonateInfo("（送出你的第一朵花）")
                        }
                    }
                    1->{
                    runOnUiWithLifecycle{
                        donationChartBottomView?.setDonateInfo("")
                    }

                    }
                    else->{
                        val size = data.rankings.size
                        lifecycleScope.launch(Dispatchers.Main, block = DonationChartFragmentLoadDataInvokeSuspendInlinedRunOnUiThreadClosure2x3(size, data, this@DonationChartFragment))
                    }
                }

                oldAmount = data.my_ranking.amount
                val items = mutableListOf<Any>()
                items.add(DonateHeaderBinder.Entity)
                // With no rankings the list becomes header plus the empty entry; with three
                // rankings it becomes four items, header first.
                if (data.rankings.isEmpty()){
                    items.add(DonateEmptyBinder.Entity)
                }else{
                    items.addAll(data.rankings)
                }
                // View and adapter changes go back to the UI thread after the background fetch.
                uiThread{
                    donationChartBottomView?.myRanking = data.my_ranking
                    setTitle("送花榜")
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }
            }
    }

    private fun onItemsRegister(adapter: MultiTypeAdapter?) {
        adapter?.register(DonationInfo::class.java, DonateChartViewBinder())
        adapter?.register(DonateHeaderBinder.Entity::class.java, DonateHeaderBinder())
        adapter?.register(DonateEmptyBinder.Entity::class.java, DonateEmptyBinder())
    }

    override fun onCreateBottomView(): View {
        // The bottom view gets the same works and chapter ids the fragment read from its
        // arguments.
        return DonationChartBottomView(requireContext()).also {
            it.chapterId = chapterId
            it.worksId = worksId
            // On close, a task holding this fragment is run through doAsync on the bottom view.
            it.onClose = {
                it.doAsync(task = DonationChartFragmentOnCreateBottomViewClosure1x1x1(this))
            }
            it.applyElevation(3.dpF)

            donationChartBottomView = it

        }
    }

    /**
     * Page identity reported for tracking.
     */
    override fun getPageInfo(): PageInfo
        = Page.DonattionChart()

    companion object {
        private const val MAX_LIMIT = 100
        const val KEY_WORKS_ID = "works_id"
        const val KEY_CHAPTER_ID = "chapter_id"
    }
}
