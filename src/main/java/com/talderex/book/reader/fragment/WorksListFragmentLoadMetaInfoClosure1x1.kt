/*
 * Fills in a works-list fragment's header from list metadata: the description paragraph, the title
 * and a filter view placed in the fragment's filter container. Topic lists get a kind-filter view,
 * and other lists get a foldable filter view whose tag groups come from the captured works kinds
 * and the metadata tags. After the container's content is replaced, a posted task moves the
 * loading animation below the list padding and the filter container. The fragment's tagsInited
 * flag gates the work, and a filter view needs a non-null context.
 */
package com.talderex.book.reader.fragment

import android.view.View
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.entity.WorksListMeta
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.view.FoldableWorksFiltersView
import com.talderex.book.reader.view.ParagraphView
import com.talderex.book.reader.view.TagsData
import com.talderex.book.reader.view.WorksKindFiltersView

class WorksListFragmentLoadMetaInfoClosure1x1(
        private val fragment: WorksListFragment,
        private val metaInfo: WorksListMeta,
        private val worksKinds: List<WorksKind>?
) : (WorksListFragment) -> Unit {
    override fun invoke(it: WorksListFragment) {
        // Runs at most once per view: the flag is set before any view work, so a later call
        // returns early even if this one threw partway.
        if (fragment.tagsInited) {
            return
        }
        fragment.tagsInited = true
        // A null or empty description leaves the paragraph view's visibility unchanged.
        if (!metaInfo.description.isNullOrEmpty()) {
            val metaView = fragment.view?.findViewById<View>(R.id.list_meta) as? ParagraphView
            metaView?.run {
                visible()
                setParagraphText(metaInfo.description)
                setFirstLineIndent(ParagraphView.Indent.NONE)
            }
        }

        fragment.updateTitle()

        var targetView: View? = null
        // A null filter is not TOPIC, so it takes the foldable-filter branch.
        if (fragment.getFilter()?.worksListType == WorksListType.TOPIC) {
            if (metaInfo.needFilter) {
                // The context!! throws when the fragment has no context, but it is only reached
                // when a filter is needed.
                targetView = WorksKindFiltersView(fragment.context!!).apply {
                    setRootKinds()
                    filterContainer(fragment)
                }
            }
        } else {
            if (metaInfo.needFilter) {
                targetView = FoldableWorksFiltersView(fragment.context!!).also {
                    it.isVipFilter = fragment.vipStorage
                    it.filterContainer(fragment)
                    val filtersList = ArrayList<TagsData>()
                    val tagFilterList = mutableListOf<Tag>()
                    // Each works kind becomes a Tag of type "kind" that carries the kind as its
                    // data, and a null list leaves no kinds.
                    worksKinds?.forEach { worksKind ->
                        val tag = Tag().apply {
                            id = worksKind.id
                            this.name = worksKind.name
                            this.type = "kind"
                            this.data = worksKind
                        }

                        tagFilterList.add(tag)
                    }
                    // The kind group is added only outside VIP storage, only when the current list
                    // is not a TAG list, and only when at least one kind exists; its checked id is
                    // the current list id.
                    if (!fragment.vipStorage && it.currentFilter.worksListType != WorksListType.TAG && tagFilterList.isNotEmpty()) {
                        val kindFilter = TagsData(
                                list = tagFilterList,
                                checkId = it.currentFilter.worksListId
                        )
                        filtersList.add(kindFilter)
                    }
                    // This group is added after the kind group, so the filter view lists kinds
                    // first and then tags, and in VIP storage neither group is added.
                    if (!fragment.vipStorage && !metaInfo.tags.isNullOrEmpty()) {
                        val relevantTagFilter = metaInfo.tags
                                .map { tag ->
                                    Tag().apply {
                                        id = tag.id
                                        this.name = tag.name
                                        this.type = "tag"
                                        this.data = tag
                                    }
                                }
                        val filetrsListTags = TagsData(relevantTagFilter, it.currentFilter.currentTagsId)
                        filtersList.add(filetrsListTags)
                    }
                    if (it.isVipFilter) {
                        it.parentKindId = fragment.kindId
                    }
                    it.tagsList = filtersList
                }
            }
        }
        // The container is emptied even when no filter view was built, so it holds at most this
        // one view.
        fragment.filterContainerView?.removeAllViews()
        if (targetView != null) {
            fragment.filterContainerView?.addView(targetView)
        }
        fragment.filterContainerView?.let { filterContainerView ->
            fragment.post {
                fragment.loadingLottieView?.apply {
                    (layoutParams as FrameLayout.LayoutParams?)?.let {
                        it.topMargin = (fragment.list as View).paddingTop + filterContainerView.height + 20.dp
                        layoutParams = it
                    }
                }
            }
        }
        // When no filter is needed, the container is hidden even though it was just cleared.
        fragment.filterContainerView?.showIf(metaInfo.needFilter)
    }
}
