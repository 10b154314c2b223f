package com.talderex.book.reader.fragment

import com.drakeet.multitype.MultiTypeAdapter
import com.talderex.book.reader.entity.HotAnnotation
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewbinder.profile.HotAnnotationItemViewBinder

/**
 * All the hot annotations (the passages most readers marked) of one works, opened from the
 * works profile's card with [KEY_WORKS_ID]. Each note can be unfolded in the list.
 */
class HotAnnotationsListFragment : BaseEndlessRecyclerListFragment<HotAnnotation>() {

    private val worksId by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }

    init {
        setTitle("热门划线")
    }

    override fun onCreateLister(): Lister<HotAnnotation> = worksRepo.listHotAnnotations(worksId, PAGE_SIZE)

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(HotAnnotation::class.java, HotAnnotationItemViewBinder(true))
    }

    companion object {
        const val KEY_WORKS_ID = "works_id"
        private const val PAGE_SIZE = 20
    }
}
