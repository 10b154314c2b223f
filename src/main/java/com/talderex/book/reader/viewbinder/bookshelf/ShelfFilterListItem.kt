/*
 * Defines a non-draggable header row for a FlexibleAdapter list that inflates the shelf filter
 * layout and binds no data. Equality and hash code use only the id string, so two instances with
 * the same id count as the same item. The row spans the full grid width and reports a fixed
 * priority through Sortable.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ShelfFilterListItem : AbstractHeaderItem<ShelfFilterListItem.HeaderViewHolder>(), Sortable {
    /**
     * This is the only input to equals and hashCode, and it has the same default for every
     * instance.
     */
    var id: String = "filter"

    init {
        isDraggable = false
        isHidden = false
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): HeaderViewHolder = HeaderViewHolder(view, adapter)

    /**
     * The container lookup yields null when the view is null or lacks that id.
     */
    class HeaderViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) : FlexibleViewHolder(view, adapter, true) {
        var container: ViewGroup? = view?.findViewById(R.id.shelf_book_list_header_container)
    }

    /**
     * Binding leaves the holder unchanged.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: HeaderViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) = Unit

    override fun getLayoutRes(): Int = R.layout.shelf_list_item_filter

    override fun equals(other: Any?): Boolean =
        when (other) {
            is ShelfFilterListItem -> id == other.id
            else -> false
        }

    override fun hashCode(): Int = id.hashCode()

    /**
     * Returning spanCount makes the row fill a whole grid row; for example, with 3 spans it takes
     * all 3.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    /**
     * This fixed value is what Sortable ordering sees.
     */
    override fun getPriority(): Int = 3

}
