/*
 * Lets the user reply to an annotation whose UUID is read from the fragment arguments under
 * KEY_ANNOTATION_UUID. initData loads the note into the lateinit note field on a background
 * thread. onDataReady reads note.userId, so it relies on that load having completed. It sets the
 * title from the author's display name and falls back to a default title when the user lookup
 * throws DataLoadException. The reply is sent through newNoteComment with the captcha values, and
 * captcha is only required when the feature switch enables it.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.FeatureSwitchRepo
import com.talderex.book.reader.repo.annotationRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Res
import java.util.UUID

class NoteReplyEditFragment : CaptchaEditFragment() {
    val annotationUuid: UUID by lazy {
        // Parsed lazily on first access, so the arguments must already be set by then.
        UUID.fromString(arguments?.getString(KEY_ANNOTATION_UUID, "0"))
    }

    override fun initData() {
        doAsync({ nop }) {
            note = annotationRepo.get(annotationUuid)!!
        }

        // The base initData runs right after the async load starts, without waiting for note to be
        // assigned.
        super.initData()
    }

    override fun onDataReady() {
        doAsync {
            try {
                val userInfo = userRepo.get(note.userId)
                uiThread {
                    setTitle(Res.getString(R.string.title_note_reply_edit, userInfo.getDisplayName()))
                }
            } catch (e: DataLoadException) {
                Logger.e(e)
                uiThread {
                    setTitle(str(R.string.title_note_reply_edit_default))
                }
            }
        }
    }

    override fun postToServer(content: String, gt: String?, ch: String?) {
        annotationRepo.newNoteComment(annotationUuid, content, gt, ch)
    }

    override fun captchaEnabled(): Boolean {
        // The switch is read each time this is called, so it follows the current feature setting.
        return FeatureSwitchRepo.isUgcCaptchaEnabled()
    }

    companion object {
        val KEY_ANNOTATION_UUID = "annotation_uuid"
    }

    /**
     * Reading this before initData's background load assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var note: Note
}
