/*
 * Shows one follow-up reply, or the parent feedback, as a list row: avatar, creator name,
 * formatted creation time, paragraph text and an optional strip of attachment images. The row is
 * filled either at once through bindData with a FeedbackFollowup, or later through feedbackId.
 * feedbackId stores the id, and loadFeedback then fetches the Feedback from mFeedbackManager
 * inside doAsync and passes it to setFeedback inside uiThread. Both paths share displayAttachments
 * and an overloaded changeTheme that picks the row background.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.databinding.ItemFeedbackFollowupBinding
import com.talderex.book.reader.entity.Attachment
import com.talderex.book.reader.entity.Feedback
import com.talderex.book.reader.entity.FeedbackFollowup
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.FeedbackManager
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewUtils

open class FeedbackFollowupItemView : RelativeLayout, ViewBinder<FeedbackFollowup> {
    val binding: ItemFeedbackFollowupBinding

    /**
     * Each view below is read from binding on first access, so binding must be assigned before any
     * of them is used; every constructor assigns it before calling init.
     */
    val root: View by lazy {
        binding.root
    }

    val mAvatar: UserAvatarView by lazy {
        binding.creatorAvatar
    }
    val mCreatorInfo: TextView by lazy {
        binding.creatorInfo
    }
    val mCreateDate: TextView by lazy {
        binding.createDate
    }
    val mContent: ParagraphView by lazy {
        binding.content
    }
    val mHorizontalImageListView: HorizontalImageListView by lazy {
        binding.attachmentContainer
    }
    private var feedbackId = 0

    /**
     * Reassignable; loadFeedback reads it inside the doAsync block, so a replacement affects later
     * loads.
     */
    var mFeedbackManager: FeedbackManager = FeedbackManager

    constructor(context: Context?) : super(context) {
        binding = ItemFeedbackFollowupBinding.inflate(inflator(), this, true)
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = ItemFeedbackFollowupBinding.inflate(inflator(), this, true)
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ItemFeedbackFollowupBinding.inflate(inflator(), this, true)
        init()
    }

    /**
     * Called from every constructor after inflation; it turns off first-line indentation so
     * follow-up text starts flush.
     */
    fun init() {
        mContent.setFirstLineIndent(ParagraphView.Indent.NONE)
    }

    override fun bindData(feedbackFollowup: FeedbackFollowup?) {
        // A null follow-up returns early and leaves the row showing whatever it was last bound to.
        if (feedbackFollowup == null) {
            return
        }

        mAvatar.displayUserAvatar(feedbackFollowup.user)
        mCreatorInfo.text = feedbackFollowup.user.getDisplayName()

        mCreateDate.text = DateUtils.formatDateTime(feedbackFollowup.createTime)
        mContent.setParagraphText(feedbackFollowup.text)

        val attachments = feedbackFollowup.attachments
        displayAttachments(attachments)
        changeTheme(feedbackFollowup)
    }

    /**
     * Stores the id, starts the asynchronous load and returns this so the call can be chained; the
     * views are filled only when setFeedback runs afterwards.
     */
    fun feedbackId(feedbackId: Int): FeedbackFollowupItemView {
        this.feedbackId = feedbackId
        loadFeedback()
        return this
    }

    fun loadFeedback() {
        doAsync {
            val feedback = mFeedbackManager.getFeedback(feedbackId)
            uiThread {
                setFeedback(feedback)
            }
        }
    }

    fun setFeedback(feedback: Feedback?) {
        mAvatar.displayUserAvatar(feedback!!.user)
        mCreatorInfo.text = feedback.user.getDisplayName()
        mCreateDate.text = DateUtils.formatDateTime(feedback.createTime)
        mContent.setParagraphText(feedback.text)

        val attachments = feedback.attachments
        displayAttachments(attachments)
        changeTheme(feedback)
    }

    /**
     * An empty list hides the image strip with gone so it takes no space; otherwise the strip is
     * shown and given the whole list.
     */
    private fun displayAttachments(images: List<Attachment>) {
        if (images.size > 0) {
            ViewUtils.visible(mHorizontalImageListView)
            mHorizontalImageListView.setImagePreview(images)
        } else {
            ViewUtils.gone(mHorizontalImageListView)
        }
    }

    /**
     * Rows written by the current user get a plain white background, and other rows get the day
     * list-item drawable; the Feedback overload below ignores its argument and always uses white.
     */
    private fun changeTheme(feedbackFollowup: FeedbackFollowup) {
        if (feedbackFollowup.user.isMe()) {
            root.setBackgroundColor(Res.getColor(R.color.white))
        } else {
            root.background = Res.getDrawable(R.drawable.bg_list_item_day)
        }
    }

    private fun changeTheme(feedback: Feedback) {
        root.setBackgroundColor(Res.getColor(R.color.white))
    }

    companion object {
        private const val TAG = "FeedbackFollowupItemView"
    }
}
