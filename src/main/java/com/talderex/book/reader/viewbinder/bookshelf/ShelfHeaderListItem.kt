/*
 * Builds the header row of the shelf list in a FlexibleAdapter. It keeps the filter state
 * (downloaded, grouped, panel open, active filter count) as plain fields and copies it into the
 * HeaderViewHolder's views on each bind. Toggling a checkbox writes the value back to its field,
 * rebuilds the shelf filter from the checkbox states through filterContainer, and reports the
 * change to the CheckChangedListener. Tapping the filter label only notifies the listener.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.ShelfFilterContainer
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.IndicatedTextView

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ShelfHeaderListItem : AbstractHeaderItem<ShelfHeaderListItem.HeaderViewHolder>(), Sortable {
    /**
     * Only this decides equals and hashCode, so any two headers left at the default id count as
     * the same item.
     */
    var id = "header"
    var title: String? = ""
    var filterCount = 0
    /**
     * While true, both checkboxes are hidden, and the label is checked on a white background.
     */
    var filterOpened = false
    var checkedDownloaded = false
    var checkedGrouped = false
    var filterContainer: ShelfFilterContainer? = null
    var listener: CheckChangedListener? = null
    /**
     * Keeps the grouped checkbox hidden even while the filter panel is closed.
     */
    var isInGroupView = false

    init {
        isDraggable = false
        isHidden = false
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): HeaderViewHolder {
        return HeaderViewHolder(view, adapter).apply {
            // Seeds the label's checked state at creation, and bindViewHolder sets it again from
            // the same field.
            filter?.isChecked = filterOpened
        }
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: HeaderViewHolder?, position: Int, payloads: MutableList<Any>?) {
        holder?.tv_title?.text = title

        holder?.cbDownloaded?.showIf(!filterOpened)
        holder?.cbDownloaded?.isChecked = checkedDownloaded

        holder?.cbGrouped?.showIf(!filterOpened && !isInGroupView)
        holder?.cbGrouped?.isChecked = checkedGrouped

        holder?.filter?.showStateIndicator(R.drawable.ic_expand_down_arrow, R.drawable.ic_expand_up_arrow)

        // A downloaded change applies the filter before notifying the listener. A grouped change
        // notifies first and then calls onFilterChanged. Both build the filter from the checkbox
        // states, not from the fields.
        holder?.cbDownloaded?.setOnCheckedChangeListener { _, isChecked ->
            checkedDownloaded = isChecked
            onFilterApplied(holder)
            listener?.onDownloadChanged(checkedDownloaded)
        }

        holder?.cbGrouped?.setOnCheckedChangeListener { _, isChecked ->
            checkedGrouped = isChecked
            listener?.onGroupedChanged(checkedGrouped)
            onFilterChanged(holder)
        }
        // The count suffix is added in green only when filterCount is nonzero, so 3 gives the
        // label followed by " (3)" and 0 gives the bare label.
        holder?.filter?.setText(RichText().append("筛选").appendWithSpansIf(filterCount != 0, " ($filterCount)", ForegroundColorSpan(holder.itemView.getThemedColor(R.attr.green_n))))
        holder!!.filter?.isChecked = filterOpened
        holder.filter?.setOnClickListener {
            listener?.onFilterClicked()
        }
        // The background follows the checked state just copied from filterOpened: white while the
        // panel is open, the blue5 theme colour otherwise.
        holder.container?.run {
            if (holder.filter?.isChecked == true) {
                setBackgroundColor(getThemedColor(R.attr.white_ffffff))
            } else {
                setBackgroundColor(getThemedColor(R.attr.blue5_f8f9f9))
            }
        }
    }

    /**
     * Copies the current filter and overrides the downloaded flag and folder exclusion from the
     * checkboxes ("true" when grouped, else null). A null holder reads as both unchecked.
     */
    private fun onFilterChanged(holder: HeaderViewHolder?) {
        filterContainer?.run {
            onFilterChanged(this.currentFilter.edit()
                    .checkDownloaded(holder?.cbDownloaded?.isChecked == true)
                    .excludeFolder(if (holder?.cbGrouped?.isChecked == true) "true" else null)
                    .build())
        }
    }

    /**
     * Builds the same filter as onFilterChanged but hands it to applyFilter.
     */
    private fun onFilterApplied(holder: HeaderViewHolder?) {
        filterContainer?.run {
            applyFilter(this.currentFilter.edit()
                    .checkDownloaded(holder?.cbDownloaded?.isChecked == true)
                    .excludeFolder(if (holder?.cbGrouped?.isChecked == true) "true" else null)
                    .build())
        }
    }

    class HeaderViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) : FlexibleViewHolder(view, adapter, true) {
        var container: ViewGroup? = view?.findViewById(R.id.shelf_book_list_header_container)
        var tv_title: TextView? = view?.findViewById(R.id.shelf_book_list_header_title)
        var cbDownloaded: CheckBox? = view?.findViewById(R.id.shelf_book_list_header_downloaded)
        var cbGrouped: CheckBox? = view?.findViewById(R.id.shelf_book_list_header_grouped)
        var filter: IndicatedTextView? = view?.findViewById(R.id.shelf_book_list_header_filter)
    }

    interface CheckChangedListener {
        fun onDownloadChanged(checked: Boolean)

        fun onFilterClicked()

        fun onGroupedChanged(checked: Boolean)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ShelfHeaderListItem) {
            id == other.id
        } else false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "HeaderItem[id=$id, title=$title]"
    }

    override fun getLayoutRes(): Int = R.layout.shelf_list_item_header

    override fun getPriority(): Int = 2

    /**
     * Returning the whole span count makes the header fill a full row in a grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }
}
