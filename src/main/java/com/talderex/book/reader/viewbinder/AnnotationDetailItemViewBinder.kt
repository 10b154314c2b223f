/*
 * Binds Note items into rows of a multitype RecyclerView list, each showing the note and, when
 * present, its user's details. setWorksId loads the works' agent_user_id off the main thread into
 * worksAuthorId, which the view holder reads while binding to mark a user as the work's author.
 * Rows bound before that load finishes compare against -1, and the notify callback is where a
 * refresh can re-bind them. Tapping a row posts a note-detail request on the event bus.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReaderPanelShowNoteDetailRequest
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.repo.getWorksRepo
import com.talderex.book.reader.view.CommentItemInfoView
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.reader.ReaderNoteItemView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class AnnotationDetailItemViewBinder : ItemViewBinder<Note, AnnotationDetailItemViewBinder.AnnotationDetailItemViewHolder>() {

    /**
     * Stays -1 until the background load assigns the id; it is written off the UI thread and read
     * during binding.
     */
    var worksAuthorId: Int = -1

    // Loads the works' agent user id in the background, then calls notify on the UI thread.
    fun setWorksId(worksId: Int, notify: () -> Unit): AnnotationDetailItemViewBinder {
        doAsync {
            worksAuthorId = getWorksRepo().get(worksId).agent_user_id

            uiThread {
                notify()
            }
        }

        // Returns before the load completes, so the call can be chained when registering the
        // binder.
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AnnotationDetailItemViewHolder {
        val inflate = inflater.inflate(R.layout.view_annotation_detail_item, parent, false)
        return AnnotationDetailItemViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: AnnotationDetailItemViewHolder, item: Note) {
        holder.bindAnnotation(item)
    }

    /**
     * Inner so bindings can read the enclosing binder's worksAuthorId.
     */
    inner class AnnotationDetailItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Dividerable {
        /**
         * Looked up once per holder on first use and reused across rebinds.
         */
        private val annotationItem: ReaderNoteItemView by lazy { itemView.findViewById(R.id.note_item) }
        private val infoView: CommentItemInfoView by lazy { itemView.findViewById<CommentItemInfoView>(R.id.info_view) }

        fun bindAnnotation(t: Note) {
            annotationItem.annotation = t
            // Notes without a user hide the info view, so a recycled holder does not show the
            // previous row's user details.
            infoView.showIf(t.user != null)
            t.user?.let { user ->
                infoView.avatar(user.avatar)
                    .authName(user.getDisplayName())
                    .isAuthorOfWork(user.id == worksAuthorId)
                    .hideDate()
                    .agentId(user.agentId)
                    .userId(user.id)
                    .showVipLabel(user.isVip)
            }
            // Replaced on every bind so a recycled row posts the note currently bound.
            itemView.setOnClickListener {
                EventBusUtils.post(ReaderPanelShowNoteDetailRequest(t, true))
            }
        }

        override fun shouldAddDivider() = false
    }
}
