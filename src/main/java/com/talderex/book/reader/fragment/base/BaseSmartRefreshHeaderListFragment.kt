/*
 * A base fragment that shows a list inside a refresh layout and loads its header data off the main
 * thread. onViewCreated sets up the layout manager and optional divider, lets the subclass
 * register item types, attaches the adapter, starts the header load, and may add a bottom view
 * pinned to the bottom of the container. The load calls refreshHeaderData in the background, then
 * on the UI thread passes a non-null result to onHeaderAdded and afterHeaderAdded and stops the
 * refresh indicator. The first lambda given to doAsync sends its argument to showLoadErrorPage,
 * whose retry calls onRefresh and so repeats the load.
 */
package com.talderex.book.reader.fragment.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.databinding.FragSmartRefreshBaseBinding
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.loader.HeaderDataLoader
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.drakeet.multitype.MultiTypeAdapter
import com.talderex.book.reader.view.LoadErrorPageView

abstract class BaseSmartRefreshHeaderListFragment<D> : BaseFragment(R.layout.frag_smart_refresh_base), HeaderDataLoader<D> {
    protected val binding by viewBindingFragment(FragSmartRefreshBaseBinding::bind)

    /**
     * Read only in initRecyclerView through showDivider, so it must be set before onViewCreated
     * runs to have any effect.
     */
    protected var hasDivider = false

    private var headerData: D? = null

    private var isHeaderDataLoading: Boolean = false
    private var isListDataLoaded: Boolean = false

    private var divider: ArkDividerDecoration? = null

    /**
     * Starts with an empty mutable list; a subclass replacing it must do so before onViewCreated,
     * because the list is bound to whatever adapter is here at that moment.
     */
    var adapter = MultiTypeAdapter(mutableListOf<Any>())
        protected set
    var showDivider: Boolean
        get() = hasDivider
        set(value) {
            hasDivider = value
        }
    /**
     * Holds the view from onCreateBottomView once it has been added to the container, or null when
     * that method returns null.
     */
    var bottomView: View? = null

    abstract fun onItemsRegister(adapter: MultiTypeAdapter?)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        // Types are registered before the adapter is set on the list, so they are known before the
        // list binds any items.
        onItemsRegister(adapter)
        binding.list.adapter = adapter
        performHeaderDataLoad()

        bottomView = onCreateBottomView()?.let { bottomView ->
            (binding.baseSmartRefreshView as? ViewGroup)?.addView(
                bottomView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM,
                )
            )
            // bottomViewFloatOnRecyclerview returns false here, so the layout listener below is
            // added whenever a bottom view exists.
            if (!bottomViewFloatOnRecyclerview()) {
                // Each layout pass hands the new top and bottom to defaultClipPadding; top 1800
                // and bottom 1920 give the refresh layout a bottom margin of 120.
                bottomView.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                    defaultClipPadding(bottom, top)
                }
            }

            bottomView
        }
    }

    private fun bottomViewFloatOnRecyclerview(): Boolean {
        return false
    }

    protected open fun onCreateBottomView(): View? = null

    open fun onHeaderAdded(headerData: D) {}
    open fun afterHeaderAdded(headerData: D) {}

    open fun onRefresh() {
        performHeaderDataLoad()
    }

    open fun initRecyclerView() {
        binding.list.layoutManager = LinearLayoutManager(app)

        // LinearLayoutManager built from a context alone is vertical, so the divider takes that
        // orientation and draws between rows.
        if (showDivider) {
            divider = ArkDividerDecoration(
                binding.list.context,
                (binding.list.layoutManager as LinearLayoutManager).orientation
            )

            divider!!
                .setDrawable(R.drawable.bg_theme_horizontal_divider)
                .setIsInReader(followReaderTheme())
            binding.list.addItemDecoration(divider!!)
        }
    }

    private fun performHeaderDataLoad() {
        doAsync(
            this,
            {
                isHeaderDataLoading = false
                runOnUiThreadSafe {
                    showLoadErrorPage(it) {
                        onRefresh()
                    }
                }
            },
            {
                isHeaderDataLoading = true
                // The result is stored even when it is null, replacing any header from an earlier
                // load.
                val data = refreshHeaderData()
                headerData = data
                // A null header stops the refresh indicator and skips both header callbacks.
                if (data == null) {
                    runOnUiThreadSafe {
                        if (isSafeToUpdateFragmentView) {
                            binding.refreshLayout?.finishRefresh()
                        }
                    }
                    return@doAsync
                }

                // The callbacks are skipped once the view can no longer be updated, which also
                // leaves the refresh indicator running.
                runOnUiThreadSafe {
                    if (!isSafeToUpdateFragmentView) {
                        return@runOnUiThreadSafe
                    }
                    onHeaderAdded(data)
                    // The flag is cleared between the two callbacks, so afterHeaderAdded already
                    // sees the load as finished.
                    isHeaderDataLoading = false
                    afterHeaderAdded(data)
                    binding.refreshLayout?.finishRefresh()
                }
            })
    }

    // Leaves room below the refresh layout for the bottom view's height.
    protected open fun defaultClipPadding(bottom: Int, top: Int) {
        (binding.refreshLayout?.layoutParams as? FrameLayout.LayoutParams)?.bottomMargin =
            (bottom - top)
        binding.refreshLayout.setClipToPadding(false)
    }
}
