/*
 * Shows a single hint text as a list item. onCreateViewHolder inflates the empty-hint card layout,
 * and onBindViewHolder copies the entity's emptyHintStr into its TextView.
 */
package com.talderex.book.reader.viewbinder.mine

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.mine.MineWidgetEmptyHintEntity

import me.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.find

class MineWidgetEmptyHintViewBinder : ItemViewBinder<MineWidgetEmptyHintEntity, MineWidgetEmptyHintViewBinder.MineWidgetEmptyHintViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineWidgetEmptyHintViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself, while passing
        // parent still lets the layout params resolve.
        val view = inflater.inflate(R.layout.card_mine_widget_empty_hint, parent, false)
        return MineWidgetEmptyHintViewHolder(view)
    }

    override fun onBindViewHolder(holder: MineWidgetEmptyHintViewHolder, item: MineWidgetEmptyHintEntity) = holder.bindEmptyHintEntity(item)

    inner class MineWidgetEmptyHintViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        // Found on first bind and kept for the holder's lifetime, including reuse after recycling.
        private val emptyHint by lazy { itemView.find<TextView>(R.id.widget_empty_hint) }

        fun bindEmptyHintEntity(t: MineWidgetEmptyHintEntity) {
            emptyHint.text = t.emptyHintStr
        }
    }
}
