/*
 * List fragment that shows up to 50 works similar to the one whose id comes from the arguments,
 * for the given source. onLoadData fetches them from worksRepo. When nothing comes back, it
 * returns a single empty-hint entry instead. onItemsRegister registers binders for both item
 * types, so either result can be shown. getPageInfo tags the page as Page.LibrarySimilar.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.fragment.base.BaseRecyclerListFragment
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.talderex.book.reader.viewbinder.WorksV1ListBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 *  相似书推荐
 */
class SimilarWorksListFragment (val source: String = "library"
) : BaseRecyclerListFragment<WorksV1>(), TrackablePage {
    companion object {
        const val KEY_WORKS_ID = "works_id"
    }

    /**
     * Read once on first access. A missing arguments bundle or key yields 0, which is passed on to
     * the repo unchanged.
     */
    private val worksId: Int by lazy {
        arguments?.getInt(KEY_WORKS_ID, 0) ?: 0
    }
    init {
        title = "相似书推荐"
    }

    override fun onLoadData(): List<Any> {
        // A null works_list becomes empty, and an empty list is replaced by one
        // PageEmptyHintEntity, so the result is never empty.
        val list = worksRepo.getSimilarWorksV2(worksId, source, 50).works_list.orEmpty().ifEmpty {
            listOf<PageEmptyHintEntity>(
                PageEmptyHintEntity( "暂未找到相似作品")
            )
        }
        return list
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter?.register(WorksV1::class.java, WorksV1ListBinder())
        adapter?.register(PageEmptyHintEntity::class.java, PageEmptyHintViewBinder())
    }

    override fun getPageInfo(): PageInfo {
        return Page.LibrarySimilar
    }
}
