/*
 * A horizontal filter bar with one checkbox per filter item, followed by a drop-down button whose
 * popup lists sorter items. updateFilterList rebuilds the checkboxes and popup entries and stores
 * both lists. Checkbox toggles and popup picks call the open hooks onFilterChanged and
 * onSortChanged for subclasses. The current state is read back from the views themselves, because
 * each checkbox tag and the button tag hold item keys. Subclasses build the Filter value, which is
 * passed on to an optional container.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.view.children
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.databinding.BaseCheckboxFilterViewBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.BaseFilter
import com.talderex.book.reader.helper.FilterContainer
import com.talderex.book.reader.lib.view.RelativePopupWindow
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

abstract class BaseCheckboxFilterView<Filter : BaseFilter>
@JvmOverloads
constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), FilterContainer<Filter> {

    protected var mContainer: FilterContainer<Filter>? = null

    private val binding = BaseCheckboxFilterViewBinding.inflate(this.inflator(), this)

    private val menuData = ArrayList<ListPopupWindow.PopupItem>()
    private val popupWindow =  ListPopupWindow(context)

    protected var filterListData: List<FilterItem.Item> = listOf()
    protected var sorterListData: List<FilterItem.Item> = listOf()

    /**
     * Returns null when the button tag does not parse to a sorter. Otherwise every item in
     * filterListData is mapped to whether a checkbox with its key is checked, so items without a
     * checkbox map to false.
     */
    protected fun getCurrentFilterState(): FilterState? {
        val currentSorter = getCurrentSorter() ?: return null

        val currentCheckedList = getCurrentCheckedItem()

        return FilterState(
                filterMap = filterListData.associateWith { it in currentCheckedList },
                sorter = currentSorter
        )
    }

    protected fun getCurrentCheckedItem(): List<FilterItem.Item> {
        // Checked state comes from the live views: each checkbox tag holds an item key, and tags
        // that FilterItem.parse cannot resolve are dropped.
        return children
                .filterIsInstance<CheckBox>()
                .filter { it.isChecked }
                .mapNotNull { FilterItem.parse(it.tag.toString()) }
                .toList()
    }

    protected fun getCurrentSorter(): FilterItem.Item? {
        // The sorter key lives in the button tag, which updateDropDownMenu sets.
        return FilterItem.parse(binding.dropDownMenuButton?.tag.toString())
    }

    open fun updateFilterList(
            filters: List<FilterItem.Item>,
            sorters: List<FilterItem.Item>,
            isChecked: (FilterItem.Item) -> Boolean
    ) {
        // Old checkboxes are removed first so that repeated calls do not stack duplicates; new
        // ones follow the order of filters.
        removeAllCheckBox()
        for (item in filters) {
            addCheckBox(item, isChecked(item))
        }

        // Only the first sorter the predicate accepts becomes the button's selection.
        val checkedSorter = sorters.firstOrNull { isChecked(it) }
        updateDropDownMenu(checkedSorter, sorters)

        // These lists are stored after the views are built; popup click handlers read
        // sorterListData later, by which time it holds these sorters.
        filterListData = filters
        sorterListData = sorters
    }

    private fun updateDropDownMenu(checkedFilter: FilterItem.Item?, sorters: List<FilterItem.Item>) {
        // With no checked sorter, the button and the previous popup entries are left as they were.
        checkedFilter ?: return
        binding.dropDownMenuButton?.tag = checkedFilter.key
        binding.dropDownMenuButton?.text = checkedFilter.value

        // Each rebuilt entry, when clicked, reselects its sorter, which rebuilds menuData again,
        // then notifies onSortChanged and closes the popup.
        menuData.clear()
        for (item in sorters) {
            menuData.add(wrapPopItem(item, ListPopupWindow.PopupItem(null, 0, item.value, false, View.OnClickListener {
                updateDropDownMenu(item, sorterListData)
                onSortChanged(item)
                popupWindow.dismiss()
            })))
        }
    }

    open fun onSortChanged(newSort: FilterItem.Item) { }

    open fun onFilterChanged(newFilter: FilterItem.Item, isChecked: Boolean) { }

    /**
     * For custom sort item
     */
    open fun wrapPopItem(filter :  FilterItem.Item,
                              popupItem: ListPopupWindow.PopupItem): ListPopupWindow.PopupItem {
        return popupItem
    }

    open fun setChapterCheckedText(indicatedTextView: IndicatedTextView) {

    }

    init {
        popupWindow.width = 100.dp
        // Any dismissal of the popup unchecks the drop-down button.
        popupWindow.setOnDismissListener {
            binding.dropDownMenuButton?.isChecked = false
        }

        params {
            height(45.dp)
        }
        leftPadding = 5.dp
        rightPadding = 5.dp
        backgroundColor = getThemedColor(R.attr.blue10_EFF2F3)

        orientation = LinearLayout.HORIZONTAL

        // The popup opens only once a sorter list has filled menuData; it is anchored below the
        // button, aligned to its right edge, with small negative offsets.
        binding.dropDownMenuButton.setOnClickListener {
            if (menuData.isNotEmpty()){
                popupWindow.setDataList(menuData)
                popupWindow.showOnAnchor(binding.dropDownMenuButton,
                        RelativePopupWindow.VerticalPosition.BELOW,
                        RelativePopupWindow.HorizontalPosition.ALIGN_RIGHT,(-8).dp, (-5).dp)
            }
        }
        // This runs during base construction, before a subclass's own property initializers, so
        // overrides of setChapterCheckedText cannot rely on subclass fields.
        setChapterCheckedText(findViewById(R.id.drop_down_chapter_button))
        initBtnIndicator()
    }

    fun showChapterCheckedText(show : Boolean){
        findViewById<View>(R.id.drop_down_chapter_button)?.showIf(show)
    }

    fun disMissPopWindos(){
        popupWindow.dismiss()
    }

    private fun initBtnIndicator() {
        // 下拉三角形指示器
        binding.dropDownMenuButton.showStateIndicator(R.drawable.ic_expand_down_arrow,R.drawable.ic_expand_up_arrow)
    }

    private fun addCheckBox(filter: FilterItem.Item, isChecked: Boolean) {
        // Checkboxes stay ahead of the other children. For example, with children [box A, button]
        // the index is 1, so box B lands between A and the button. With no non-checkbox child the
        // index is -1, which addView treats as append.
        val firstNonCheckBoxIndex = children.indexOfFirst {
            it !is CheckBox
        }
        val checkbox = LayoutInflater.from(context).inflate(R.layout.base_filter_view_checkbox, this, false) as CheckBox
        checkbox.isChecked = isChecked
        checkbox.tag = filter.key
        checkbox.text = filter.value
        checkbox.setOnCheckedChangeListener { _, isChecked ->
            onFilterChanged(filter, isChecked)
        }
        checkbox.compoundDrawables[0]?.setBounds(
                0, 0, CHECKBOX_DRAWABLE_SIZE.dp, CHECKBOX_DRAWABLE_SIZE.dp)
        addView(checkbox, firstNonCheckBoxIndex)
    }

    private fun removeAllCheckBox() {
        // The children are copied to a list before removal so the view group is not changed while
        // it is being iterated.
        children.filter { it is CheckBox }.toList().forEach {
            removeView(it)
        }
    }

    /**
     * Returns whether the removed box was checked, and false when no checkbox carries the item's
     * key.
     */
    private fun removeCheckBox(filter: FilterItem.Item): Boolean {
        val targetCheckbox = children
                .filterIsInstance<CheckBox>()
                .firstOrNull {
                    it.tag == filter.key
                }
        if (targetCheckbox == null) {
            return false
        }
        removeView(targetCheckbox)
        return targetCheckbox.isChecked
    }

    open fun filterContainer(container: FilterContainer<Filter>): BaseCheckboxFilterView<Filter> {
        mContainer = container
        return this
    }

    abstract override fun getCurrentFilter(): Filter

    /**
     * Passes a subclass-built Filter to the container set through filterContainer; with no
     * container set, it is dropped.
     */
    override fun onFilterChanged(newFilter: Filter) {
        mContainer?.onFilterChanged(newFilter)
    }

    /**
     * Snapshot built by getCurrentFilterState; isFilterChecked treats filters absent from the map
     * as unchecked.
     */
    protected data class FilterState(
            val filterMap: Map<FilterItem.Item, Boolean>,
            val sorter: FilterItem.Item
    ) {

        fun isFilterChecked(filterItem: FilterItem.Item): Boolean {
            return filterMap[filterItem] ?: false
        }

        fun isSorterChecked(filter: FilterItem.Item): Boolean {
            return filter == sorter
        }

        fun getCheckedFilterList(): List<FilterItem.Item> {
            return filterMap.filterValues { it }.keys.toList()
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Type {
        companion object {
            const val Filter = 0
            const val Sorter = 1
        }
    }

    fun getChapterCheckText() : IndicatedTextView {
        return findViewById<IndicatedTextView>(R.id.drop_down_chapter_button)
    }

    companion object {
        private const val CHECKBOX_DRAWABLE_SIZE = 12
    }

}
