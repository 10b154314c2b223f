/*
 * Starts five search-page loads at once in the given scope and appends their results to the shared
 * tempDataList as title and content entries, in a fixed order: history, hot words, chart, then
 * recommendations. Each load is wrapped in runCatching, so a failed load yields null and its
 * section is skipped. The latch is counted down three times in sequence, after history, after hot
 * words, and after chart plus recommendations, so anything waiting on it can tell how many stages
 * have finished.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.search.HotWordsItemViewBinder
import com.talderex.book.reader.viewbinder.search.SearchHistoryItemViewBinder
import com.talderex.book.reader.viewbinder.search.SearchWidgetTitleViewBinder
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 加载搜索页面的各个数据
 */
internal class SearchEntranceFragmentOnLoadDataClosure(
    private val tempDataList: MutableList<Any>,
    private val fragment: SearchEntranceFragment,
    private val countdownLatch: CountDownLatch
) : suspend (CoroutineScope) -> Unit {
    /**
     * All five async calls are made before the first await, so the loads overlap; the order of
     * awaits only fixes the order of entries in the list.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val searchHistoryResult = scope.async {
            kotlin.runCatching {
                fragment.searchHistoryDb.searchHistoryDao().getAllSearchHistory()
            }
        }

        val hotSearchResult = scope.async {
            kotlin.runCatching {
                SearchRepo.HotWordsRepo.hotSearchWordsList()
            }
        }

        val hotSearchTitleResult = scope.async {
            kotlin.runCatching {
                SearchRepo.HotWordsRepo.searchWordsTitle()
            }
        }

        val searchChartResult = scope.async {
            kotlin.runCatching {
                SearchRepo.searchChart()
            }
        }

        val recommendUrlListResult = scope.async {
            kotlin.runCatching {
                SearchRepo.recUrlList()
            }
        }


        // 搜索历史
        searchHistoryResult.await().getOrNull()?.apply {
            // An empty history adds nothing, not even its title, so the trash action shows only
            // when there is history to clean.
            if (isNotEmpty()) {
                tempDataList += SearchWidgetTitleViewBinder.SearchWidgetTitleEntity(
                    id = 0,
                    widgetName = "搜索历史",
                    actionImage = Res.getThemeDrawable(fragment.context, R.drawable.trash),
                    onActionClick = fragment::cleanHistory
                )
                tempDataList += SearchHistoryItemViewBinder.Entity(this)
            }
        }
        // Reached even when the history load failed or was empty, because getOrNull gives null and
        // apply is skipped.
        countdownLatch.countDown()


        // 热门搜索
        val hotSearchTitle = hotSearchTitleResult.await().getOrNull()
        hotSearchResult.await().getOrNull()?.apply {
            if (isNotEmpty()) {
                tempDataList += SearchWidgetTitleViewBinder.SearchWidgetTitleEntity(
                    widgetName = hotSearchTitle ?: "",
                    id = 1
                )
                tempDataList += HotWordsItemViewBinder.Entity(this)
            }
        }.also {
            // hotWords gets the list even when it is empty, or null when the load failed, since
            // also runs on the result of the ?.apply chain; dataLoad is emitted with true in every
            // case.
            fragment.hotWords = it
            fragment.viewModel.dataLoad.tryEmit(true)
        }
        countdownLatch.countDown()

        // 搜索榜单
        searchChartResult.await().getOrNull()?.apply {
            if (isNotEmpty()) {
                tempDataList += SearchEntranceFragment.SearchChart(this)
            }
        }

        // 推荐内容
        recommendUrlListResult.await().getOrNull()?.apply {
            if (isNotEmpty()) {
                tempDataList += SearchEntranceFragment.SearchRecommend(this)
            }
        }
        // A single countdown covers both the chart and the recommendations.
        countdownLatch.countDown()
    }
}
