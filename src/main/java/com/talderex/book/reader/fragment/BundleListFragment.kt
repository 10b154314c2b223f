/*
 * Shows a paged list of the works bundled with one work. The Lister from
 * worksRepo.listWorksBundle2 supplies WorksV1 pages, which are shown through
 * BundleListItemViewBinder. A separate worksBudnleListMeta call replaces the default resource
 * title with the bundle's own.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.viewbinder.BundleListItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class BundleListFragment : BaseEndlessRecyclerListFragment<WorksV1>() {

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
    }

    init {
        title = str(R.string.title_related_bundle_list)
    }

    val worksId: Int by lazy {
        // Falls back to 0 when there are no arguments; Bundle.getInt also returns 0 for a missing
        // key.
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        doAsync {
            val listMeta = worksRepo.worksBudnleListMeta(worksId)

            uiThread {
                // The resource title set in init stays until this result arrives.
                title = listMeta.title
            }
        }
    }

    override fun onCreateLister(): Lister<WorksV1> = worksRepo.listWorksBundle2(worksId)


    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register<WorksV1>(BundleListItemViewBinder())
    }
}
