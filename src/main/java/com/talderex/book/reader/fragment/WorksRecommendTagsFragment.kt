/*
 * Shows a bottom sheet where the user picks a tag for one work: recommended tags load for
 * `worksId` when the view is created, and typing in the search box asks the view model for
 * matching tags. The view model's three LiveData streams (`data`, `recTags`, `searchTags`) all
 * feed one `MultiTypeAdapter`, and each emission replaces its whole item list. Both view binders
 * receive `onSelectTag` and `hide`, so choosing a tag reports it and dismisses the sheet. Callers
 * must set `worksId` and `onSelectTag` before the view is created, because both are read only
 * during view setup.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragRecommendTagsBinding
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.view.SearchView
import com.talderex.book.reader.viewbinder.SearchTag
import com.talderex.book.reader.viewbinder.SearchTagsViewBinder
import com.talderex.book.reader.viewbinder.SuggestionTagsViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WorksRecommendTagsFragment : BaseBottomSheetDialogFragment() {

    /**
     * Built lazily on first access in `onCreateView`, so the binders capture whatever
     * `onSelectTag` holds at that moment; reassigning the callback later does not reach them.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            // The `List` class is generic-erased, so this cast is unchecked: any `List` placed in
            // the items is routed to `SuggestionTagsViewBinder`, while `SearchTag` items go to
            // `SearchTagsViewBinder`.
            @Suppress("UNCHECKED_CAST")
            register(List::class.java as Class<List<Tag>>, SuggestionTagsViewBinder(onSelectTag, ::hide))
            register(SearchTag::class.java, SearchTagsViewBinder(onSelectTag, ::hide))
        }
    }
    val viewModel by viewModels<RecommendTagsFragmentViewModel>()

    init {
        // Called in the constructor, so the transparent setting is in place before any lifecycle
        // callback runs.
        setTransparent(true)
    }

    /**
     * Read once in `onViewCreated`; if the caller never sets it, tags are loaded for 0.
     */
    var worksId: Int = 0
    var onSelectTag: (Tag) -> Unit = {}
    private var binding: FragRecommendTagsBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragRecommendTagsBinding.inflate(inflater, container).also {
            binding = it
        }

        binding!!.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@WorksRecommendTagsFragment.adapter
        }

        binding!!.apply {
            search.apply {
                hintText = "搜索/创建标签"
                inToolbar = false
                bgColor = this@WorksRecommendTagsFragment.getThemedColor(R.attr.white_ffffff)
                // Both submit and every text change call `searchTags`, so results refresh while
                // the user types.
                listener = object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        query?.let {
                            viewModel.searchTags(it)
                        }

                        return true
                    }

                    override fun onQueryTextChanged(query: String): Boolean {
                        query?.let {
                            viewModel.searchTags(it)
                        }
                        return true
                    }
                }

                onSearchClicked = {
                    getBehavior()?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    false
                }
            }

            // Closes the sheet without calling `onSelectTag`.
            cancel.setOnClickListener {
                hide()
            }
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The three observers share one adapter, so whichever stream emits last decides what
            // is shown; each update redraws the whole list.
            viewModel.data.observe(viewLifecycleOwner) {
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
            viewModel.recTags.observe(viewLifecycleOwner) {
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
            viewModel.searchTags.observe(viewLifecycleOwner) {
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
        }
        // `worksId` must be copied into the view model before `loadRecTags` runs, because the load
        // uses it.
        viewModel.worksId = worksId
        viewModel.loadRecTags()
    }

    override fun onStart() {
        super.onStart()
        // Simulates a tap on the search view every time the fragment starts, including when it
        // returns from the background.
        binding?.search?.performClick()
    }

}
