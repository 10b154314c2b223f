/*
 * Shows a NoteNotifiContent item in a MultiType list as a NoteNotifiDetailHeaderView that is built
 * in code rather than inflated. The binder holds one optional operation listener, which can be set
 * with a chained call. Each holder reads that listener when it binds, so a listener set later
 * reaches a row only when that row is next bound.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.NoteNotifiContent
import com.talderex.book.reader.view.NoteNotifiDetailHeaderView
import com.talderex.book.reader.view.NoteOperationView
import com.drakeet.multitype.ItemViewBinder

class AnnotationNotificationDetailHeaderViewBinder : ItemViewBinder<NoteNotifiContent, AnnotationNotificationDetailHeaderViewBinder.AnnotationNotificationDetailHeaderViewHolder>() {

    var operationListener: NoteOperationView.OperationListener? = null

    fun setOperationListener(listener: NoteOperationView.OperationListener): AnnotationNotificationDetailHeaderViewBinder {
        this.operationListener = listener
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AnnotationNotificationDetailHeaderViewHolder {
        // The view is built with the app context, not the parent's context, and the inflater is
        // unused; quoteExpandable runs once per created view, not on each bind.
        val view = NoteNotifiDetailHeaderView(app)
        view.quoteExpandable()
        return AnnotationNotificationDetailHeaderViewHolder(view)
    }

    override fun onBindViewHolder(holder: AnnotationNotificationDetailHeaderViewHolder, item: NoteNotifiContent) {
        holder.bindData(item)
    }

    /**
     * The holder is inner so bindData can read the binder's operationListener; its casts rely on
     * itemView being the NoteNotifiDetailHeaderView made in onCreateViewHolder.
     */
    inner class AnnotationNotificationDetailHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(t: NoteNotifiContent) {
            (itemView as NoteNotifiDetailHeaderView).noteInfo = t
            (itemView as NoteNotifiDetailHeaderView).setOperationListener(operationListener)
        }
    }
}
