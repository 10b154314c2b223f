/*
 * Shows a single follower count as a list row; the whole item is just an Int. The holder inflates
 * a layout, clears its elevation and sets a themed background on every bind. It writes the count
 * with a fixed suffix and reports that it wants no divider. onItemClick is a replaceable callback
 * that starts as a no-op.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.backgroundColor

class FollowerItemCountBinder : ItemViewBinder<Int, FollowerItemCountBinder.ViewHolder>() {
    /**
     * The callback is a public var that defaults to an empty lambda, so callers can assign their
     * own handler.
     */
    var onItemClick: () -> Unit = {}
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.view_follower_item_count, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Int) {
        holder.bind(item)
    }


    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view), Dividerable {

        fun bind(data: Int) {
            // Elevation and background are set on every bind, so a recycled view always ends up
            // with these values.
            view.applyElevation(0f)
            view.backgroundColor = view.getThemedColor(R.attr.blue5_f8f9f9)
            // The count is followed by a fixed label. For example, 5 becomes "5 " plus the label.
            // The view is found again on each bind instead of being cached.
            view.findViewById<TextView>(R.id.follower_count).text = "$data 人"
        }

        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
