/*
 * Shows the search hits for one query inside a single work as a list, with a header row for the
 * whole result followed by one row per matching paragraph. The fragment keeps the work id and
 * query in its arguments, hands them to a multi-type adapter and to its view model, then asks the
 * model to load. The model fetches off the main thread and posts a flattened list to LiveData,
 * which the fragment observes to refill the adapter.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragBaseRecyclerPageBinding
import com.talderex.book.reader.extension.viewBinding
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.repo.SearchWorksContentResult
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.viewbinder.SearchContentHeaderBinder
import com.talderex.book.reader.viewbinder.SearchContentParaBinder
import com.drakeet.multitype.MultiTypeAdapter

class SearchContentWorksFragment(
    worksId: String = "",
    query: String? = ""
) : BaseFragment(R.layout.frag_base_recycler_page), TrackablePage {

    init {
        bindArgument("key_works_id", worksId).bindArgument("key_query", query)
    }

    // Kept in the arguments, which the system gives back to the page it restores with the
    // no-argument constructor after the process was killed.
    val worksId: String by lazy { arguments?.getString("key_works_id") ?: "" }
    val query: String? by lazy { arguments?.getString("key_query") }

    val binding by viewBinding(FragBaseRecyclerPageBinding::bind)

    /**
     * Rows are matched to binders by class: the result object itself becomes the header and each
     * Paragraph becomes a paragraph row, which also receives the work id and query.
     */
    val adapter by lazy {
        MultiTypeAdapter().apply {
            register(SearchWorksContentResult::class.java, SearchContentHeaderBinder {  })
            register(
                SearchWorksContentResult.Paragraph::class.java,
                SearchContentParaBinder(worksId, query) {  })
        }
    }

    val model by viewModels<Model>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.apply {
            layoutManager = LinearLayoutManager(this@SearchContentWorksFragment.context)
            adapter = this@SearchContentWorksFragment.adapter
        }


        model.apply {

            // The whole list is replaced and redrawn on every emission, and the view lifecycle
            // owner stops updates once the view is gone.
            items.observe(viewLifecycleOwner) {
                adapter.items = it
                adapter.notifyDataSetChanged()
            }

            // A null query skips loading. An empty id or query is rejected inside load, so the
            // default constructor arguments leave the list empty.
            query?.let {
                load(worksId, it)
            }
        }


    }

    /**
     * Only the first 20 characters of the query are encoded, so a 30-character query is cut to 20.
     */
    override fun getPageInfo(): PageInfo =
        Page.SearchContentWorks((query ?: "").take(20).encodeUri().toString(), worksId)

    class Model : ViewModel() {
        val items = MutableLiveData<List<Any>>()

        // These hold the last requested work and query; they are set before the async block, which
        // reads them.
        var id = ""
        var q = ""

        fun load(worksId: String, query: String) {
            if (worksId.isEmpty() || query.isEmpty()) return

            id = worksId
            q = query

            doAsync {
                val result = SearchRepo.searchWorksContent(id, q)
                // A null result posts an empty list, which clears any earlier rows. postValue can
                // be called from a background thread.
                items.postValue(mutableListOf<Any>().apply {
                    if (result != null) {
                        add(result)
                    }
                    // Each paragraph is changed in place to copy the result-wide preview flag and
                    // the column-or-serial flag, so paragraph rows can read them without the
                    // header.
                    addAll(result?.paragraphs?.map {
                        it.apply {
                            can_preview = result.can_preview
                            isColumnOrSerial = WorksIdentity.isColumnOrSerial(result.works.identities)
                        }
                    } ?: emptyList())
                })
            }
        }
    }
}
