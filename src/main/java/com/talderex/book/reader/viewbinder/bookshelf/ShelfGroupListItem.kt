/*
 * Shows the bookshelf row that summarises the user's folders as a title with a total and an arrow,
 * and reports taps on the row through onCountClicked. totalCount is read only at bind time, so
 * callers set it before the adapter binds or rebinds the row.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.shelf.ShelfFolder
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.util.RichText
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ShelfGroupListItem(
    val group: ShelfFolder,
    val onCountClicked: () -> Unit = {}
) : AbstractShelfBookItem<ShelfGroupListItem.ShelfBookGroupItemHolder>("group") {

    // Defaults to 0, which shows "(0)" until a caller sets it.
    var totalCount: Int = 0

    // Returns null because the row stands for the folder list rather than a single shelf entry.
    override fun getItem(): ShelfItem? {
        return null
    }

    init {
        setSelectable(false)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ShelfBookGroupItemHolder?, position: Int, payloads: MutableList<Any>) {
        // With totalCount 3, the title reads "我的分组 (3)".
        holder?.tv_title?.text = "我的分组 ($totalCount)"
        // The count view holds only a zero-width space and the arrow, so the arrow is all that
        // shows.
        holder?.tv_count?.text = RichText()
            .append('\u200B')
            .appendRightArrow()
        // The whole row takes the tap, not just the arrow.
        holder?.itemView?.setOnClickListener {
            onCountClicked()
        }
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ShelfBookGroupItemHolder {
        return ShelfBookGroupItemHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.shelf_list_item_group
    }

    override fun getPriority(): Int {
        return 1
    }

    class ShelfBookGroupItemHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>) : FlexibleViewHolder(view, adapter) {
        var tv_title: TextView? = null
        var tv_count: TextView? = null

        init {
            tv_title = view?.findViewById(R.id.shelf_book_group_title) as TextView?
            tv_count = view?.findViewById(R.id.shelf_book_group_count) as TextView?
        }
    }
}
