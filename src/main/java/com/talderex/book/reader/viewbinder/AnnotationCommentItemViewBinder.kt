/*
 * Renders annotation comments in a RecyclerView list built on MultiType. Each row is marked if it
 * was written by the work's author, deleted text is shown with its admin remark, and an overflow
 * menu offers one action. setWorksId loads the author id on a background thread, then runs the
 * caller's notify on the UI thread so rows can be rebound. Until that finishes, worksAuthorId
 * stays -1 and no comment is flagged. The inner holder reads worksAuthorId and the callback from
 * the binder on every bind.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewAnnotationCommentItemBinding
import com.talderex.book.reader.entity.AnnotationComment
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.repo.getWorksRepo
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class AnnotationCommentItemViewBinder :
        ItemViewBinder<AnnotationComment, AnnotationCommentItemViewBinder.AnnotationCommentItemViewHolder>() {
    /**
     * Stays null until registerCommentCallback is called; menu choices are then dropped by the
     * safe calls below.
     */
    private var annotationCommentCallback: AnnotationCommentCallback? = null
    var worksAuthorId: Int = -1

    fun registerCommentCallback(callback: AnnotationCommentCallback) = apply {
        annotationCommentCallback = callback
    }

    /**
     * Returns at once, before worksAuthorId is set. Rows bound before notify runs keep the
     * isWorkAuthor value computed with the old id until they are bound again.
     */
    fun setWorksId(worksId: Int, notify: () -> Unit): AnnotationCommentItemViewBinder {
        doAsync {
            worksAuthorId = getWorksRepo().get(worksId).agent_user_id
            uiThread {
                notify()
            }
        }
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AnnotationCommentItemViewHolder {
        val binding = ViewAnnotationCommentItemBinding.inflate(inflater, parent, false)
        return AnnotationCommentItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnnotationCommentItemViewHolder, item: AnnotationComment) {
        holder.bindComment(item)
    }

    interface AnnotationCommentCallback {
        fun onCommentDeleteBtnClicked(comment: AnnotationComment)
        fun onCommentReportBtnClicked(comment: AnnotationComment)
    }

    /**
     * Declared inner so bindComment can read worksAuthorId and annotationCommentCallback from the
     * enclosing binder.
     */
    inner class AnnotationCommentItemViewHolder constructor(val commentBinding: ViewAnnotationCommentItemBinding)
        : RecyclerView.ViewHolder(commentBinding.root) {

        /**
         * Looked up once per holder and reused across rebinds of a recycled row.
         */
        private val operationBtn: TextView by lazy { commentBinding.commentOperationBtn }

        fun bindComment(comment: AnnotationComment) {
            // Recomputed on each bind because worksAuthorId can change after setWorksId completes.
            comment.isWorkAuthor = comment.user.id == worksAuthorId
            commentBinding.annotationComment = comment

            if (comment.isDeleted) {
                // A deleted comment shows its text, then its remark in parentheses on a new line.
                // For example, "hi" with remark "spam" becomes "hi\r\n(spam)".
                commentBinding.commentContent.text = "${comment.text}\r\n(${comment.adminRemark})"
            } else {
                commentBinding.commentContent.text = comment.text
            }

            commentBinding.infoView.apply {
                findViewById<TextView>(com.talderex.book.reader.R.id.text_nick_name).setFontSize(13f)
                findViewById<TextView>(com.talderex.book.reader.R.id.text_date).setFontSize(12f)
            }

            // Align the comment text with the nickname once the info view has been laid out
            commentBinding.infoView.post {
                // Runs after layout so that left holds the nickname's laid-out position; before
                // layout, a view's left is still 0.
                commentBinding.commentContent.layoutParams = (commentBinding.commentContent.layoutParams as LinearLayout.LayoutParams).apply {
                    leftMargin = commentBinding.infoView.findViewById<TextView>(com.talderex.book.reader.R.id.text_nick_name).left
                }
            }

            commentBinding.commentContent.setTextColorArray(
                    if (comment.isDeleted) R.array.reader_theme_secondary_text_color else R.array.content_text_color_themed_gray_black
            )

            operationBtn.apply {
                text = RichText.singleIconText(R.drawable.v_ellipsis, 1f)

                // The listener captures this bind's comment and is replaced on each rebind, so a
                // recycled row acts on its current item.
                setOnClickListener {
                    val builder = AlertDialogFragment.Builder()

                    val options = mutableListOf<CharSequence>()
                    // Exactly one option is offered, so the item handler below ignores the index
                    // and repeats the isPostedByMe check.
                    if (comment.isPostedByMe) {
                        options.add("删除")
                    } else {
                        options.add("投诉")
                    }

                    builder.setItems(options.toTypedArray()) { _, _ ->
                        when {
                            comment.isPostedByMe -> annotationCommentCallback?.onCommentDeleteBtnClicked(comment)
                            else -> annotationCommentCallback?.onCommentReportBtnClicked(comment)
                        }
                    }.create().show()
                }
            }

            // Deleted comments get no menu button.
            operationBtn.showIf(!comment.isDeleted)

            // Applies pending data-binding changes now rather than on the next frame, so a
            // recycled row does not briefly show its previous comment.
            commentBinding.executePendingBindings()
        }
    }
}
