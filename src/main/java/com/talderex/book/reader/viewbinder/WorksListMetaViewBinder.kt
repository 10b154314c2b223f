/*
 * Shows a WorksListMeta item as a single paragraph row in a MultiType list. onCreateViewHolder
 * inflates the row layout and wraps it in a MetaViewHolder. onBindViewHolder passes each item to
 * that holder, which writes the item's description into a ParagraphView.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksListMeta
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.view.ParagraphView
import com.drakeet.multitype.ItemViewBinder

class WorksListMetaViewBinder :
        ItemViewBinder<WorksListMeta, WorksListMetaViewBinder.MetaViewHolder>() {
    override fun onBindViewHolder(holder: MetaViewHolder, item: WorksListMeta) {
        holder.bindMetaData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MetaViewHolder {
        val view = inflater.inflate(R.layout.view_works_list_meta, parent, false)
        val vh = MetaViewHolder(view)
        vh.bindView<View>(R.layout.view_works_list_meta)
        return vh
    }

    inner class MetaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val metaInfoView: ParagraphView by bindView(R.id.list_meta)
        fun bindMetaData(t: WorksListMeta) {
            metaInfoView.setParagraphText(t.description)
            // Applied on every bind, right after the text is set, so the description is shown with
            // no first-line indent.
            metaInfoView.setFirstLineIndent(ParagraphView.Indent.NONE)
        }
    }
}
