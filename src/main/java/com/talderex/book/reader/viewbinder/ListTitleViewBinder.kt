/*
 * Shows a section title row in a MultiType list and hides the whole row when its title string is
 * empty. The holder finds its TextView through the bindView delegate and, as a Dividerable,
 * reports that it wants no divider.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ListTitleEntity
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class ListTitleViewBinder : ItemViewBinder<ListTitleEntity, ListTitleViewBinder.ListTitleViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ListTitleViewHolder {
        val view = inflater.inflate(R.layout.view_list_title, parent, false)
        val holder = ListTitleViewHolder(view)
        holder.bindView<View>(R.layout.view_list_title)
        return holder
    }

    override fun onBindViewHolder(holder: ListTitleViewHolder, item: ListTitleEntity) {
        holder.bindListTitleData(item)
    }

    inner class ListTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {
        val title: TextView by bindView(R.id.list_title)

        fun bindListTitleData(t: ListTitleEntity) {
            // The text is set even when empty, so a reused holder never shows a stale title.
            title.text = t.titleStr
            // Visibility is set on every bind, so a holder hidden for an empty title shows again
            // for a non-empty one.
            itemView.showIf(t.titleStr.isNotEmpty())
        }

        /**
         * Opts this row out of dividers through the Dividerable contract.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
