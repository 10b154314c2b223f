/*
 * Holds the state of a notes filter panel built from five items in a fixed order: four underline
 * colours (tags 0–3) and then the annotation item (tag 10). initData fills the item counts by
 * position, and onCheckChanged rebuilds the underline and annotation labels. Checking items,
 * resetting or select-all only change local state. Only confirm passes the checked tags to
 * onSelectionChanged, refreshes the filter label and the total, and closes the panel.
 */
package com.talderex.book.reader.viewmodel

import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import kotlin.annotation.AnnotationRetention

/**
 * 笔注筛选过滤器
 */
class UgcNoteFilterViewModel(
    val onSelectionChanged: (tagList: IntArray) -> Unit
) : ViewModel() {
    val itemViewModelList = ObservableArrayList<PanelUgcFilterItemViewModel>()
    val underlineCountText = ObservableField(Res.getString(R.string.underline))
    val annotationCountText = ObservableField(Res.getString(R.string.annotation))
    val totalCountText = ObservableField("")
    val filterCountText = ObservableField(RichText().append("筛选"))
    val filterPanelVisible = ObservableField(false)
    val noData = ObservableField(true)
    val isInMultiselectMode = ObservableField(false)

    /**
     * isUnSelectAll is true when every underline item is already checked. In that case all
     * underlines are unchecked; otherwise all are checked. For example, with blue checked and red
     * unchecked, all four become checked. The annotation item is never touched.
     */
    val onSelectAllUnderlines = View.OnClickListener {
        val isUnSelectAll = itemViewModelList.none {
            it.tag < FILTER_TAG.TAG_ANNOTATION && it.isChecked.get() != true
        }
        itemViewModelList
            .filter { it.tag < FILTER_TAG.TAG_ANNOTATION }
            .forEach { it.isChecked.set(isUnSelectAll.not()) }
    }
    val onClickFilter = View.OnClickListener {
        filterPanelVisible.set(filterPanelVisible.get() != true)
    }

    /**
     * Unchecks every item but does not call onSelectionChanged, so the caller keeps the old filter
     * until confirm.
     */
    val onClickReset = View.OnClickListener {
        itemViewModelList.forEach {
            it.isChecked.set(false)
        }
        onCheckChanged()
    }

    val onClickConfirm = View.OnClickListener {
        val checkTagList = itemViewModelList.filter { it.isChecked.get() == true }
        onSelectionChanged.invoke(checkTagList.map { it.tag }.toIntArray())
        val checkedTextCount = itemViewModelList.filter { it.isChecked.get() == true }.size
        // The green count suffix is added only when at least one item is checked, e.g. " (2)" for
        // two.
        filterCountText.set(RichText().append("筛选 ").appendWithSpansIf(
            checkedTextCount > 0,
            " ($checkedTextCount)",
            ForegroundColorSpan(Res.getColor(R.color.green_n))
        ))
        initNotesCountText()
        filterPanelVisible.set(false)
    }

    init {
        UNDERLINE_STYLE_LIST.forEach {
            itemViewModelList.add(
                PanelUgcFilterItemViewModel(
                    tag = it.first,
                    icon = it.second,
                    onCheckChangedCallback = { _, _ -> onCheckChanged() }
                )
            )
        }
        itemViewModelList.add(
            PanelUgcFilterItemViewModel(
                tag = FILTER_TAG.TAG_ANNOTATION,
                icon = R.drawable.ic_annotation,
                onCheckChangedCallback = { _, _ -> onCheckChanged() }
            )
        )
    }

    /**
     * Counts map by index: 0–3 are the underline colours and 4 is the annotation. Extra values are
     * skipped by getOrNull but still count toward noData. Missing values leave earlier counts as
     * they were. For example, initData(1, 0, 2, 0, 3) gives underline 3, annotation 3 and noData
     * false.
     */
    fun initData(vararg counts: Int) {
        counts.forEachIndexed { index, value ->
            itemViewModelList.getOrNull(index)?.count = value
        }
        noData.set(counts.sum() == 0)
        initNotesCountText()
        onCheckChanged()
    }

    /**
     * 初始化笔注总计数展示
     */
    private fun initNotesCountText() {
        var totalCount = 0
        // mixed means some items are checked and some are not. Only then does the total cover just
        // the checked items. With counts 1,0,2,0,3, checking blue and the annotation gives 4,
        // while checking none or all gives 6.
        val mixed = itemViewModelList.count { it.isChecked.get() == true } != 0 &&
                itemViewModelList.count { it.isChecked.get() != true } != 0
        itemViewModelList.filter { mixed.not() || it.isChecked.get() == true }
            .forEach { totalCount += it.count }
        totalCountText.set("共 $totalCount 条")
    }

    /**
     * 初始化更新笔注下划线及注释计数
     */
    private fun onCheckChanged() {
        val underLineCount = itemViewModelList.filter { it.tag < FILTER_TAG.TAG_ANNOTATION }
            .sumOf { it.count }
        this.underlineCountText.set("${Res.getString(R.string.underline)} ($underLineCount)")

        val annotationCount =
            itemViewModelList.first { it.tag == FILTER_TAG.TAG_ANNOTATION }.count
        this.annotationCountText.set("${Res.getString(R.string.annotation)} ($annotationCount)")
    }

    /**
     * With SOURCE retention this annotation is kept only in source and serves as a holder for the
     * int tag constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FILTER_TAG {
        companion object {
            // 0-3 为不同颜色的下划线
            const val TAG_BLUE_UNDERLINE = 0
            const val TAG_YELLOW_UNDERLINE = 1
            const val TAG_RED_UNDERLINE = 2
            const val TAG_ORANGE_UNDERLINE = 3

            const val TAG_ANNOTATION = 10
        }

    }

    companion object {
        /**
         * This order sets the item positions that initData relies on.
         */
        val UNDERLINE_STYLE_LIST = listOf(
            FILTER_TAG.TAG_BLUE_UNDERLINE to R.drawable.ic_underline_blue,
            FILTER_TAG.TAG_YELLOW_UNDERLINE to R.drawable.ic_underline_yellow,
            FILTER_TAG.TAG_RED_UNDERLINE to R.drawable.ic_underline_red,
            FILTER_TAG.TAG_ORANGE_UNDERLINE to R.drawable.ic_underline_orange
        )
    }

    class PanelUgcFilterItemViewModel(
        val tag: Int,
        val icon: Int,
        onCheckChangedCallback: (tag: Int, isChecked: Boolean) -> Unit
    ) : ViewModel() {
        val text = ObservableField("")
        val isChecked = ObservableField(false)
        /**
         * Setting a count also rewrites the label, so 5 becomes "5 条".
         */
        var count: Int = 0
            set(value) {
                field = value
                text.set("$value 条")
            }

        /**
         * Only forwards the toggle to the parent; the parent ignores the tag and state and just
         * recomputes its labels.
         */
        val onCheckChanged = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            onCheckChangedCallback(tag, isChecked)
        }
        val onClick = View.OnClickListener {
            isChecked.set(isChecked.get() != true)
        }
    }
}
