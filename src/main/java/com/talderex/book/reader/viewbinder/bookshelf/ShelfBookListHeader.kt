/*
 * Renders a full-width, non-draggable header for the bookshelf list, with a title and two
 * checkboxes for downloaded and updated. Binding copies the stored title and flags into the views,
 * then attaches checkbox handlers. Those handlers write the new state back into the item and
 * report both flags together to the listener. Identity rests only on id.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ShelfBookListHeader : AbstractHeaderItem<ShelfBookListHeader.HeaderViewHolder>(), Sortable {
    var listener: CheckChangedListener? = null
    /**
     * Flags live on the item rather than the holder, so a recycled view is restored from them at
     * the next bind.
     */
    var checkedDownloaded: Boolean = false;
    var checkedUpdated: Boolean = false
    var id = "header"
    var title: String? = ""

    interface CheckChangedListener {
        fun onCheckChanged(downloaded: Boolean, updated: Boolean)
    }

    init {
        isDraggable = false
        isHidden = false
    }

    /**
     * Title and flags are ignored, so any two headers with the same id compare equal, consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ShelfBookListHeader) {
            val inItem = other
            return this.id == inItem.id
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Returning the whole span count makes the header fill an entire row in a grid layout.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }

    override fun getLayoutRes(): Int {
        return R.layout.shelf_book_list_header
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): HeaderViewHolder {
        return HeaderViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: HeaderViewHolder?,
        position: Int,
        payloads: List<Any>?
    ) {
        // The views are set before this bind's handlers are attached, so restoring the state does
        // not go through them.
        holder?.tv_title?.text = title
        holder?.cb_downloaded?.isChecked = checkedDownloaded
        holder?.cb_updated?.isChecked = checkedUpdated

        // Handlers are attached only if a listener exists at bind time, so a listener assigned
        // later takes effect at the next bind.
        if (listener != null && holder != null)
            holder.cb_downloaded?.setOnCheckedChangeListener { compoundButton, downloaded ->
                checkedDownloaded = downloaded
                // Both current flags are always sent together. For example, checking downloaded
                // while updated is on reports (true, true).
                listener!!.onCheckChanged(checkedDownloaded, checkedUpdated)
            }

        if (listener != null && holder != null)
            holder.cb_updated?.setOnCheckedChangeListener { compoundButton, updated ->
                checkedUpdated = updated
                listener!!.onCheckChanged(checkedDownloaded, checkedUpdated)
            }
    }

    class HeaderViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?) :
        FlexibleViewHolder(view, adapter, true) {
        var tv_title: TextView? = view?.findViewById(R.id.shelf_book_list_header_title)
        var cb_downloaded: CheckBox? = view?.findViewById(R.id.shelf_book_list_header_downloaded)
        var cb_updated: CheckBox? = view?.findViewById(R.id.shelf_book_list_header_updated)
    }

    override fun toString(): String {
        return "HeaderItem[id=$id, title=$title]"

    }

    override fun getPriority(): Int {
        return 3
    }
}
