/*
 * Provides an in-reader search bottom sheet that starts as a short bar, or fully expanded when
 * expend is set. It runs searches through ReaderSearchViewModel as text is typed or submitted, and
 * shows results, or an empty hint, in a MultiTypeAdapter list. onCreateDialogContentView builds
 * the views and listeners. onStart sets up the sheet, installs a state callback that toggles the
 * list and scales the dim while dragging, and re-subscribes to results; onResume then reruns the
 * last query. ReaderSearchRepo is shared state: its last results supply a fallback query and hint,
 * it receives the first current result, and cancel clears it.
 */
package com.talderex.book.reader.fragment.reader

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.screenHeightPx
import com.talderex.book.reader.databinding.FragReaderSearchDialogBinding
import com.talderex.book.reader.entity.InReaderSearchResult
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.extension.aboveKeyBoard
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.fragment.base.ThemedBottomSheetDialogFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.ReaderSearchRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.SearchView
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.talderex.book.reader.viewbinder.reader.InReaderSearchViewBinder
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ReaderSearchDialogFragment(

    val model: ReaderViewModel? = null,
    val worksId: Int = 0,
    var query: String? = null,
    val expend: Boolean = false,
    /** The sheet slides away once a result is picked. */
    val autoHide: Boolean = false,
    val onCancel: () -> Unit = {},
) : ThemedBottomSheetDialogFragment() {

    // Scoped to this fragment, so the results LiveData lives only as long as the sheet.
    private val viewModel: ReaderSearchViewModel by viewModels()

    init {
        // 77dp is also the collapsed bar height that onSlide subtracts when computing its drag
        // range.
        setHeight(if (expend) 0 else 77.dp)
        setTransparent(true)
        setFollowReaderTheme(true)
    }
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                InReaderSearchResult::class.java,
                InReaderSearchViewBinder().apply {
                    // isHideable is set first because onStart turns it off, and
                    // BottomSheetBehavior will not accept STATE_HIDDEN while hiding is disabled.
                    if (autoHide) onClickCallback = {
                        postDelayed({
                            behavior?.isHideable = true
                            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
                        }, 300)
                    }
                }
            )
            register(PageEmptyHintEntity::class.java, PageEmptyHintViewBinder())
        }
    }
    // Created in onCreateDialogContentView; every later use goes through safe calls.
    private var binding: FragReaderSearchDialogBinding? = null
    // Held so onStart can remove the previous callback before adding a new one, since onStart runs
    // on each return to the foreground.
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreateDialogContentView(): View {
        binding = FragReaderSearchDialogBinding.inflate(LayoutInflater.from(context), null, false)

        binding?.run {
            root.params {
                widthMatchParent()
                // The root spans the full screen height, so the expanded sheet can cover the
                // screen while the collapsed state shows only the bar.
                height(screenHeightPx.toInt())
            }

            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(context)

            cancel.setOnClickListener {
                // Clearing both stored results means the next opening has no fallback query or
                // hint.
                ReaderSearchRepo.clearHistoryResult()
                ReaderSearchRepo.clearCurrentResult()
                behavior?.isHideable = true
                behavior?.state = BottomSheetBehavior.STATE_HIDDEN
                onCancel()
            }

            search.apply {
                onLeft = true
                inToolbar = false
                bgColor = getThemedColor(R.attr.white_ffffff)
                listener = object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        this@ReaderSearchDialogFragment.query = query
                        // Blank text is still searched but never overwrites the reader model's
                        // query.
                        if (!query.isNullOrBlank()) {
                            model?.query = query
                        }
                        return viewModel.search(worksId, query)
                    }

                    override fun onQueryTextChanged(query: String): Boolean {
                        this@ReaderSearchDialogFragment.query = query
                        if (!query.isNullOrBlank()) {
                            model?.query = query
                        }
                        return viewModel.search(worksId, query)
                    }
                }
                onSearchClicked = {
                    behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    false
                }
            }

            // Posted to run after the view is attached. The hint prefers the current query, then
            // the q of the first stored result, and falls back to the default string when both are
            // blank.
            binding?.search?.post {
                val hint = if (!query.isNullOrEmpty()) query else ReaderSearchRepo.lastResult
                    ?.firstOrNull()?.q
                binding?.search?.hintText = if (hint.isNullOrBlank()) Res.getString(R.string.hint_search_reader) else hint
            }

            list.addItemDecoration(
                ArkDividerDecoration(
                    list.context,
                    (list.layoutManager as LinearLayoutManager).orientation
                ).apply {
                    hideLastItem(false)
                    setDrawable(R.drawable.bg_horizontal_divider)
                        .setIsInReader(true)
                }
            )
        }

        return binding?.root!!
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.attributes?.dimAmount = 0.05f
        // Reassigning the attributes makes the window apply the changed dim; mutating the object
        // alone does not update it.
        dialog?.window?.attributes = dialog?.window?.attributes

        behavior?.halfExpandedRatio = 0.7f

        behavior?.state =
            if (expend) BottomSheetBehavior.STATE_EXPANDED
            else BottomSheetBehavior.STATE_COLLAPSED
        behavior?.isHideable = false
        binding?.list?.visibleIf(expend)
        binding?.divider?.visibleIf(expend)
        behavior?.skipCollapsed = false

        sheetCallback?.let { behavior?.removeBottomSheetCallback(it) }
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Logger.d("dialogs---$newState")
                // Collapsed and hidden states drop the keyboard and hide the list; dragging,
                // settling and any expanded state show it.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding?.run {
                        search.hideKeyboard()
                        list.invisible()
                        divider.invisible()
                    }
                } else {
                    binding?.run {
                        divider.visible()
                        list.visible()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Dim grows linearly from 0.05 to 0.35 as the sheet top rises. For example, with
                // totalOffset 1769 px and top 884.5 px, percent is 0.5 and the dim is 0.05 + 0.5 ×
                // 0.3 = 0.2.
                val totalOffset =
                    (screenHeightPx - 77.dp).toFloat()
                val currentHeight = (totalOffset - bottomSheet.top).toFloat()
                val dimAmount = 0.05f
                val holeOffset = 0.30000001f
                val percent = currentHeight / totalOffset
                val newDimAmount = dimAmount + percent * holeOffset
                dialog?.window?.attributes?.dimAmount = newDimAmount
                dialog?.window?.attributes = dialog?.window?.attributes
            }

        }
        sheetCallback = callback
        behavior?.addBottomSheetCallback(callback)

        // Observers are removed first so that repeated onStart calls do not stack duplicate
        // observers.
        viewModel.searchResult.removeObservers(this)
        viewModel.searchResult.observe(this) { result ->
            if (query.isNullOrEmpty() && ReaderSearchRepo.lastResult?.firstOrNull()?.q.isNullOrEmpty()) return@observe
            // An empty result becomes a single hint row instead of a blank list.
            adapter.items = if (result.isEmpty()) {
                listOf(PageEmptyHintEntity(Res.getString(R.string.hint_search_reader_empty)))
            } else result
            result.firstOrNull()
                ?.let {
                    // Only the first result is stored as the current one.
                    ReaderSearchRepo.setCurrentResult(it)
                }
            adapter.notifyDataSetChanged()
        }

    }

    override fun onResume() {
        super.onResume()
        // The 300 ms delay lets the sheet settle before the search field is clicked and the
        // keyboard is shown.
        if (expend) {
            binding?.search?.startSearching()
            binding?.search?.postDelayed({
                binding?.search?.performClick()
                Utils.showKeyBoard(binding?.search)
            }, 300)
        }
        binding?.search?.aboveKeyBoard {
            // A reported value above a quarter of the screen height (500 px on a 2000 px screen)
            // expands the sheet so the field stays above the keyboard.
            if (it > screenHeightPx / 4)
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Reruns the current query or the last stored one; this may be null when neither exists,
        // and the observer then skips the result.
        val last = if (!query.isNullOrEmpty()) query else ReaderSearchRepo.lastResult
            ?.firstOrNull()?.q

        viewModel.search(worksId, last)
    }

    override fun onClickOutSide() {
        super.onClickOutSide()
    }

    // Tapping outside the sheet closes it.
    override fun getClickOutsideClose(): Boolean = true

    override val hideBg: Boolean
        get() = true

    override fun getHideNaviBar(): Boolean = true
}
