/*
 * Shows a vertical list of sort options as radio buttons and passes clicks on them to a listener.
 * The item list must be given through setSortItemList before setContainer, because setContainer
 * builds the buttons at once, and initSelectionView throws without a container and reads the list
 * with !!. Each button's id is the hash code of its item's key, so selectItem and the rebuild in
 * reInitSortItemList find buttons by that id, while currentSelectedId carries the choice across a
 * rebuild. showPanel posts a keyboard-hiding event, lets the listener adjust the group, then
 * animates the panel in.
 */
package com.talderex.book.reader.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.databinding.PanelFilterSortBinding
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.fragment.StoreSearchFragment
import com.talderex.book.reader.helper.FilterContainer
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.BaseFilterView

open class FilterSortPanel<T : FilterContainer<*>> : LinearLayout, BaseFilterView.FilterPanel<T> {

    interface PanelListener {
        fun beforeShowPanel(filterSortPanel: FilterSortPanel<*>, radioGroup: RadioGroup)
        fun onSortItemClick(view: View)
    }

    val binding: PanelFilterSortBinding = PanelFilterSortBinding.inflate(inflator, this)
    val mSelectionGroup: RadioGroup by lazy { binding.selectionGroup }
    private var mContainer: FilterContainer<*>? = null
    private var panelListener: PanelListener? = null
    /**
     * Id of the button to check again when the buttons are rebuilt; View.NO_ID means nothing is
     * selected.
     */
    private var currentSelectedId = View.NO_ID
    private var listSortItems: List<FilterItem.Item>? = null

    constructor(context: Context?) : super(context) {
        ViewUtils.of(this).widthMatchParent().heightWrapContent().commit()
        orientation = VERTICAL
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        ViewUtils.of(this).widthMatchParent().heightWrapContent().commit()
        orientation = VERTICAL
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        ViewUtils.of(this).widthMatchParent().heightWrapContent().commit()
        orientation = VERTICAL
    }

    override fun setContainer(container: T) {
        this.mContainer = container
        initSelectionView()
    }

    fun setSortItemList(listSortItem: List<FilterItem.Item>): FilterSortPanel<*> {
        this.listSortItems = listSortItem
        return this
    }

    fun reInitSortItemList(listSortItems: List<FilterItem.Item>): FilterSortPanel<*> {
        this.listSortItems = listSortItems
        // Without a container the list is only stored; it is drawn later when setContainer calls
        // initSelectionView.
        if (mContainer == null) return this
        // Saves the checked id before the buttons are removed, so addSelectionItemView can check
        // the button with the same key in the new list.
        currentSelectedId = mSelectionGroup.checkedRadioButtonId
        mSelectionGroup.removeAllViews()
        initSelectionView()
        // Falls back to the first child, which is a radio button because each item adds its button
        // before its divider.
        if (currentSelectedId == View.NO_ID && mSelectionGroup.childCount > 0) {
            (mSelectionGroup.getChildAt(0) as RadioButton).isChecked = true
        }
        return this
    }

    fun selectItem(item: FilterItem.Item): FilterSortPanel<*> {
        // Matches a button only because addSelectionItemView used the hash code of the key as the
        // button id.
        mSelectionGroup.check(item.key.hashCode())
        currentSelectedId = item.key.hashCode()
        return this
    }

    fun setDefaultCheckIndex(index: Int): FilterSortPanel<*> {
        // The index counts dividers too: with items A and B, child 0 is A, child 1 is its divider
        // and child 2 is B.
        mSelectionGroup.check(mSelectionGroup.getChildAt(index).id)
        return this
    }

    fun initSelectionView() {
        if (mContainer === null) {
            throw IllegalStateException(StringUtils.format("%s.filterContainer() must be called", this.javaClass.simpleName))
        }
        mSelectionGroup.removeAllViews()
        // Each item is followed by a divider, so two items give four children in the group.
        listSortItems!!.forEach { item ->
            addSelectionItemView(mSelectionGroup, item)
            mSelectionGroup.addView(ViewUtils.createDivider(context))
        }
    }

    private fun addSelectionItemView(container: ViewGroup, sort: FilterItem.Item): Int {
        // Inflated without a parent, so the layout params added below set its full width and fixed
        // item height.
        val button = LinearLayout.inflate(context, R.layout.item_filter_sort, null) as RadioButton
        button.text = sort.value
        button.tag = sort
        button.id = sort.key.hashCode()
        // Restores the saved selection when the list is rebuilt.
        if (sort.key.hashCode() == currentSelectedId) {
            button.isChecked = true
        }
        val lp = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            Res.getDimensionPixelSize(R.dimen.filter_sort_item_height)
        )
        container.addView(button, lp)

        // The listener gets the button itself, whose tag holds the item it shows.
        button.setOnClickListener {
            panelListener?.onSortItemClick(it)
        }
        return button.id
    }

    override fun showPanel() {
        EventBusUtils.post(StoreSearchFragment.ClearFocusAndHideKeyboardEvent())
        // Runs before the show animation so the listener can change the radio group first.
        panelListener?.beforeShowPanel(this, mSelectionGroup)
        ViewUtils.visibleWithAnim(R.anim.push_top_in, this)
    }

    override fun hidePanel() {
        ViewUtils.invisibleWithAnim(R.anim.push_top_out, this)
    }

    fun setPanelListener(panelListener: PanelListener?): FilterSortPanel<*> {
        this.panelListener = panelListener
        return this
    }
}
