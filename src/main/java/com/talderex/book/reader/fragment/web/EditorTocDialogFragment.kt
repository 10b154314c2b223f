/*
 * Presents an editor's table of contents in a near-full-height transparent bottom sheet. Its data
 * comes from the optional EditorStateViewModel. When the content view is created, the current
 * state's toc items are marked so that only the current index is checked, then shown through a
 * MultiTypeAdapter and scrolled into view. An empty toc shows a hint item instead. Tapping an item
 * writes it to the view model's jumpToc and hides the sheet. The sheet opens half-expanded, and
 * attaching it switches the host activity to full-screen with a transparent navigation bar.
 */
package com.talderex.book.reader.fragment.web

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.constant.screenHeightPx
import com.talderex.book.reader.databinding.FragEditorTocBinding
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.entity.agentcenter.EditorState
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewbinder.EditorTocItemViewBinder
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.talderex.book.reader.viewmodel.editor.EditorStateViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior

class EditorTocDialogFragment(val viewModel: EditorStateViewModel? = null) :
    BaseBottomSheetDialogFragment() {

    /**
     * The sheet height is the screen height minus the status bar, with no dimmed backdrop behind
     * it.
     */
    init {
        setDimBackground(false)
        setTransparent(true)
        setHeight((screenHeightPx - Dimen.STATUS_BAR_HEIGHT).toInt())
    }

    private var binding: FragEditorTocBinding? = null
    override fun onCreateDialogContentView(): View {
        val binding = FragEditorTocBinding.inflate(LayoutInflater.from(context), null, false)
        this.binding = binding
        // Reading adapter here triggers its lazy creation, which registers both view binders.
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(context)
        // Hideable is set before requesting STATE_HIDDEN, so the behavior accepts the hidden
        // state.
        binding.cancel.setOnClickListener {
            behavior?.isHideable = true
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.root.params {
            widthMatchParent()
            height(screenHeightPx.toInt())
        }
        viewModel?.apply {
            // Nothing is bound when the view model or its current state value is null. The list
            // then stays empty.
            state?.value?.let { stateValue ->
                val data: List<Any> = if (stateValue.toc?.list.isNullOrEmpty()) {
                    listOf(
                        PageEmptyHintEntity(
                            RichText().append("对内容应用标题样式\n即可自动生成目录")
                        )
                    )
                } else {
                    // Marks only the item at currentIndex as checked; mapIndexed returns the same
                    // items after checked is set.
                    stateValue.toc.let { tocPanelState ->
                        tocPanelState?.list?.mapIndexed { index, editorToc ->
                            editorToc.checked = index == stateValue.toc.currentIndex
                            editorToc
                        }
                    } ?: return binding.root
                }
                adapter.items = data
                adapter.notifyDataSetChanged()
                // The list scrolls to the current toc index. For example, index 7 brings item 7
                // into view. With no toc, it scrolls to position 0, which is where the empty hint
                // sits.
                this@EditorTocDialogFragment.binding?.list?.scrollToPosition(stateValue.toc?.currentIndex ?: 0)
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The sheet starts half-expanded. peekHeight is set to the full screen height, and
        // skipCollapsed is left false.
        behavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        behavior?.isHideable = true
        behavior?.skipCollapsed = false
        behavior?.peekHeight = screenHeightPx.toInt()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // These calls act on the host activity once the fragment attaches. They do nothing if
        // mActivity is null.
        mActivity?.enterFullScreenMode()
        mActivity?.setSystemNavigationBarColor(Color.TRANSPARENT)
        mActivity?.setLayoutInFullScreen()
    }

    /**
     * Returning true asks the base dialog to hide the navigation bar.
     */
    override fun getHideNaviBar() = true


    /**
     * The jump callback publishes the tapped item to jumpToc and then hides the sheet.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().also { adapter ->
            adapter.register(EditorTocItemViewBinder(jump = {
                viewModel?.jumpToc?.value = it
                behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }))
            adapter.register(PageEmptyHintViewBinder())
        }
    }
}
