/*
 * Works-list screen for book lists with two modes, chosen by whether the filter's from field
 * equals original. Original mode has a shorter sort menu, hidden tags, no filter scrolling, no
 * cart and no kind row. The other mode keeps the kind row and sets forcePublication. In both modes
 * share opens the book-list share editor and search stays off.
 */
package com.talderex.book.reader.fragment.workslist

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.entity.WorksListMeta
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.share.ShareBookListFragment
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.FoldableWorksFiltersView
import com.talderex.book.reader.view.TagsData

class TypeBookListWorksListFragment : BaseWorksListFragment() {

    /**
     * Computed once; a null filter makes it false.
     */
    private val isOriginal: Boolean by lazy {
        filter?.from == FROM_ORIGINAL
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isOriginal) {
            disableFilterScrolling()
        }
    }

    override fun prepareWorksFilterView(worksKinds: List<WorksKind>?, metaInfo: WorksListMeta): View {
        return FoldableWorksFiltersView(requireContext()).apply {

            // Original lists get five sort items starting with HOT, without COMPREHENSIVE,
            // PRICE_ASC and BOOK_RATING; other lists get seven starting with COMPREHENSIVE.
            initSortItems(
                if (isOriginal)
                    listOf(
                        FilterItem.HOT.item,
                        FilterItem.LIB.item,
                        FilterItem.NEW.item,
                        FilterItem.SALES.item,
                        FilterItem.RATING.item
                    )
                else
                    listOf(
                        FilterItem.COMPREHENSIVE.item,
                        FilterItem.HOT.item,
                        FilterItem.NEW.item,
                        FilterItem.PRICE_ASC.item,
                        FilterItem.SALES.item,
                        FilterItem.RATING.item,
                        FilterItem.BOOK_RATING.item
                    )
            )

            filterContainer(this@TypeBookListWorksListFragment)
            val list = ArrayList<TagsData>()

            val filterTypeList = ArrayList<Tag>()
            worksKinds?.forEach {
                filterTypeList.add(Tag().apply {
                    id = it.id
                    name = it.name
                    type = "kind"
                    data = it
                })
            }
            // In original mode the row list stays empty even when kinds exist.
            if (!isOriginal && filterTypeList.isNotEmpty()) {
                list.add(TagsData(filterTypeList, currentFilter.worksListId))
            }

            hideTagsIf(isOriginal)
            forcePublication = !isOriginal
            tagsList = list
        }
    }

    override fun onClickMenuShare() {
        // With a null filter the share tap has no effect.
        val filter = filter ?: return

        ShareBookListFragment().withArguments(
                "bookListId" to filter.worksListId,
                "filter" to filter
        ).showAsActivity(this)
    }

    /**
     * The title is the same in both modes.
     */
    override val pageTitle: String
        get() {
        return Res.getString(R.string.title_works_list_book_list)
    }

    override fun disableCart(): Boolean {
        return isOriginal
    }

    override fun disableSearch(): Boolean {
        return true
    }

    override fun disableShare(): Boolean {
        return false
    }


    companion object {
        private const val FROM_ORIGINAL = "original"
    }
}
