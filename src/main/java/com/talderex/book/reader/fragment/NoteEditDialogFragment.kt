package com.talderex.book.reader.fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.entity.Annotation
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.util.Pref
import java.util.UUID

/**
 * Writes a note: a new one on a passage of a works ([worksId], [range]), or the text of an
 * existing one ([note] or [annotation], else the one of [uuid] or [activeAnnotation]). The passage
 * is quoted above the editor; a note edited from the reader ([activeAnnotation]) stays the one
 * the reader shows.
 */
class NoteEditDialogFragment(
        private val worksId: Int = 0,
        private val range: Range? = null,
        private val uuid: UUID? = null,
        private val note: Note? = null,
        private val activeAnnotation: UUID? = null,
        private val annotation: Annotation? = null
) : BaseEditDialogFragment() {

    private val existing: Note?
        get() = note ?: annotation ?: (uuid ?: activeAnnotation)?.let { AnnotationManager.get(it) }

    private val quote: CharSequence?
        get() = existing?.markedContentSafe ?: range?.let { Book.get(worksId)?.getText(it) }

    override fun getKey(): String = existing?.uuid?.let { "Note:$it" } ?: "Note:worksId:$worksId,range:$range"

    override fun getHint(): String = "写下你的想法"

    override fun getCacheData(): String? = super.getCacheData() ?: existing?.note

    override fun createQuoteView(context: Context): View? = quote?.let {
        TextView(context).apply {
            text = it
            maxLines = 3
        }
    }

    override fun postData(data: String, t: String?, r: String?) {
        val edited = existing
        if (edited != null) {
            edited.note = data
            edited.type = Note.TYPE_NOTE
            AnnotationManager.ofWorks(edited.worksId).updateNote(edited)
            if (activeAnnotation != null) AnnotationManager.setActiveNote(edited)
        } else {
            val range = range ?: return
            AnnotationManager.ofWorks(worksId).newNote(Note().also {
                it.worksId = worksId
                it.range = range
                it.note = data
                it.type = Note.TYPE_NOTE
                it.quotedText = quote?.toString()
                if (Pref.ofApp().getBoolean("app_create_note_as_private")) it.privacy = Note.PRIVACY_PRIVATE
            })
        }
    }
}
