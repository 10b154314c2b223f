/*
 * Shows one Comment as a list row: the constructor inflates the layout once, then bindData fills
 * the author header, sets font sizes and body text, and wires the overflow button. The button
 * opens a one-item dialog, and the chosen action goes to the optional Listener. bindData must run
 * before any tap, because the click handler reads the lateinit comment field, which holds the data
 * from the most recent bind.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.entity.Comment
import com.talderex.book.reader.extension.setFontSize
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.libs.formatDate
import com.talderex.book.reader.theme.ThemedAttrs
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.CommentItemInfoView

class CommentItemView : RelativeLayout, ViewBinder<Comment> {
    private lateinit var comment: Comment
    /**
     * When this is null, picking the dialog item does nothing. The value is read at tap time, so
     * it can be set after binding.
     */
    var listener: Listener? = null

    constructor (context: Context) : this(context, null)

    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflating with this as the root adds the layout's views as children of this RelativeLayout,
     * which is what lets the findViewById calls below resolve.
     */
    constructor (context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        val layout = R.layout.view_review_detail_item_view
        LayoutInflater.from(context).inflate(layout, this)
    }

    override fun bindData(data: Comment) {
        comment = data
        val commentItemInfoView = findViewById<CommentItemInfoView>(R.id.info_view)
        commentItemInfoView.avatar(data.user.avatar)
            .authName(data.user.getDisplayName()).date(formatDate(data.createTime))
            .isAuthorOfWork(comment.isWorkAuthor).agentId(comment.user.agentId).showVipLabel (data.user.isVip)
        findViewById<CommentItemInfoView>(R.id.info_view).findViewById<TextView>(R.id.tv_auth_name).setFontSize(13f)
        findViewById<CommentItemInfoView>(R.id.info_view).findViewById<TextView>(R.id.tv_time).setFontSize(12f)

        // Align the content with the author name once the info view is laid out
        findViewById<CommentItemInfoView>(R.id.info_view).post {
            (findViewById<TextView>(R.id.content)).layoutParams.let {
                (it as ConstraintLayout.LayoutParams).leftMargin =
                    findViewById<CommentItemInfoView>(R.id.info_view).findViewById<TextView>(R.id
                        .tv_auth_name).left .toInt()
                // Assigning layoutParams back requests a new layout pass, so the new left margin
                // takes effect. Only mutating the object would not trigger that pass.
                findViewById<TextView>(R.id.content).layoutParams = it
            }
        }


        // A deleted comment keeps its text and adds the admin remark in parentheses on a new line,
        // shown in the secondary text color.
        if (data.isDeleted) {
            findViewById<TextView>(R.id.content).text = data.content + "\r\n(${data.adminRemark})"
            ThemedAttrs.ofView(findViewById<TextView>(R.id.content)).append(R.attr.textColorArray, R.array
                    .reader_theme_secondary_text_color).updateView()
        } else {
            findViewById<TextView>(R.id.content).text = data.content
            ThemedAttrs.ofView(findViewById<TextView>(R.id.content)).append(R.attr.textColorArray, R.array
                    .content_text_color_themed_gray_black).updateView()
        }
        // The overflow button is visible only when isPostedByMe returns true.
        findViewById<TextView>(R.id.more_btn).showIf(comment.isPostedByMe())
        findViewById<TextView>(R.id.more_btn).text = RichText.singleIconText(R.drawable.v_ellipsis)
        findViewById<TextView>(R.id.more_btn).setOnClickListener {
            // The item label and the callback both follow isPostedByMe, so the shown choice and
            // the listener method invoked stay matched.
            AlertDialogFragment.Builder().setItems(if (comment.isPostedByMe()) arrayOf
            ("删除") else arrayOf("投诉")) { _, _ ->
                if (comment.isPostedByMe()) {
                    listener?.doDelete(comment)
                } else {
                    listener?.doReport(comment)
                }
            }.create().show()
        }
    }

    /**
     * The host receives the chosen comment here and does the deleting or reporting, since this
     * view only forwards the choice.
     */
    interface Listener {
        fun doDelete(comment: Comment)
        fun doReport(comment: Comment)
    }
}
