/*
 * Shows a CodeParagraph as a RecyclerView row in a MultiType list. Each new holder inflates the
 * code paragraph layout, and each bind passes the item straight to that row's view.
 */
package com.talderex.book.reader.viewbinder.reader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.content.paragraph.CodeParagraph
import com.talderex.book.reader.view.reader.CodeParagraphView
import com.drakeet.multitype.ItemViewBinder

class CodeParagraphViewBinder : ItemViewBinder<CodeParagraph, CodeParagraphViewBinder.CodeParagraphViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CodeParagraphViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val view = inflater.inflate(R.layout.reader_view_code_paragraph, parent, false)
        return CodeParagraphViewHolder(view)
    }

    override fun onBindViewHolder(holder: CodeParagraphViewHolder, item: CodeParagraph) {
        holder.bindCodeParagraphData(item)
    }

    inner class CodeParagraphViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * The root view of the layout must be a CodeParagraphView; any other root type makes this
         * cast throw ClassCastException on the first bind.
         */
        fun bindCodeParagraphData(item: CodeParagraph) {
            (itemView as CodeParagraphView).setCodeParagraphData(item)
        }
    }
}
