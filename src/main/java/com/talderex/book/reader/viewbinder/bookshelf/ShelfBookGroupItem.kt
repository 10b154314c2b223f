/*
 * A FlexibleAdapter item for the bookshelf's group row: it shows a title with a count and a
 * trailing arrow, and it calls onCountClicked when the row is tapped. The count comes from
 * totalCount, which callers set and which is read only when the row binds, so a change shows after
 * the item is rebound. The item cannot be selected and returns no ShelfItem.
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

class ShelfBookGroupItem(
    val group: ShelfFolder,
    val onCountClicked: () -> Unit = {},
) : AbstractShelfBookItem<ShelfBookGroupItem.ShelfBookGroupItemHolder>(
    "group"
) {
    // This value is not derived from group; it stays 0 until a caller sets it, and the title then
    // shows "(0)".
    var totalCount: Int = 0

    init {
        isSelectable = false
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ShelfBookGroupItemHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.tv_title?.text = "我的分组 ($totalCount)"
        // Only a zero-width space comes before the arrow, so the count view shows the arrow and no
        // visible number.
        holder?.tv_count?.text = RichText().append('\u200b').appendRightArrow()
        // The listener is set on the whole row and replaced on every bind.
        holder?.itemView?.setOnClickListener {
            onCountClicked.invoke()
        }
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): ShelfBookGroupItemHolder {
        return ShelfBookGroupItemHolder(view, adapter)
    }

    override fun getLayoutRes(): Int = R.layout.shelf_book_group_item
    override fun getPriority(): Int = 2
    override fun getItem(): ShelfItem? = null


    class ShelfBookGroupItemHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?) :
        FlexibleViewHolder(view, adapter) {

        var tv_title: TextView? = view?.findViewById(R.id.shelf_book_group_title)
        var tv_count: TextView? = view?.findViewById(R.id.shelf_book_group_count)
    }
}
