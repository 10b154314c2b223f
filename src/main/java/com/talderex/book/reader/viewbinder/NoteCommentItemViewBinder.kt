/*
 * Binds NoteComment items to NoteCommentItemView rows in a multitype list; the binder holds one
 * optional listener, and each holder copies it onto its view whenever data is bound.
 */
package com.talderex.book.reader.viewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talderex.book.reader.entity.NoteComment
import com.talderex.book.reader.view.item.NoteCommentItemView
import me.drakeet.multitype.ItemViewBinder

class NoteCommentItemViewBinder : ItemViewBinder<NoteComment, NoteCommentItemViewBinder.NoteCommentViewHolder>() {
    var commentListener: NoteCommentItemView.Listener? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NoteCommentViewHolder {
        return NoteCommentViewHolder(NoteCommentItemView(parent.context))
    }

    override fun onBindViewHolder(holder: NoteCommentViewHolder, t: NoteComment) {
        holder.bindData(t)
    }

    /**
     * Chainable setter for the shared listener; it reaches views only on their next bind.
     */
    fun setDeleteListener(l: NoteCommentItemView.Listener): NoteCommentItemViewBinder {
        commentListener = l
        return this
    }

    inner class NoteCommentViewHolder(val commentView: NoteCommentItemView) : RecyclerView.ViewHolder(commentView) {

        fun bindData(data: NoteComment) {
            commentView.bindData(data)
            // With no listener set, the view's existing listener is left unchanged.
            commentListener?.let { commentView.listener = it }
        }
    }
}
