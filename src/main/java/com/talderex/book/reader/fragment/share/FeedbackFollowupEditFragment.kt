/*
 * Hosts the reply editor for a feedback thread. onViewCreated configures the base editor without a
 * text limit and attaches an attachment bar. postToServer then sends the typed text plus the bar's
 * attachment URIs as a new follow-up for the feedback id read from the arguments.
 */
package com.talderex.book.reader.fragment.share

import android.os.Bundle
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.BaseEditFragment
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.getFeedbackRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.AttachmentBottomView

class FeedbackFollowupEditFragment : BaseEditFragment() {
    /**
     * Falls back to 0 when there are no arguments or no value under FEEDBACK_ID_ARG.
     */
    private val feedbackId: Int by lazy {
        arguments?.getInt(FEEDBACK_ID_ARG) ?: 0
    }

    private var mAttachmentBottomView: AttachmentBottomView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.title_reply)
        hasTextLimit(false)
        emptyPostAllowed(true)
        addBottomView(createBottomAttachmentView())
    }

    private fun createBottomAttachmentView(): View {
        return AttachmentBottomView(context).also {
            mAttachmentBottomView = it
        }
    }

    @Throws(DataLoadException::class)
    override fun postToServer(content: String) {
        val attachmentsUriList = mAttachmentBottomView!!.attachmentsUriList

        getFeedbackRepo().newFollowup(feedbackId, content, attachmentsUriList)
    }

    /**
     * Empty text alone is allowed, so submitting is refused only when both the text and the
     * attachments are empty. The attachment bar must already have been created in onViewCreated.
     */
    override fun shouldSubmit(): Boolean {
        if (isEditorEmpty && mAttachmentBottomView!!.isAttachmentEmpty()) {
            ToastUtils.showToast(R.string.toast_input_empty)
            return false
        }

        return super.shouldSubmit()
    }

    companion object {
        const val FEEDBACK_ID_ARG = "feedbackId"
    }
}
