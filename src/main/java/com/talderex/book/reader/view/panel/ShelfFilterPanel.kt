/*
 * Builds a bookshelf filter panel from eight single-choice FilterViewGroups, each with a
 * requestKey and a first item whose tag is null. Every check change writes the tag into the
 * BookShelfViewModel's filterStatus map and rebuilds the banner, and showPanel re-checks each
 * group from that map. Restore only marks a reset as pending, which confirm then applies or the
 * next showPanel undoes. Confirm reads every group's current tag into a new filter and hands it to
 * the ShelfFilterContainer given through setContainer.
 */
package com.talderex.book.reader.view.panel

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.PanelShelfFilterBinding
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.getAttachedFragment
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.ShelfFilterContainer
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.BaseFilterView
import com.talderex.book.reader.view.FilterViewGroup
import com.talderex.book.reader.viewmodel.bookshelf.BookShelfViewModel

class ShelfFilterPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), BaseFilterView.FilterPanel<ShelfFilterContainer> {
    /**
     * Inflating with this as parent puts the layout's views directly into the panel, so the
     * binding must exist before init calls initView.
     */
    private val binding: PanelShelfFilterBinding = PanelShelfFilterBinding.inflate(inflator(), this)

    private var mContainer: ShelfFilterContainer? = null
    /**
     * Set by Restore and cleared by doResetAll or reStoreAll. While it is true, the groups show
     * reset values that have not been applied yet.
     */
    private var wantReset = false
    var isOpened = false
        private set

    /**
     * Resolved once, on first use. It is null when there is no attached activity or fragment, and
     * a null result stays cached for the panel's lifetime, so every later viewModel?. call does
     * nothing.
     */
    private val viewModel: BookShelfViewModel? by lazy {
        val factory = if (getAttachedActivity() != null) BookShelfViewModel.provideFactory() else null
        if (factory != null) {
            getAttachedFragment()?.let {
                ViewModelProvider(it, factory).get(BookShelfViewModel::class.java)
            }
        } else {
            null
        }
    }

    private fun initView() {
        initKindGroup()
        initStatusGroup()
        initProgressGroup()
        initMarkGroup()
        initUpdateGroup()
        initVipFreeGroup()
        initPurchasedGroup()
        initDownloadGroup()
        binding.btnRestore.setOnClickListener {
            wantResetAll()
        }
        binding.btnConfirm.setOnClickListener {
            onConfirm()
            viewModel?.filterPanelOpened?.set(false)
            // A pending reset is applied before the tags are read, so the filter built below sees
            // the groups in their reset state.
            if (wantReset) doResetAll()
            mContainer?.let {
                val current = it.currentFilter
                // Starts from the container's current filter, so fields not set here keep their
                // values. Downloaded comes from checkDownloaded, not from downloadGroup's tag, and
                // is false when there is no view model.
                val builder = current.edit()
                    .kind(binding.kindGroup.currentTag)
                    .status(binding.statusGroup.currentTag)
                    .readingProgress(binding.progressGroup.currentTag)
                    .update(binding.updateGroup.currentTag)
                    .markedRead(binding.markGroup.currentTag)
                    .vipFree(binding.vipFreeGroup.currentTag)
                    .purchased(binding.purchasedGroup.currentTag)
                    .checkDownloaded(viewModel?.checkDownloaded?.get() ?: false)

                it.onFilterChanged(builder.build())
            }
        }
        updateBanner()
    }

    /**
     * Every group uses this as onCheckChanged. It stores the tag under type in the existing
     * filterStatus map, with null for each group's first item, and skips the write when the map or
     * view model is missing. For "downloaded", any non-null tag sets checkDownloaded to true and a
     * null tag sets it to false.
     */
    private val onFilterChangedCallback: (String, String?, String?) -> Unit = { type, _, tag ->
        if (type == "downloaded") {
            viewModel?.checkDownloaded?.set(tag != null)
        }
        viewModel?.filterStatus?.value?.put(type, tag)
        updateBanner()
    }

    /**
     * With no view model or no stored entry for the key, checkItem receives null.
     */
    val onAttached: (String, FilterViewGroup) -> Unit = { requestKey: String, view ->
        val tag = viewModel?.filterStatus?.value?.get(requestKey)
        view.checkItem(tag)
    }

    var onConfirm: () -> Unit = {}

    /**
     * This block runs after the properties declared above it, so onFilterChangedCallback is
     * already set when initView hands it to each group. Placed above that property, it would hand
     * out null.
     */
    init {
        setBackgroundColor(Color.TRANSPARENT)
        orientation = VERTICAL
        initView()
    }

    private fun initKindGroup() {
        binding.kindGroup.apply kindGroup@{
            requestKey = "root_kind"
            addItem(name = "\u5168\u90e8", tag = null)
            addItem(name = "\u539f\u521b", tag = 0)
            addItem(name = "\u51fa\u7248", tag = 1)
            addItem(name = "\u6709\u58f0", tag = 600)
            onCheckChanged = onFilterChangedCallback
        }
    }

    private fun initStatusGroup() {
        binding.statusGroup.apply statusGroup@{
            requestKey = "is_finalized"
            addItem(name = "\u5168\u90e8", tag = null)
            addItem(name = "\u8fde\u8f7d\u4e2d", tag = false)
            addItem(name = "\u5df2\u5b8c\u7ed3", tag = true)
            onCheckChanged = onFilterChangedCallback
        }
    }

