/*
 * Binds each TocItem to a list row in a multitype list. onCreateViewHolder builds a TocItemView
 * with three display flags set and wraps it in a holder, and onBindViewHolder passes each item to
 * that holder. Tapping a row opens ColumnChapterReaderFragment_ as an activity for the item's
 * worksId, with packageId used as the chapter id.
 */
package com.talderex.book.reader.viewbinder.profile

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.fragment.ColumnChapterReaderFragment_
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.item.TocItemView
import com.talderex.book.reader.view.item.TocItemView_
import me.drakeet.multitype.ItemViewBinder

class ColumnTocItemViewBinder : ItemViewBinder<TocItem, ColumnTocItemViewBinder.WorksTocItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksTocItemViewHolder {
        // The flags are set once here, when the view is created, and not in bindTocItemData, so
        // every recycled row keeps the same settings.
        val tocItemView = TocItemView_.build(app)
        tocItemView.setReferToWorksData(false)
        tocItemView.setIsColumnTocItem(true)
        tocItemView.setShowColumnTitleInBold(false)
        return WorksTocItemViewHolder(tocItemView)
    }

    override fun onBindViewHolder(holder: WorksTocItemViewHolder, item: TocItem) {
        holder.bindTocItemData(item)
    }

    inner class WorksTocItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {

        /**
         * Returning false tells Dividerable consumers to draw no divider under these rows.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }

        fun bindTocItemData(t: TocItem) {
            (itemView as TocItemView).bindData(t)
            // The listener is replaced on each bind, so a recycled row opens the chapter of the
            // item it shows now.
            itemView.setOnClickListener {
                ColumnChapterReaderFragment_.builder()
                            .worksId(t.worksId).chapterId(t.packageId)
                            .build().showAsActivity(itemView)
            }
        }

    }
}
