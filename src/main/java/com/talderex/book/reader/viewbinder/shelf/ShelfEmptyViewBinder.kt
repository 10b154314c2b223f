/*
 * Fills a full-size shelf row with one of three layouts: a filter-empty hint, a load-error view
 * with a retry button, or an empty-shelf view with a jump button. The Entity flags choose the
 * layout, and the container is cleared on each bind before the chosen layout is inflated into it.
 * Both buttons open the home tab, and the row asks for no divider.
 */
package com.talderex.book.reader.viewbinder.shelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.ItemViewBinder

class ShelfEmptyViewBinder : ItemViewBinder<ShelfEmptyViewBinder.Entity, ShelfEmptyViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The container is built in code rather than inflated, and it fills the parent so the
        // placeholder takes the whole list area.
        val container = FrameLayout(parent.context)
        container.params {
            widthMatchParent()
            heightMatchParent()
        }
        return ViewHolder(container)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Entity) {
        holder.bindData(item)
    }

    /**
     * Together these flags select the layout; filterCount only affects which hint text appears.
     */
    data class Entity(val hasFilter: Boolean, val isLoadDataError: Boolean, val inGroup: Boolean, val filterCount: Int)

    inner class ViewHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container), Dividerable {
        fun bindData(t: Entity) {
            // The holder is reused, so the old views are cleared first; otherwise the layouts
            // would pile up.
            container.removeAllViews()
            // A load error outranks a filter: with hasFilter=true and isLoadDataError=true the
            // error view is shown.
            if (t.hasFilter && !t.isLoadDataError) {
                container.inflator().inflate(R.layout.book_shelf_filter_empty_view, container, true).run {
                    // The empty-group hint needs inGroup with filterCount <= 0, for example
                    // inGroup=true and filterCount=0; with filterCount=3 the search-result hint is
                    // used.
                    findViewById<TextView>(R.id.hint_text)
                        .text = Res.getString(if (t.inGroup && t.filterCount <= 0) R.string.hint_empty_group else R.string.hint_empty_search_result)
                }
            } else {
                if (t.isLoadDataError) {
                    container.inflator().inflate(R.layout.book_shelf_filter_error_view, container, true).run {
                        // Retry does not reload here; like the empty-shelf button, it opens the
                        // home tab.
                        findViewById<View>(R.id.retry).setOnClickListener { HomeActivity.showTab(PageOpenHelper.from(it), "ORIGINAL_HOME") }
                    }
                } else {
                    container.inflator().inflate(R.layout.book_shelf_empty_view, container, true).run {
                        findViewById<View>(R.id.shelf_empty_jump).setOnClickListener { HomeActivity.showTab(PageOpenHelper.from(it), "ORIGINAL_HOME") }
                    }
                }
            }
        }

        /**
         * This placeholder row never gets a divider.
         */
        override fun shouldAddDivider(): Boolean = false
    }
}