    private fun initProgressGroup() {
        binding.progressGroup.apply kindGroup@{
            requestKey = "progress"
            addItem(name = "\u5168\u90e8", tag = null)
            addItem(name = "0%", tag = "never")
            addItem(name = "1-99%", tag = "reading")
            addItem(name = "100%", tag = "finished")
            onCheckChanged = onFilterChangedCallback
        }
    }

    private fun initMarkGroup() {
        binding.markGroup.apply markGroup@{
            requestKey = "has_marked_read"
            addItem(name = "\u5168\u90e8", tag = null)
            // The tags here are the strings "true" and "false", not Boolean values as in
            // purchasedGroup.
            addItem(name = "\u5df2\u6807\u8bb0\u8bfb\u5b8c", tag = "true")
            addItem(name = "\u672a\u8bfb\u5b8c", tag = "false")
            onCheckChanged = onFilterChangedCallback
        }
    }

    private fun initUpdateGroup() {
        binding.updateGroup.apply updateGroup@{
            requestKey = "updated_days"
            addItem(name = "\u5168\u90e8", tag = null)
            addItem(name = "10 \u5929\u5185\u6709\u66f4\u65b0", tag = 10)
            addItem(name = "30 \u5929\u5185\u6709\u66f4\u65b0", tag = 30)
            onCheckChanged = onFilterChangedCallback
        }
    }

    private fun initVipFreeGroup() {
        binding.vipFreeGroup.apply vipGroup@{
            requestKey = "vip_can_read"
            addItem(name = "\u5168\u90e8", tag = null)
            addItem(name = "\u4f1a\u5458\u514d\u8d39\u8bfb", tag = true)
            onCheckChanged = onFilterChangedCallback
        }
    }

    private fun initPurchasedGroup() {
        binding.purchasedGroup.apply purchasedGroup@{
            requestKey = "has_owned"
            addItem(name = "\u5168\u90e8", tag = null)
            addItem(name = "\u5df2\u8d2d\u4e70", tag = true)
            addItem(name = "\u672a\u8d2d\u4e70", tag = false)
            onCheckChanged = onFilterChangedCallback
        }
    }

    private fun initDownloadGroup() {
        binding.downloadGroup.apply downloadGroup@{
            requestKey = "downloaded"
            addItem(name = "\u5168\u90e8", tag = null)
            addItem(name = "\u5df2\u4e0b\u8f7d", tag = true)
            onCheckChanged = onFilterChangedCallback
        }
    }

    // Only resets what is displayed; the filter status is cleared on confirm.
    private fun wantResetAll() {
        // The flag lets confirm apply the reset through doResetAll and lets the next showPanel
        // undo it through reStoreAll.
        wantReset = true
        val kindsCount = binding.groupsContainer.childCount
        // Only direct children of groupsContainer that are FilterViewGroups are touched.
        // doResetAll, reStoreAll and showPanel loop the same way.
        for (i in 0 until kindsCount) {
            val view = binding.groupsContainer.getChildAt(i)
            if (view is FilterViewGroup) {
                view.resetDisplay()
            }
        }
    }

    private fun doResetAll() {
        wantReset = false
        // The map is replaced both before and after the groups reset, so it ends empty even if a
        // reset reports changes through onFilterChangedCallback.
        viewModel?.filterStatus?.value = mutableMapOf()
        val kindsCount = binding.groupsContainer.childCount
        for (i in 0 until kindsCount) {
            val view = binding.groupsContainer.getChildAt(i)
            if (view is FilterViewGroup) {
                view.reset()
            }
        }
        viewModel?.filterStatus?.value = mutableMapOf()
    }

    private fun reStoreAll() {
        // Called from showPanel when Restore was pressed but never confirmed, so a later confirm
        // does not apply that reset.
        wantReset = false
        val kindsCount = binding.groupsContainer.childCount
        for (i in 0 until kindsCount) {
            val view = binding.groupsContainer.getChildAt(i)
            if (view is FilterViewGroup) {
                view.reStoreDisplay()
            }
        }
    }

    private fun updateBanner() {
        // Joins the non-empty group display names with " + " in the theme's green_n color. For
        // example, names "A" and "B" with the rest empty give "A + B", and all empty names give an
        // empty banner, which is then hidden.
        val banner = StringUtils.joinSkippingEmptyWithColor(
            " + ",
            getThemedColor(R.attr.green_n),
            binding.kindGroup.displayName,
            binding.statusGroup.displayName,
            binding.progressGroup.displayName,
            binding.updateGroup.displayName,
            binding.markGroup.displayName,
            binding.vipFreeGroup.displayName,
            binding.purchasedGroup.displayName,
            binding.downloadGroup.displayName
        )

        binding.filterBanner.text = banner

        binding.filterBanner.showIf(!TextUtils.isEmpty(banner))
    }

    override fun setContainer(container: ShelfFilterContainer?) {
        mContainer = container
    }

    /**
     * Each group first gets a default check if it has none, then is re-checked from filterStatus.
     * Only after that is a pending reset undone, and then the panel animates in.
     */
    override fun showPanel() {
        val kindsCount = binding.groupsContainer.childCount
        for (i in 0 until kindsCount) {
            val view = binding.groupsContainer.getChildAt(i)
            if (view is FilterViewGroup) {
                view.checkDefaultIfNoChecked()
                onAttached(view.requestKey, view)
            }
        }
        if (wantReset) reStoreAll()
        ViewUtils.visibleWithAnim(R.anim.push_top_in, this)
        isOpened = true
    }

    override fun hidePanel() {
        ViewUtils.invisibleWithAnim(R.anim.push_top_out, this)
        isOpened = false
    }
}
