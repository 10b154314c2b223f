/*
 * Shows one highlight line for a work in a multitype RecyclerView list. Each holder binds the
 * first entry of a BaseWorks.Highlight's texts.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.visible
import com.drakeet.multitype.ItemViewBinder

class WorksHighlightViewBinder : ItemViewBinder<BaseWorks.Highlight, WorksHighlightViewBinder.WorksHighlightViewHolder>() {

    inner class WorksHighlightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder on first use and reused on every later bind.
         */
        private val highlight: TextView by lazy { itemView.findViewById(R.id.highlight) }

        fun bindHighlightData(data: BaseWorks.Highlight) = with(data) {
            // Only the first text is shown; a null or empty list sets null text, which clears the
            // view for a recycled holder.
            highlight.text = texts?.firstOrNull()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksHighlightViewHolder {
        val view = inflater.inflate(
            R.layout.card_profile_highlight,
            parent,
            false
        )
        // This runs once per created holder, so the root is visible before any bind.
        view.visible()
        return WorksHighlightViewHolder(view)
    }

    override fun onBindViewHolder(holder: WorksHighlightViewHolder, item: BaseWorks.Highlight) {
        holder.bindHighlightData(item)
    }
}
