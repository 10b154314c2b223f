/*
 * Shows a reply dialog for the note with the given uuid. When initial data loads, it fetches that
 * note from the server on a background thread and then sets the hint on the UI thread to name the
 * note's author. Sending passes the text and the two captcha values, gt and ch, to
 * annotationRepo.newNoteComment. After a successful post it shows a toast before the base class
 * handles completion.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.annotationRepo
import com.talderex.book.reader.util.ToastUtils
import org.jetbrains.anko.bottomPadding
import java.util.UUID

class NoteReplyDialogFragment(private val uuid: UUID? = null): BaseEditDialogFragment() {
    private var mIsEditing: Boolean = false
    private var mAnnotation: Note? = null
    var note : Note? = null
    override fun getKey(): String {
        // The key includes the uuid, so each note gets its own key; a null uuid gives
        // "Notereply:uuid:null".
        return "Notereply:uuid:$uuid"
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // This runs after super, so it overrides any bottom padding the base class set on the edit
        // field.
        binding?.edit?.bottomPadding = 0
    }

    override fun getHint(): String {
        // The hint starts empty and is replaced once initData has loaded the note.
        return ""
    }

    override fun getOnlyShowSend() = true

    override fun onDataPosted() {
        ToastUtils.showToast("发表成功", true)
        super.onDataPosted()
    }

    override fun postData(data: String, gt: String?, ch: String?) {
        // With a null uuid nothing is sent.
        uuid?.let {
            annotationRepo.newNoteComment(it, data, gt, ch)
        }
    }

    private fun initData() {
        doAsync {
            note = annotationRepo.getFromRemote(uuid)
            uiThread {
                updateHint("回复 ${note?.user?.name}")
            }
        }
    }

    override fun loadInitData() {
        super.loadInitData()
        // The note is only fetched after the base class has loaded its own data.
        initData()
    }
}
