/*
 * Puts illustrated paragraphs into a multitype list, using a view built in code rather than
 * inflated from a layout. Each new IllusParagraphView gets the page's horizontal padding once at
 * creation. Binding passes the IllusParagraphData straight to that view, which does all the
 * drawing.
 */
package com.talderex.book.reader.viewbinder.reader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.view.reader.IllusParagraphView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.horizontalPadding

class IllusParagraphViewBinder : ItemViewBinder<IllusParagraphView.IllusParagraphData, IllusParagraphViewBinder.EssayIllusParagraphViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EssayIllusParagraphViewHolder {
        val view = IllusParagraphView(parent.context).apply {
            // Sets the left and right padding together; because it is the same for every row, it
            // is not reapplied on bind.
            horizontalPadding = pageHorizontalPadding
        }
        return EssayIllusParagraphViewHolder(view)
    }

    override fun onBindViewHolder(holder: EssayIllusParagraphViewHolder, item: IllusParagraphView.IllusParagraphData) {
        holder.bindIllusParagraphData(item)
    }

    inner class EssayIllusParagraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cast holds for holders this binder makes, since onCreateViewHolder always wraps an
         * IllusParagraphView.
         */
        fun bindIllusParagraphData(item: IllusParagraphView.IllusParagraphData) {
            (itemView as IllusParagraphView).setIllusParagraphData(item)
        }

    }


}
