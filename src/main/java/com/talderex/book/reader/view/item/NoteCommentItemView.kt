/*
 * Renders one comment on a note as a list row and offers a popup menu to report or delete it. The
 * adapter calls bindData, which stores the comment and fills in the avatar, name, text and date.
 * Each constructor inflates the layout and wires the menu button. Tapping that button builds a
 * fresh CommentOperationView whose buttons depend on who posted the bound comment. Reporting opens
 * ReportDialogFragment, which calls back doReport to post the report, while deleting is handed to
 * the host's Listener.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.NoteComment
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.ReportDialogFragment
import com.talderex.book.reader.lib.view.RelativePopupWindow
import com.talderex.book.reader.libs.formatDate
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.annotationRepo
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.CommentOperationView
import com.talderex.book.reader.view.UserAvatarView
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk25.listeners.onClick

class NoteCommentItemView : LinearLayout, ViewBinder<NoteComment>, ReportDialogFragment.Listener {

    /**
     * Each child view is looked up on first access, so none of these may be read before a
     * constructor has inflated the layout.
     */
    val avatar: UserAvatarView by lazy { findViewById<UserAvatarView>(R.id.avatar) }
    val userName: TextView by lazy { findViewById<TextView>(R.id.user_name) }
    val commentContent: TextView by lazy { findViewById<TextView>(R.id.comment_content) }
    val createTime: TextView by lazy { findViewById<TextView>(R.id.create_date) }
    /**
     * The first access comes in the constructor right after inflation, and the ellipsis icon text
     * is set then.
     */
    val operationBtn: TextView by lazy { findViewById<TextView>(R.id.comment_operation_btn).apply {
        text = RichText.singleIconText(R.drawable.v_ellipsis, 1.6f)
    } }

    /**
     * Only bindData sets this, and the menu handlers read it, so tapping the button before any
     * bind would throw.
     */
    lateinit var comment: NoteComment
    /**
     * A new popup replaces this on every tap, and the button handlers dismiss it through this
     * field, which at that moment holds their own popup.
     */
    lateinit var operationView: CommentOperationView

    /**
     * When this is null, choosing delete only closes the menu.
     */
    var listener: Listener? = null

    /**
     * All three constructors do the same setup: fill the parent's width, wrap the content height,
     * inflate the row layout into this view, then attach the menu handler.
     */
    constructor(context: Context) : super(context) {
        params {
            widthMatchParent(); heightWrapContent()
        }

        View.inflate(context, R.layout.view_note_comment_item, this)

        operationBtn.onClick {
            operationView = CommentOperationView(context).apply {
                reportBtn.onClick {
                    operationView.dismiss()
                    // This view is passed as the dialog's listener, so a submitted report comes
                    // back through doReport.
                    ReportDialogFragment().bindListener(this@NoteCommentItemView).show(PageOpenHelper.from(this@NoteCommentItemView))
                }
                deleteBtn.onClick {
                    operationView.dismiss()
                    listener?.onDeleteComment(comment)
                }

                // Only others' comments can be reported; only own comments can be deleted
                reportBtn.showIf(!comment.isPostedByMe())
                deleteBtn.showIf(comment.isPostedByMe())

                // The two offsets are given in dp and converted to pixels for the screen density.
                showOnAnchor(operationBtn, RelativePopupWindow.VerticalPosition.ALIGN_TOP, RelativePopupWindow.HorizontalPosition.ALIGN_RIGHT, dip(-13), dip(36))
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        params {
            widthMatchParent(); heightWrapContent()
        }

        View.inflate(context, R.layout.view_note_comment_item, this)

        operationBtn.onClick {
            operationView = CommentOperationView(context).apply {
                reportBtn.onClick {
                    operationView.dismiss()
                    ReportDialogFragment().bindListener(this@NoteCommentItemView).show(PageOpenHelper.from(this@NoteCommentItemView))
                }
                deleteBtn.onClick {
                    operationView.dismiss()
                    listener?.onDeleteComment(comment)
                }

                reportBtn.showIf(!comment.isPostedByMe())
                deleteBtn.showIf(comment.isPostedByMe())

                showOnAnchor(operationBtn, RelativePopupWindow.VerticalPosition.ALIGN_TOP, RelativePopupWindow.HorizontalPosition.ALIGN_RIGHT, dip(-13), dip(36))
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        params {
            widthMatchParent(); heightWrapContent()
        }

        View.inflate(context, R.layout.view_note_comment_item, this)

        operationBtn.onClick {
            operationView = CommentOperationView(context).apply {
                reportBtn.onClick {
                    operationView.dismiss()
                    ReportDialogFragment().bindListener(this@NoteCommentItemView).show(PageOpenHelper.from(this@NoteCommentItemView))
                }
                deleteBtn.onClick {
                    operationView.dismiss()
                    listener?.onDeleteComment(comment)
                }

                reportBtn.showIf(!comment.isPostedByMe())
                deleteBtn.showIf(comment.isPostedByMe())

                showOnAnchor(operationBtn, RelativePopupWindow.VerticalPosition.ALIGN_TOP, RelativePopupWindow.HorizontalPosition.ALIGN_RIGHT, dip(-13), dip(36))
            }
        }
    }

    /**
     * The host implements this to carry out the deletion, because the row itself removes nothing.
     */
    interface Listener {
        fun onDeleteComment(comment: NoteComment)
    }

    /**
     * This runs again whenever the view is reused for another comment, so later menu actions act
     * on the latest one.
     */
    override fun bindData(data: NoteComment) {
        comment = data

        avatar.displayUserAvatar(data.user)
        userName.text = data.user.getDisplayName()
        commentContent.text = data.text
        createTime.text = data.time.formatDate()
    }

    /**
     * Builds the report client from the bound comment's annotation id and comment id, then posts
     * the parameters the dialog supplies.
     */
    override fun doReport(requestParam: JsonRequestParam) {
        annotationRepo.getNoteCommentReportClient(comment.annotationId, comment.id).post(requestParam)
    }
}
