/*
 * Shows a work's bookmarks and notes as tabs and lets the user pick notes and export them.
 * loadData reads the work off the main thread and starts a sync if none is running. It then builds
 * the tabs on the UI thread, leaving out the note tab for gallery works. The export menu item
 * enters a selection mode through setExportState, which hides the tab strip, locks paging and
 * shows a bottom export bar. The note tab reports picks through onItemSelectedChanged into
 * selectedDataList and the button, and sync results arriving over the event bus reload the
 * affected tab or offer a retry.
 */
package com.talderex.book.reader.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Exportable
import com.talderex.book.reader.event.WorksSyncedEvent
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.reduceDragSensitivity
import com.talderex.book.reader.extension.setOnBackPressedOverrideNavigationBack
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.ugc.UgcBookmarkFragment
import com.talderex.book.reader.fragment.ugc.UgcExportableFragment
import com.talderex.book.reader.fragment.ugc.UgcNoteFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.ExportManager
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.task.WorksSyncManager
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ToastBuilder
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.LoadErrorPageView
import com.talderex.book.reader.widget.Button
import com.talderex.book.reader.widget.ButtonBlue
import com.google.android.material.tabs.TabLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding

class WorksUgcFragment : TabFragment() {
    /**
     * Falls back to 0 when there are no arguments or the key is absent.
     */
    val worksId: Int by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }

    private var works: BaseWorks? = null
    /**
     * True while selection mode is on; onBackPressed checks it so that back leaves selection mode
     * before it closes the screen.
     */
    private var exportState = false

    /**
     * Selected noted / bookmark
     */
    private var selectedDataList: List<Exportable.ExportData>? = null
        set(value) {
            // Keeps the title in step with the selection: a list of 3 items gives a count of 3,
            // and null gives 0.
            field = value
            val selectedCount = value?.size ?: 0
            title = "已选 $selectedCount 条"
        }

    private var toastStringOnActivityResult: String? = null

    private val exportButton: Button by lazy {
        ButtonBlue(requireContext()).apply {
            params {
                heightMatchParent()
                widthMatchParent()
            }

            setOnClickListener {
                // Taps do nothing until something is selected, because onItemSelectedChanged sets
                // the list to null when the selection is empty.
                selectedDataList ?: return@setOnClickListener

                // Only the note tab starts an export; a tap on any other tab does nothing.
                when (currentTab) {
                    is UgcNoteFragment -> {
                        ExportManager.exportAnnotations(
                            this@WorksUgcFragment,
                            selectedDataList!!,
                            REQUEST_CODE_SHARE_UNDERLINE,
                            exportCallback)
                    }
                }
            }
        }
    }

    private val bottomView: FrameLayout by lazy {
        // The bar is 60dp tall, pinned to the bottom and starts hidden; setExportState shows it
        // and pads the pager by the same 60dp.
        FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                60.dp)
                .apply {
                    gravity = Gravity.BOTTOM
                }

            setPadding(15.dp, 10.dp, 15.dp, 10.dp)
            backgroundColor = getThemedColor(R.attr.blue5_f8f9f9)
            addView(exportButton)
            applyElevation(4.dp)

            gone()
        }
    }

    private val onItemSelectedChanged: (List<Exportable.ExportData>?) -> Unit = {
        if (it.isNullOrEmpty()) {
            exportButton.isEnabled = false
            exportButton.text = "导出所选内容"
            selectedDataList = null
        } else {
            exportButton.isEnabled = true
            exportButton.text = "导出"
            selectedDataList = it
        }
    }

    private val onChildFragmentDataChanged: (Boolean) -> Unit = {
        if (currentTab is UgcExportableFragment) {
            enableExportMenuItem(it)
        }
    }

    private val exportCallback: (sharePanelCode: Int) -> Unit = {
        val type = when (it) {
            REQUEST_CODE_SHARE_ANNOTATION -> "批注"
            REQUEST_CODE_SHARE_UNDERLINE -> "划线"
            else -> null
        }

        if (type != null) {
            // The message is held until the share screen returns through onActivityResult instead
            // of being shown now.
            toastStringOnActivityResult = "导出${type}成功"
            setExportState(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // The stored toast text is cleared once shown, so a later share result only shows a
            // message when its own export callback ran.
            REQUEST_CODE_SHARE_UNDERLINE, REQUEST_CODE_SHARE_ANNOTATION -> {
                toastStringOnActivityResult?.let { ToastUtils.showToast(it) }
                toastStringOnActivityResult = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        setOffScreenPageLimit(2)

        // Starts with the button disabled and the title reset before any tab reports a selection.
        onItemSelectedChanged(null)
        setTitle(R.string.title_note)

        loadData()

        // Added to the root container so that the bar overlays the pager instead of taking layout
        // space from it.
        binding.baseContainerRoot.addView(bottomView)

        setOnBackPressedOverrideNavigationBack()
        hideActionBarShadow()

        mTabLayout?.applyElevation(1.dpF)

        mViewPager?.reduceDragSensitivity()
    }

    fun loadData() {
        // The first lambda handles failures: it dismisses the loading dialog and shows an error
        // page whose refresh calls loadData again.
        doAsync({ e ->
            dismissLoadingDialog()
            Logger.e(e)
            showLoadErrorPage(e, object : LoadErrorPageView.RefreshListener {
                override fun onRefresh() = loadData()
            })
        }) {
            showLoadingDialog()
            works = worksRepo.getWorks(worksId)

            // Avoids a second concurrent sync of the same work; the result arrives later as a
            // WorksSyncedEvent.
            if (!WorksSyncManager.isSyncing(worksId)) {
                WorksSyncManager.sync(worksId)
            }

            uiThread {
                dismissLoadingDialog()
                // A null work, for example one not found, does not count as a gallery, so both
                // tabs are shown.
                updateViews(works?.isGallery() != true)
            }
        }
    }

    private fun updateViews(showNoteTab: Boolean) {
        // The bookmark tab is always added first; the note tab follows it only when showNoteTab is
        // true.
        appendTab(UgcBookmarkFragment().also {
            it.works = works
            it.bindArgument(KEY_WORKS_ID, worksId)
        })
        appendTabIf(showNoteTab, UgcNoteFragment().also {
            it.works = works
            it.bindArgument(KEY_WORKS_ID, worksId)
            it.setOnItemSelectCallback(onItemSelectedChanged)
            it.setOnDataChangedCallback(onChildFragmentDataChanged)
        })

        // When only the bookmark tab is present, the tab layout is switched to fill gravity and
        // scrollable mode.
        if (!showNoteTab) {
            mTabLayout?.tabGravity = TabLayout.GRAVITY_FILL
            mTabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
        }

        setDefaultPage(1)
    }

    override fun onTabChanged(newPosition: Int) {
        super.onTabChanged(newPosition)

        // Switching tabs always cancels selection mode; the export item is shown only if the new
        // tab supports export.
        setExportState(false)
        exportMenuItem?.isVisible = fragments[newPosition] is UgcExportableFragment
    }

    override fun shouldFinish(): Boolean {
        // Stores the current tab index in app preferences before the screen closes.
        Pref.ofApp().set("app_ugc_default_tab", currentTabIndex)

        return super.shouldFinish()
    }

    private var exportMenuItem: MenuItem? = null
    private var selectAllMenuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.export, menu)
        exportMenuItem = menu.findItem(R.id.action_export)
        // Select-all stays hidden until selection mode starts.
        selectAllMenuItem = menu.findItem(R.id.action_select_all)?.apply { isVisible = false }
        exportMenuItem?.isVisible = currentTab is UgcExportableFragment
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_export -> {

                // Start export, enter selecting mode
                setExportState(true)
            }

            R.id.action_select_all -> {
                // The safe cast yields null for non-exportable tabs, so select-all then does
                // nothing.
                with(currentTab as? UgcExportableFragment) {
                    this?.onSelectAll()
                }
            }
        }

        // Reports every item as handled, including ids not matched above.
        return true
    }

    private fun enableExportMenuItem(enable: Boolean) {
        // A disabled item is also tinted grey, so its state is visible as well as enforced.
        exportMenuItem?.icon?.setTint(if (enable) {
            getThemedColor(R.attr.gray_black_333333)
        } else {
            getThemedColor(R.attr.gray_a6a6a6)
        })
        exportMenuItem?.isEnabled = enable
    }

    override fun onNavigationClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Exit select mode, back to default mode
        if (exportState) {
            setExportState(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun setExportState(value: Boolean) {
        exportState = value

        // exportState is set even when the current tab is not exportable, but the UI changes below
        // are skipped in that case.
        with(currentTab as? UgcExportableFragment ?: return) {
            selectAllMenuItem?.setVisible(value)
            exportMenuItem?.setVisible(!value)

            this@WorksUgcFragment.binding.viewPagerTab.showIf(!value)
            this@WorksUgcFragment.binding.viewPager.setUserInputEnabled(!value)
            bottomView.showIf(value)

            // Pad the view pager bottom to avoid overlap with the bottom view
            this@WorksUgcFragment.binding.viewPager.bottomPadding = if (value) {
                // Same 60dp as the bottom bar's height, so the last rows stay reachable above it.
                60.dp
            } else {
                0
            }

            if (value) {
                // Clears any earlier selection before the child enters select mode, so the title
                // starts at 0.
                selectedDataList = null
                onStartSelect()
            } else {
                onExitSelect()
                this@WorksUgcFragment.setTitle(R.string.title_note)
            }
        }
    }

    /**
     * Tab fragments that can reload implement this; the sync event handler casts to it and skips
     * tabs that do not.
     */
    interface IUgc {
        fun loadData()
    }

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_PRICING = "key_pricing"

        const val REQUEST_CODE_SHARE_UNDERLINE = 10
        const val REQUEST_CODE_SHARE_ANNOTATION = 11
    }

    init {
        forceDarkAllowed = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is WorksSyncedEvent -> {
                if (event.success) {
                    // Only the tabs whose data changed in the sync are reloaded.
                    if (event.bookmarkChanged) {
                        (fragments.find { it is UgcBookmarkFragment } as? IUgc)?.loadData()
                    }

                    if (event.noteChanged) {
                        (fragments.find { it is UgcNoteFragment } as? IUgc)?.loadData()
                    }
                } else {
                    // On failure, a toast offers an action button that restarts the sync for the
                    // same work.
                    ToastBuilder()
                        .message("笔记同步失败，请重试")
                        .setActionButton(ToastBuilder.ActionButton.GO)
                        .click { WorksSyncManager.sync(worksId) }
                        .show()
                }
            }
        }
    }
}
