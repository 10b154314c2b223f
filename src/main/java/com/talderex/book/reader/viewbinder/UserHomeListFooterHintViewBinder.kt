/*
 * Shows a footer hint row in a multi-type list: each Entity's info string becomes the text of the
 * inflated footer layout, and the holder opts out of dividers.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class UserHomeListFooterHintViewBinder : ItemViewBinder<UserHomeListFooterHintViewBinder.Entity, UserHomeListFooterHintViewBinder.ViewHolder>() {

    data class Entity(val info: String)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.view_user_home_list_footer_hint, parent, false)
        return ViewHolder(view)
    }

    /**
     * The cast assumes the layout's root is a TextView; any other root throws ClassCastException
     * at bind time.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Entity) {
        (holder.itemView as TextView).text = item.info
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable{
        /**
         * Returning false tells divider logic that checks Dividerable to skip this row.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }

}
