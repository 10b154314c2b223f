/*
 * Shows a source card as one tappable text and hands taps to code outside the list. The holder
 * writes the entity's text followed by an ellipsis and attaches a click handler that reads the
 * binder's listener only at tap time. A listener registered through bindOnClickListener after
 * binding therefore still receives taps, and taps made while no listener is set do nothing.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.SourceWidgetCardEntity
import com.talderex.book.reader.libs.bindView
import com.drakeet.multitype.ItemViewBinder

class AlgSourceWidgetCardViewBinder : ItemViewBinder<SourceWidgetCardEntity, AlgSourceWidgetCardViewBinder.AlgSourceWidgetCardViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AlgSourceWidgetCardViewHolder {
        val view = inflater.inflate(R.layout.card_source_text_widget, parent, false)
        return AlgSourceWidgetCardViewHolder(view).apply {
            bindView<View>(R.layout.card_source_text_widget)
        }
    }

    override fun onBindViewHolder(holder: AlgSourceWidgetCardViewHolder, item: SourceWidgetCardEntity) {
        holder.bindAlgSourceData(item)
    }

    /**
     * Shared by every holder this binder creates, since they are inner classes; replacing it
     * redirects taps on cards already bound.
     */
    var listener: AlgSourceListener? = null

    inner class AlgSourceWidgetCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sourceName: TextView by bindView(R.id.source_name)

        fun bindAlgSourceData(t: SourceWidgetCardEntity) {
            sourceName.text = "${t.data.text} …"
            sourceName.setOnClickListener {
                listener?.onOptionBtnClicked(t)
            }
        }
    }

    interface AlgSourceListener {
        fun onOptionBtnClicked(data: SourceWidgetCardEntity)
    }

    /**
     * Returns the binder itself so registration can be chained where the binder is built.
     */
    fun bindOnClickListener(_l: AlgSourceListener): AlgSourceWidgetCardViewBinder {
        listener = _l
        return this
    }
}
