/*
 * Sets up the editor in onViewCreated with no text limit, with empty text allowed, and with a
 * contact field and an attachment view added below it. shouldSubmit rejects a post that has
 * neither text nor attachments. postToServer then sends the text, the attachment uris and the
 * trimmed contact through the feedback repo.
 */
package com.talderex.book.reader.fragment.share

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText

import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.BaseEditFragment
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.getFeedbackRepo
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.AttachmentBottomView

/**
 * Writes a new feedback: the text, optional screenshots and a way to contact the writer.
 */
class FeedbackEditFragment : BaseEditFragment() {

    private var mContactView: EditText? = null
    private var mAttachmentBottomView: AttachmentBottomView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.title_feedback)
        hasTextLimit(false)
        // The base check would block a post made only of screenshots; shouldSubmit does the
        // emptiness check instead.
        emptyPostAllowed(true)
        addBottomView(EditText(context).also {
            it.hint = "联系方式（选填）"
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            mContactView = it
        })
        addBottomView(AttachmentBottomView(context).also { mAttachmentBottomView = it })
    }

    @Throws(DataLoadException::class)
    override fun postToServer(content: String) {
        // A blank contact such as "  " trims to "" and is sent as null.
        val contact = mContactView?.text?.toString()?.trim()
        getFeedbackRepo().newFeedback(content, mAttachmentBottomView?.attachmentsUriList,
                contact?.takeIf { it.isNotEmpty() })
    }

    /** Text or an attachment is needed. */
    override fun shouldSubmit(): Boolean {
        // The `!= false` comparison treats a missing attachment view (null) as having no
        // attachments.
        if (isEditorEmpty && mAttachmentBottomView?.isAttachmentEmpty() != false) {
            ToastUtils.showToast(R.string.toast_input_empty)
            return false
        }
        return super.shouldSubmit()
    }
}
