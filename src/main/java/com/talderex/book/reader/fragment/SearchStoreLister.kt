/*
 * Pages store search results through SearchRepo.searchStore using the offset _start. Callers set
 * the query with loadMore(keyword, filter, source) and then call loadMore() repeatedly. Each
 * successful page advances the offset by its size, and the latest SearchResult drives hasMore and
 * getTotalCount.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.repo.SearchResult

class SearchStoreLister : ILister<WorksListEntity> {
    var _start = 0
    var keyword: CharSequence = ""
    var filter: WorksFilter? = null
    var source: String = ""
    var searchResult: SearchResult? = null

    fun loadMore(
        keyword: CharSequence,
        filter: WorksFilter?,
        source: String
    ): ILister<WorksListEntity> {
        this.keyword = keyword
        this.filter = filter
        this.source = source
        return this
    }

    override fun loadMore(): MutableList<WorksListEntity> {
        val data = getDataSafe()
        // Each entity receives the response's keyword_tokens. Its highlight is the first token, or
        // null when there are none.
        val entityList = data?.works_list?.map {
            val listEntity = it.toWorksListEntity()
            listEntity.keyword_tokens = data.keyword_tokens
            listEntity.highLightKeyword = data.keyword_tokens.firstOrNull()
            listEntity
        }?.toMutableList()

        // A failed load adds 0 here. For example, pages of 10, 10 and 5 against a total of 25
        // bring _start to 25, and hasMore then turns false.
        _start += entityList?.size ?: 0

        return entityList ?: mutableListOf()
    }

    private fun getDataSafe(
        keyword: CharSequence = this.keyword,
        filter: WorksFilter? = this.filter,
        source: String = this.source,
        start: Int = _start
    ): SearchResult? {
        return try {
            SearchRepo.searchStore(keyword, filter, source, start).also {
                searchResult = it
            }
        } catch (ex: DataLoadException) {
            null
        }
    }

    override fun loadMoreBackward(): List<WorksListEntity> {
        // Steps back one page of 10, clamped at 0: from 25 it fetches at 15, and from 4 it fetches
        // at 0. The offset moves only when that fetch succeeds.
        val backStart = maxOf(_start - 10, 0)
        val data = getDataSafe(
            start = backStart
        )
        val entityList = data?.works_list?.map {
            val listEntity = it.toWorksListEntity()
            listEntity.keyword_tokens = data.keyword_tokens
            listEntity.highLightKeyword = data.keyword_tokens.firstOrNull()
            listEntity
        }?.toMutableList()

        if (entityList != null) _start = backStart

        return entityList ?: mutableListOf()
    }

    override fun loadAll(): MutableList<WorksListEntity> {
        return mutableListOf()
    }

    override fun reset() {
        // Only the offset is reset. Keyword, filter, source and searchResult stay, so hasMore
        // compares against the previous total until the next load.
        _start = 0
    }

    override fun setHasMore() {
    }

    override fun hasMore(): Boolean {
        // Returns true before any successful load, so the first loadMore is always attempted.
        return searchResult == null || (searchResult?.total ?: 0) > _start
    }

    override fun hasMoreBackward(): Boolean {
        return true
    }

    override fun getStart(): Int {
        return _start
    }

    override fun setStart(start: Int) {
        _start = start
    }

    override fun setLimit(limit: Int) {

    }

    override fun getTotalCount(): Int {
        return searchResult?.total ?: 0
    }

    override fun setLoadedCount(count: Int) {

    }

    override fun getLoadedCount(): Int {
        // Reports the current offset as the loaded count.
        return start
    }

    override fun loadAllFromCache(): MutableList<WorksListEntity>? {
        return null
    }
}
