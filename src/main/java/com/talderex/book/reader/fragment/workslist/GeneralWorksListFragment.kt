/*
 * Works-list screen whose filter bar, share target, title and toolbar switches all depend on the
 * worksListType of the current filter. prepareWorksFilterView gives topic lists a kind-only view,
 * and otherwise builds a foldable view whose rows come from the works kinds and the meta tags. For
 * VIP storage those rows are left out and a parent kind id is set instead.
 */
package com.talderex.book.reader.fragment.workslist

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.entity.WorksListMeta
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.share.SharePromotionEditFragment
import com.talderex.book.reader.fragment.share.ShareTopicEditFragment
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.FoldableWorksFiltersView
import com.talderex.book.reader.view.TagsData
import com.talderex.book.reader.view.WorksKindFiltersView

class GeneralWorksListFragment : BaseWorksListFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.disableFloatPlayer()
    }

    override fun prepareWorksFilterView(worksKinds: List<WorksKind>?, metaInfo: WorksListMeta): View {
        // A null filter falls to the else branch and gets the foldable view.
        return when (filter?.worksListType) {
            WorksListType.TOPIC -> {
                WorksKindFiltersView(requireContext()).apply {
                    setRootKinds()
                    filterContainer(this@GeneralWorksListFragment)
                }
            }

            else -> {
                FoldableWorksFiltersView(requireContext()).apply {

                    // Set before the rows are built, so the isVipFilter check further down follows
                    // vipStorage.
                    isVipFilter = vipStorage
                    filterContainer(this@GeneralWorksListFragment)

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

                    // The kind row needs a non-VIP list that is not a tag list and at least one
                    // kind; it is paired with the list id of the current filter.
                    if (!vipStorage && currentFilter.worksListType != WorksListType.TAG && filterTypeList.isNotEmpty()) {
                        list.add(TagsData(filterTypeList, currentFilter.worksListId))
                    }

                    // The tag row is skipped for VIP lists and when the meta tags are null or
                    // empty, so a VIP list ends with no rows at all.
                    if (!vipStorage) {
                        metaInfo.tags?.takeIf { it.isNotEmpty() }?.let {
                            val tagsList = it.map { tag ->
                                Tag().apply {
                                    id = tag.id
                                    name = tag.name
                                    type = "tag"
                                    data = tag
                                }
                            }
                            list.add(TagsData(tagsList, currentFilter.currentTagsId))
                        }
                    }

                    if (isVipFilter) {
                        parentKindId = kindId
                    }
                    // Assigned last; with no kinds and no tags this is an empty list.
                    tagsList = list
                }
            }
        }
    }

    /**
     * Topic and promotion lists each open their own share editor with the list id and the whole
     * filter, under different argument keys; any other type or a null filter does nothing.
     */
    override fun onClickMenuShare() {
        filter?.also {
            when (it.worksListType) {
                WorksListType.TOPIC -> {
                    ShareTopicEditFragment().withArguments(
                            "topicId" to it.worksListId,
                            "filter" to it
                    ).showAsActivity(this)
                }

                WorksListType.PROMOTION -> {
                    SharePromotionEditFragment().withArguments(
                            "key_promotion_id" to it.worksListId,
                            "key_filter" to it
                    ).showAsActivity(this)
                }

                else -> {
                    // noop
                }
            }
        }
    }

    /**
     * A null filter or any type not listed falls back to the generic works-list title.
     */
    override val pageTitle: String
        get() {
        return filter?.let {
            when (it.worksListType) {
                WorksListType.TOPIC -> R.string.title_works_list_topic
                WorksListType.TAG -> R.string.title_works_list_tag
                WorksListType.RECOMMENDATION -> R.string.title_works_list_recommendation
                WorksListType.RANK -> R.string.title_works_list_chart
                else -> R.string.title_works_list
            }
        }?.let(Res::getString) ?: Res.getString(R.string.title_works_list)
    }

    override fun disableCart(): Boolean {
        return true
    }

    /**
     * Search is off when the arguments ask for it or for topic and book-list types; a missing
     * argument counts as false.
     */
    override fun disableSearch(): Boolean {
        return arguments?.getBoolean(WorksListFragmentDispatcher.KEY_DISABLE_SEARCH, false) == true
                || filter?.worksListType == WorksListType.TOPIC
                || filter?.worksListType == WorksListType.BOOK_LIST
    }

    /**
     * A null filter is not TOPIC, so share is disabled then too.
     */
    override fun disableShare(): Boolean {
        // Share is offered only for topic lists.
        return filter?.worksListType != WorksListType.TOPIC
    }
}
