/*
 * Binds Comment items to CommentItemView rows in a MultiType RecyclerView list, flagging comments
 * written by the work's author before passing them to the view. setWorksId fetches the author id
 * on a background thread and calls notify on the UI thread; until then worksAuthorId is -1. The
 * listener must be set before rows are created, since onCreateViewHolder copies it into each new
 * view.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.Comment
import com.talderex.book.reader.repo.getWorksRepo
import com.talderex.book.reader.view.item.CommentItemView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class CommentItemViewBinder : ItemViewBinder<Comment, CommentItemViewBinder.CommentItemViewHolder>() {
    private var commentListener : CommentItemView.Listener? = null
    var worksAuthorId: Int = -1

    /**
     * Returns before the fetch completes; rows bound earlier keep their old flag until they are
     * rebound.
     */
    fun setWorksId(worksId: Int, notify: () -> Unit): CommentItemViewBinder {
        doAsync {
            worksAuthorId = getWorksRepo().get(worksId).agent_user_id
            uiThread {
                notify()
            }
        }
        return this
    }

    /**
     * Only views created after this call receive the listener.
     */
    fun setCommentDeleteListener(l: CommentItemView.Listener): CommentItemViewBinder {
        this.commentListener = l
        return this
    }

    public override fun onBindViewHolder(holder: CommentItemViewHolder, item: Comment) {
        holder.bindComment(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommentItemViewHolder {
        val view = CommentItemView(app)
        view.listener = commentListener
        return CommentItemViewHolder(view)
    }

    inner class CommentItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindComment(t: Comment) {
            // Set before bindData so the view renders with the current flag.
            t.isWorkAuthor = t.user.id == worksAuthorId
            (itemView as CommentItemView).bindData(t)
        }
    }


}
