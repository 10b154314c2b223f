/*
 * Draws a title row that heads a search widget section, using the fields of
 * SearchWidgetTitleEntity. The entity carries the widget name, an optional action icon with its
 * callback, and the bottom padding. The binder inflates view_search_widget_title, and the holder
 * applies these values on each bind.
 */
package com.talderex.book.reader.viewbinder.search

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.showIf
import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.bottomPadding

class SearchWidgetTitleViewBinder : ItemViewBinder<SearchWidgetTitleViewBinder.SearchWidgetTitleEntity, SearchWidgetTitleViewBinder.SearchWidgetTitleWidgetViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchWidgetTitleWidgetViewHolder {
        val view = inflater.inflate(R.layout.view_search_widget_title, parent, false)
        return SearchWidgetTitleWidgetViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchWidgetTitleWidgetViewHolder, item: SearchWidgetTitleEntity) {
        holder.bindSearchWidgetTitleData(item)
    }

    inner class SearchWidgetTitleWidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up with findViewById once, on first access, and the holder reuses it
         * on later binds.
         */
        private val widgetName: TextView by lazy { itemView.findViewById<TextView>(R.id.widget_name) }
        private val widgetActionBtn: ImageView by lazy { itemView.findViewById<ImageView>(R.id.widget_action_btn) }

        fun bindSearchWidgetTitleData(item: SearchWidgetTitleEntity) {
            widgetName.text = item.widgetName
            // When actionImage is null the button is hidden, so its click listener is not
            // reachable.
            widgetActionBtn.showIf(item.actionImage != null)
            item.actionImage?.let {
                widgetActionBtn.setImageDrawable(item.actionImage)
                widgetActionBtn.setOnClickListener {
                    // onActionClick may be null even when an icon is given; a tap then does
                    // nothing.
                    item.onActionClick?.invoke()
                }
            }
            // The padding is set on every bind because holders are recycled between entities that
            // may ask for different values.
            itemView.bottomPadding = item.bottomPadding
        }
    }

    /**
     * This is a plain class rather than a data class, so two entities compare equal only when they
     * are the same instance.
     */
    class SearchWidgetTitleEntity(
            val id: Int,
            val widgetName: String,
            val actionImage: Drawable? = null,
            val bottomPadding: Int = 10.dp,
            val onActionClick: (() -> Unit)? = null)
}
